// Hand-written in the data binding generator's shape: maps this package's layouts to their bindings; add a layout to each list below.
package com.jalvivan.libbasecoreui;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.libbasecoreui.databinding.LayoutActivityWebBindingImpl;
import java.util.HashMap;

/**
 * Resolves this library's layout_activity_web for the merged mapper by translating the resource id
 * to a local constant and then checking the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTACTIVITYWEB = 1;

  /**
   * Maps resource ids to local constants; SparseIntArray.get returns 0 for an absent key, so the
   * local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  /**
   * Maps a tag string to its layout id, for getLayoutId.
   */
  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_web, LAYOUT_LAYOUTACTIVITYWEB);
    TAGS.put("layout/layout_activity_web_0", R.layout.layout_activity_web);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout belongs to another module; returning null lets the merged mapper move on.
    if (localizedLayoutId == 0) return null;
    final Object tag = view.getTag();
    // A null tag throws here, before it reaches the tag comparison.
    if (tag == null) throw new RuntimeException("view must have a tag");
    switch (localizedLayoutId) {
      case LAYOUT_LAYOUTACTIVITYWEB:
        if ("layout/layout_activity_web_0".equals(tag)) return new LayoutActivityWebBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_activity_web is invalid. Received: " + tag);
    }
    // Reached only if a local constant has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAGS.get(tag);
    // Unknown and null tags both give 0.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
