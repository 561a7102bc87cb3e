// Implementation of FragmentCarSubBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete fragment_car_sub binding. Its only state is a dirty flag, because no variables are
 * declared.
 */
public class FragmentCarSubBindingImpl extends FragmentCarSubBinding {
  /**
   * Initialised to -1, so hasPendingBindings is true before the first binding pass.
   */
  private long mDirtyFlags = -1;

  public FragmentCarSubBindingImpl(DataBindingComponent c, View root) {
    // Looks up page first and then recycler_car_sub, matching the constructor's parameter order.
    super(c, root, 0, root.findViewById(R.id.page), root.findViewById(R.id.recycler_car_sub));
  }

  /**
   * Re-marks the binding dirty and asks for a rebind on the next pass.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * The only work is clearing the flag.
   */
  @Override protected void executeBindings() { mDirtyFlags = 0; }
}
