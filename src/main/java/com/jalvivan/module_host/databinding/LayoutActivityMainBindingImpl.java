// Hand-written in the data binding generator's shape for layout_activity_main.xml.
package com.jalvivan.module_host.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_host.R;

/**
 * The host mapper creates this for a matching tag. It binds no variables, so each hook is empty
 * and hasPendingBindings stays false.
 */
public class LayoutActivityMainBindingImpl extends LayoutActivityMainBinding {
  public LayoutActivityMainBindingImpl(DataBindingComponent c, View root) {
    // Both views are found once here. findViewById searches the whole tree under root, so bt_tab
    // and vp must be inside that layout.
    super(c, root, 0, root.findViewById(R.id.bt_tab), root.findViewById(R.id.vp));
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
