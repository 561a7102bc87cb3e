// Implementation of FragmentHomeBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete fragment_home binding. Nothing is bound to data, so the dirty flag only tracks whether
 * a pass has run since the last invalidation.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  /**
   * Starts at -1, so hasPendingBindings is true before the first binding pass.
   */
  private long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(DataBindingComponent c, View root) {
    // The ids run iv_assemble, iv_contest, iv_maintainance, iv_parkour, iv_refit, iv_speed,
    // iv_tutorial, recycler_info, recycler_recommend, tv_all, tv_more, matching the constructor's
    // parameters one for one.
    super(c, root, 0, root.findViewById(R.id.iv_assemble), root.findViewById(R.id.iv_contest), root.findViewById(R.id.iv_maintainance), root.findViewById(R.id.iv_parkour), root.findViewById(R.id.iv_refit), root.findViewById(R.id.iv_speed), root.findViewById(R.id.iv_tutorial), root.findViewById(R.id.recycler_info), root.findViewById(R.id.recycler_recommend), root.findViewById(R.id.tv_all), root.findViewById(R.id.tv_more));
  }

  /**
   * Sets the flag and schedules a rebind.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * The pass has nothing to update, so it only resets the flag.
   */
  @Override protected void executeBindings() { mDirtyFlags = 0; }
}
