// Hand-written in the data binding generator's shape for item_title.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Pulls iv_back and tv_title from the inflated root into the base class. With no variables to
 * bind, the hooks below do nothing and setVariable returns false for any id.
 */
public class ItemTitleBindingImpl extends ItemTitleBinding {
  public ItemTitleBindingImpl(DataBindingComponent c, View root) {
    // Zero local fields, so nothing is registered for change tracking. findViewById returns null
    // if either id is missing from this root.
    super(c, root, 0, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_title));
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
