// Hand-written in the data binding generator's shape: maps this package's layouts to their bindings.
package com.galtalio.module_user;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_user.databinding.ActivityVipBindingImpl;

/**
 * Resolves the one layout activity_vip for the app-level merged mapper; every other layout id
 * yields null so another module's mapper can answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module returns null rather than throwing, so the merged mapper
    // tries its next mapper.
    if (layoutId != R.layout.activity_vip) return null;
    final Object tag = view.getTag();
    // The root must carry the tag the binding generator writes; any other tag, null included,
    // throws below.
    if ("layout/activity_vip_0".equals(tag)) return new ActivityVipBindingImpl(bindingComponent, view);
    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, gives 0.
    return "layout/activity_vip_0".equals(tag) ? R.layout.activity_vip : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
