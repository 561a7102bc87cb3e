// Hand-written in the data binding generator's shape for layout_activity_web.xml.
package com.jalvivan.libbasecoreui.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.libbasecoreui.R;

/**
 * Concrete binding for layout_activity_web, which has no variables or expressions, so every update
 * hook does nothing and reports no pending work.
 */
public class LayoutActivityWebBindingImpl extends LayoutActivityWebBinding {
  public LayoutActivityWebBindingImpl(DataBindingComponent c, View root) {
    // Six findViewById lookups on the root, in the order the parent constructor expects, with 0
    // tracked observable fields.
    super(c, root, 0, root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_collect), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_views), root.findViewById(R.id.web_view));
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
