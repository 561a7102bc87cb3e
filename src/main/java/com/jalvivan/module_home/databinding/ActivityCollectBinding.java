// Binding for layout activity_collect (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.jalvivan.module_home.R;

/**
 * Typed holder for the activity_collect views: a title bar binding, a DslTabLayout and a
 * ViewPager2, with no bindable variables.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
  /**
   * Kept as a nested binding so its pending bindings can be flushed together with this one.
   */
  @NonNull public final ItemTitleBinding itemTitle;
  @NonNull public final DslTabLayout tab;
  @NonNull public final ViewPager2 viewPager;

  /**
   * The fields are assigned once here and are final, so each one keeps pointing at a view of this
   * inflated layout.
   */
  protected ActivityCollectBinding(Object c, View root, int n, ItemTitleBinding itemTitle, DslTabLayout tab, ViewPager2 viewPager) {
    super(c, root, n);
    this.itemTitle = itemTitle;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  public static ActivityCollectBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_collect, root, attach, null);
  }

  /**
   * The cast assumes the view was inflated from activity_collect.
   */
  public static ActivityCollectBinding bind(View view) { return (ActivityCollectBinding) bind(null, view, R.layout.activity_collect); }
}
