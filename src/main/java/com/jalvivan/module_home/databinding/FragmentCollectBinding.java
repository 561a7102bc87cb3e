// Binding for layout fragment_collect (data binding generator shape).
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
 * Abstract binding for fragment_collect. It holds a PageRefreshLayout and the RecyclerView of
 * collected items, and declares no variables.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull public final PageRefreshLayout page;
  @NonNull public final RecyclerView recyclerCollect;

  /**
   * The subclass supplies both views from findViewById; n is the observable field count, which is
   * 0 in the implementation.
   */
  protected FragmentCollectBinding(Object c, View root, int n, PageRefreshLayout page, RecyclerView recyclerCollect) {
    super(c, root, n);
    this.page = page;
    this.recyclerCollect = recyclerCollect;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, which leaves the root
   * view detached.
   */
  public static FragmentCollectBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal with a null component falls back to the default DataBindingComponent for
    // this layout.
    return inflateInternal(inflater, R.layout.fragment_collect, root, attach, null);
  }

  /**
   * Creates the binding from an existing view; the cast requires a view inflated from
   * fragment_collect.
   */
  public static FragmentCollectBinding bind(View view) { return (FragmentCollectBinding) bind(null, view, R.layout.fragment_collect); }
}
