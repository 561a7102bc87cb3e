// Implementation of ActivityBrandBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete binding for activity_brand with no variables. It only finds the views and forwards
 * rebind work to the included title binding.
 */
public class ActivityBrandBindingImpl extends ActivityBrandBinding {
  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
   * executeBindings clears the flag.
   */
  private long mDirtyFlags = -1;

  public ActivityBrandBindingImpl(DataBindingComponent c, View root) {
    // The view found by id item_title is handed to ItemTitleBinding.bind, and the other views are
    // passed in the base constructor's parameter order.
    super(c, root, 0, ItemTitleBinding.bind(root.findViewById(R.id.item_title)), root.findViewById(R.id.iv_brand), root.findViewById(R.id.page), root.findViewById(R.id.recycler_car), root.findViewById(R.id.tv_brand_desc));
  }

  @Override public void invalidateAll() { mDirtyFlags = 1; itemTitle.invalidateAll(); requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0 || itemTitle.hasPendingBindings(); }
  /**
   * There are no variables, so every setVariable call is refused with false.
   */
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { mDirtyFlags = 0; itemTitle.executePendingBindings(); }
}
