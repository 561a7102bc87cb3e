// Binding for layout activity_more (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.jalvivan.module_home.R;

/**
 * Typed holder for the activity_more views: a title bar binding, a PageRefreshLayout and a
 * RecyclerView, with no bindable variables.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  /**
   * Kept as its own binding so the implementation can invalidate and flush it together with this
   * one.
   */
  @NonNull public final ItemTitleBinding itemTitle;
  @NonNull public final PageRefreshLayout page;
  @NonNull public final RecyclerView recyclerMore;

  /**
   * n goes straight to ViewDataBinding as the observed field count, and the implementation passes
   * 0.
   */
  protected ActivityMoreBinding(Object c, View root, int n, ItemTitleBinding itemTitle, PageRefreshLayout page, RecyclerView recyclerMore) {
    super(c, root, n);
    this.itemTitle = itemTitle;
    this.page = page;
    this.recyclerMore = recyclerMore;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityMoreBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static ActivityMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_more, root, attach, null);
  }

  /**
   * The cast assumes the view was inflated from activity_more.
   */
  public static ActivityMoreBinding bind(View view) { return (ActivityMoreBinding) bind(null, view, R.layout.activity_more); }
}
