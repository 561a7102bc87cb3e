// Implementation of FragmentCarBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete binding with no variables and no observed fields. The binding pass only clears the
 * dirty flag.
 */
public class FragmentCarBindingImpl extends FragmentCarBinding {
  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentCarBindingImpl(DataBindingComponent c, View root) {
    // The id lookups must follow the constructor's parameter order: et_max_price, et_min_price,
    // iv_price, ll_price, recycler_brand, tab, view_pager.
    super(c, root, 0, root.findViewById(R.id.et_max_price), root.findViewById(R.id.et_min_price), root.findViewById(R.id.iv_price), root.findViewById(R.id.ll_price), root.findViewById(R.id.recycler_brand), root.findViewById(R.id.tab), root.findViewById(R.id.view_pager));
  }

  /**
   * Sets bit 1 and schedules a rebind, which in turn runs executeBindings.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0; }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * There is nothing to bind, so this pass only resets the flag, which makes hasPendingBindings
   * false.
   */
  @Override protected void executeBindings() { mDirtyFlags = 0; }
}
