// Hand-written in the data binding generator's shape for item_car.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.CarInfoBean;

/**
 * Concrete car-item binding. Unlike the ResExtBean items it never registers the bean, so the views
 * refresh only when setData or invalidateAll is called, not when the bean's fields change.
 */
public class ItemCarBindingImpl extends ItemCarBinding {
  /**
   * -1 makes the binding pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ItemCarBindingImpl(DataBindingComponent c, View root) {
    // Passes 0 observable fields, consistent with setData never calling updateRegistration.
    super(c, root, 0, root.findViewById(R.id.iv_cover), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_price));
  }

  @Override
  public void invalidateAll() {
    // Sets the dirty flag and schedules a rebind.
    mDirtyFlags = 1;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      // The cast requires a CarInfoBean under BR.data; any other id returns false.
      setData((CarInfoBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(CarInfoBean data) {
    // The bean is stored without an observer, so later edits to it appear only after another
    // setData or invalidateAll.
    mData = data;
    mDirtyFlags |= 1;
    // Listeners on the binding still hear that the data property changed.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change is reported here, and returning false asks for no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so the binding reads as not pending once this pass runs.
    mDirtyFlags = 0;
    CarInfoBean d = mData;
    if (d == null) return;
    tvName.setText(d.getName());
    // The price TextView shows getStDesc.
    tvPrice.setText(d.getStDesc());
    // Glide replaces any earlier request into ivCover, which matters when rows are recycled.
    Glide.with(ivCover).load(d.getCoverImgUrl()).into(ivCover);
  }
}
