// Hand-written in the data binding generator's shape for item_recommend.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Concrete recommendation-item binding. setData registers the bean and schedules a rebind;
 * executeBindings then writes its name and loads its cover image into ivCover.
 */
public class ItemRecommendBindingImpl extends ItemRecommendBinding {
  /**
   * -1 keeps the binding pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ItemRecommendBindingImpl(DataBindingComponent c, View root) {
    // The field count of 1 covers the single bean registered at slot 0.
    super(c, root, 1, root.findViewById(R.id.iv_cover), root.findViewById(R.id.tv_name));
  }

  @Override
  public void invalidateAll() {
    // Forces the next pass to rebind the views.
    mDirtyFlags = 1;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.data is handled; other ids return false and a value of the wrong type throws
    // ClassCastException.
    if (BR.data == variableId) {
      setData((ResExtBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(ResExtBean data) {
    // Switches observation from the previous bean to this one.
    updateRegistration(0, data);
    mData = data;
    mDirtyFlags |= 1;
    // Notifies listeners on the binding of the new data value.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any observed field change sets the flag and requests a rebind by returning true.
    mDirtyFlags |= 1;
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the views are read, so the binding is not pending after this pass.
    mDirtyFlags = 0;
    ResExtBean d = mData;
    // Null data leaves the views as they were.
    if (d == null) return;
    tvName.setText(d.name);
    // Glide cancels an earlier request into the same ImageView, which prevents a stale image on
    // recycled rows.
    Glide.with(ivCover).load(d.coverImgUrl).into(ivCover);
  }
}
