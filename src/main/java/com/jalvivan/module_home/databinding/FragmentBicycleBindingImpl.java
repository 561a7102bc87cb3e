// Implementation of FragmentBicycleBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete binding with no variables, so its dirty flag only records whether the empty binding
 * pass has run since the last invalidation.
 */
public class FragmentBicycleBindingImpl extends FragmentBicycleBinding {
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings
   * first clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentBicycleBindingImpl(DataBindingComponent c, View root) {
    super(c, root, 0, root.findViewById(R.id.iv_history), root.findViewById(R.id.iv_start), root.findViewById(R.id.tv_mileage_num), root.findViewById(R.id.tv_speed), root.findViewById(R.id.tv_speed_num), root.findViewById(R.id.tv_time_num));
  }

  /**
   * Sets the flag and schedules a rebind; because there are no variables, that rebind only resets
   * the flag to 0.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }
  /**
   * The layout declares no variables, so every id is refused by returning false.
   */
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { mDirtyFlags = 0; }
}
