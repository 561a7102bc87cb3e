// Hand-written in the data binding generator's shape for layout_activity_main.xml.
package com.jalvivan.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.jalvivan.libbasecoreui.mvvm.view.BottomTabView;
import com.jalvivan.module_host.R;

/**
 * Exposes the bottom tab bar and the ViewPager2 as final fields, assigned once at construction.
 */
public abstract class LayoutActivityMainBinding extends ViewDataBinding {
  /**
   * The concrete binding looks it up by R.id.bt_tab, so it is null if the layout lacks that id.
   */
  public final BottomTabView btTab;
  public final ViewPager2 vp;

  protected LayoutActivityMainBinding(Object c, View root, int n, BottomTabView btTab, ViewPager2 vp) {
    super(c, root, n);
    this.btTab = btTab;
    this.vp = vp;
  }

  public static LayoutActivityMainBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToParent false, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_main, null, false, null);
  }
}
