// Implementation of ActivityVideoBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Writes the video screen's texts from one ResExtBean, and rebinds when that bean reports a
 * change.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {
  private long mDirtyFlags = -1;

  public ActivityVideoBindingImpl(DataBindingComponent c, View root) {
    // Passes 1 observed field, matching slot 0 used by setData.
    super(c, root, 1, root.findViewById(R.id.iv_collect), root.findViewById(R.id.recycler_other), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_views), root.findViewById(R.id.video));
  }

  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }

  @Override public boolean setVariable(int id, Object v) {
    // Only BR.data is accepted. Any other id returns false before the cast is reached.
    if (BR.data != id) return false;
    setData((ResExtBean) v);
    return true;
  }

  @Override public void setData(ResExtBean data) {
    updateRegistration(0, data);
    mData = data;
    mDirtyFlags |= 1;
    // notifyPropertyChanged tells listeners of this binding that data changed, and requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  /**
   * Any notice from the registered bean sets the dirty bit, and returning true lets
   * ViewDataBinding schedule a rebind.
   */
  @Override protected boolean onFieldChange(int id, Object o, int f) { mDirtyFlags |= 1; return true; }

  @Override protected void executeBindings() {
    long dirty = mDirtyFlags;
    mDirtyFlags = 0;
    // When nothing is dirty there is nothing to write. setData or a change notice sets the bit
    // again.
    if (dirty == 0) return;
    ResExtBean data = mData;
    tvName.setText(data == null ? null : data.name);
    // With a null bean the text is cleared instead of showing the suffix alone.
    tvViews.setText(data == null ? null : data.viewTimes + "人看过");
    DataBindingUtils.setData(tvTime, data == null ? null : data.createTime);
  }
}
