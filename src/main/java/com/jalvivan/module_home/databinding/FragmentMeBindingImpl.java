// Implementation of FragmentMeBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete fragment_me binding. It forwards invalidation, pending checks and execution to the
 * nested itemMe binding, so both behave as one unit.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {
  private long mDirtyFlags = -1;

  public FragmentMeBindingImpl(DataBindingComponent c, View root) {
    // Finds the included root by R.id.item_me and binds it as item_me. That view must exist,
    // because ItemMeBinding.bind receives whatever findViewById returns.
    super(c, root, 0, ItemMeBinding.bind(root.findViewById(R.id.item_me)));
  }

  /**
   * Invalidates the child as well, so one call marks the whole tree dirty.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; itemMe.invalidateAll(); requestRebind(); }
  /**
   * Pending if either this binding or the child is dirty. ItemMeBindingImpl always returns false,
   * so in practice only this flag counts.
   */
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0 || itemMe.hasPendingBindings(); }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * Clears its own flag, then runs the child's pending bindings so nested views are updated in the
   * same pass.
   */
  @Override protected void executeBindings() { mDirtyFlags = 0; itemMe.executePendingBindings(); }
}
