// Hand-written in the data binding generator's shape for item_me.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Concrete item_me binding with no state. Every lifecycle hook is a no-op, so an enclosing
 * binding's pending state never depends on it.
 */
public class ItemMeBindingImpl extends ItemMeBinding {
  public ItemMeBindingImpl(DataBindingComponent c, View root) {
    // Passes 0 observable fields; the row ids must follow the constructor order ll_about,
    // ll_agreement, ll_collect, ll_feedback, ll_private.
    super(c, root, 0, root.findViewById(R.id.ll_about), root.findViewById(R.id.ll_agreement), root.findViewById(R.id.ll_collect), root.findViewById(R.id.ll_feedback), root.findViewById(R.id.ll_private));
  }

  /**
   * Nothing to invalidate, so no rebind is scheduled.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because there is no flag and no data.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no bindings, so this pass does nothing.
   */
  @Override
  protected void executeBindings() {
  }
}
