// Hand-written in the data binding generator's shape: maps this package's layouts to their bindings; add a layout to each list below.
package com.jalvivan.module_host;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_host.databinding.LayoutActivityLaunchBindingImpl;
import com.jalvivan.module_host.databinding.LayoutActivityMainBindingImpl;
import java.util.HashMap;

/**
 * Binding is a two-step check: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local
 * constant, then the root view's tag must equal that layout's expected tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as not handled here.
   */
  private static final int LAYOUT_LAYOUTACTIVITYLAUNCH = 1;
  private static final int LAYOUT_LAYOUTACTIVITYMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(2);

  static {
    // Each layout needs an entry in both maps. One that sits in only the first is bound but never
    // found by getLayoutId; one in only TAGS is never bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_launch, LAYOUT_LAYOUTACTIVITYLAUNCH);
    TAGS.put("layout/layout_activity_launch_0", R.layout.layout_activity_launch);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
    TAGS.put("layout/layout_activity_main_0", R.layout.layout_activity_main);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == 0) return null;
    final Object tag = view.getTag();
    // A handled layout without a tag cannot be matched, so this throws instead of returning null.
    if (tag == null) throw new RuntimeException("view must have a tag");
    switch (localizedLayoutId) {
      case LAYOUT_LAYOUTACTIVITYLAUNCH:
        // Any other tag value is rejected, and the message includes the received tag.
        if ("layout/layout_activity_launch_0".equals(tag)) return new LayoutActivityLaunchBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_activity_launch is invalid. Received: " + tag);
      case LAYOUT_LAYOUTACTIVITYMAIN:
        if ("layout/layout_activity_main_0".equals(tag)) return new LayoutActivityMainBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root inflation is not mapped, so callers always get null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: layout/layout_activity_main_0 yields R.layout.layout_activity_main, while a
    // null or unknown tag yields 0.
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR names are mapped, so every id converts to null.
    return null;
  }
}
