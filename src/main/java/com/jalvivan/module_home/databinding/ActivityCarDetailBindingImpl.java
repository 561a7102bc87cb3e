// Implementation of ActivityCarDetailBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import com.jalvivan.libbasecoreui.utils.DataBindingUtils;
import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Fills the car detail views from one ResExtBean variable, and also rebinds when that bean reports
 * a change.
 */
public class ActivityCarDetailBindingImpl extends ActivityCarDetailBinding {
  /**
   * -1 marks everything dirty, so the first executeBindings writes the views even if setData was
   * never called.
   */
  private long mDirtyFlags = -1;

  public ActivityCarDetailBindingImpl(DataBindingComponent c, View root) {
    // Passes 1 as the observed field count, matching the single slot 0 that setData registers.
    super(c, root, 1, ItemTitleBinding.bind(root.findViewById(R.id.item_title)), root.findViewById(R.id.iv_collect), root.findViewById(R.id.iv_cover), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_price), root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_views), root.findViewById(R.id.web));
  }

  @Override public void invalidateAll() { mDirtyFlags = 1; itemTitle.invalidateAll(); requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0 || itemTitle.hasPendingBindings(); }

  @Override public boolean setVariable(int id, Object v) {
    if (BR.data != id) return false;
    setData((ResExtBean) v);
    return true;
  }

  @Override public void setData(ResExtBean data) {
    // Registers the bean in slot 0 so its change notices come back through onFieldChange.
    // Registering a new bean replaces the old one's registration.
    updateRegistration(0, data);
    mData = data;
    mDirtyFlags |= 1;
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  /**
   * Any change notice from the observed bean marks the binding dirty, and returning true lets
   * ViewDataBinding schedule a rebind.
   */
  @Override protected boolean onFieldChange(int id, Object o, int f) { mDirtyFlags |= 1; return true; }

  @Override protected void executeBindings() {
    // The included title bar is flushed first, whether or not this binding is dirty.
    itemTitle.executePendingBindings();
    long dirty = mDirtyFlags;
    mDirtyFlags = 0;
    // A clean binding returns here, so an extra call writes nothing to the views.
    if (dirty == 0) return;
    ResExtBean data = mData;
    tvName.setText(data == null ? null : data.name);
    tvPrice.setText(data == null ? null : data.stDesc);
    // A viewTimes of 25, for example, shows 25 followed by the suffix. A null bean clears the text
    // instead of showing the suffix alone.
    tvViews.setText(data == null ? null : data.viewTimes + "人看过");
    DataBindingUtils.setData(tvTime, data == null ? null : data.createTime);
    Glide.with(ivCover).load(data == null ? null : data.coverImgUrl).into(ivCover);
  }
}
