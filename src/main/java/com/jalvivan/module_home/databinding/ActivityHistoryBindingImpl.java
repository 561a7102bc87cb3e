// Implementation of ActivityHistoryBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Implementation for activity_history with no variables and no nested binding, so rebinding only
 * resets the dirty flag.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityHistoryBindingImpl(DataBindingComponent c, View root) {
    // Each view is found by id in root, and the arguments follow the base constructor's parameter
    // order.
    super(c, root, 0, root.findViewById(R.id.cl_collect_operate), root.findViewById(R.id.iv_back), root.findViewById(R.id.recycler_history), root.findViewById(R.id.tv_all_select), root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_edit));
  }

  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { mDirtyFlags = 0; }
}
