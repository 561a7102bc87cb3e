// Hand-written in the data binding generator's shape for item_history.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.LocationBean;

/**
 * Concrete history-item binding. setData observes the LocationBean and schedules a rebind;
 * executeBindings then fills the four texts and sets the icon's visibility and image from
 * getVisibility and getChecked.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding {
  /**
   * -1 means pending until the first binding pass.
   */
  private long mDirtyFlags = -1;

  public ItemHistoryBindingImpl(DataBindingComponent c, View root) {
    // A field count of 1 matches the slot-0 registration made in setData.
    super(c, root, 1, root.findViewById(R.id.iv_select), root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_mileage), root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_speed));
  }

  @Override
  public void invalidateAll() {
    // Marks dirty and requests a rebind, which re-reads every bean getter.
    mDirtyFlags = 1;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirtyFlags != 0;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.data is recognised; a value that is not a LocationBean throws ClassCastException.
    if (BR.data == variableId) {
      setData((LocationBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(LocationBean data) {
    // Observes the new bean at slot 0, so toggling its fields later triggers onFieldChange.
    updateRegistration(0, data);
    mData = data;
    mDirtyFlags |= 1;
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any observed change, such as a checked toggle, sets the flag, and returning true requests a
    // rebind.
    mDirtyFlags |= 1;
    return true;
  }

  @Override
  protected void executeBindings() {
    mDirtyFlags = 0;
    LocationBean d = mData;
    // Leaves the views as they were when no data is set.
    if (d == null) return;
    tvDate.setText(d.getDate());
    tvMileage.setText(d.getMileage());
    tvTime.setText(d.getTime());
    tvSpeed.setText(d.getSpeed());
    // For example, getVisibility() true with getChecked() false shows ivSelect using
    // ic_select_normal, while getVisibility() false removes it from layout with GONE.
    ivSelect.setVisibility(d.getVisibility() ? View.VISIBLE : View.GONE);
    // The image is set even when the icon is hidden, so it is already correct when it becomes
    // visible.
    ivSelect.setImageResource(d.getChecked() ? R.mipmap.ic_select_checked : R.mipmap.ic_select_normal);
  }
}
