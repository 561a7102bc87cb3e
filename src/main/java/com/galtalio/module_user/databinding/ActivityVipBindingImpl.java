// Hand-written in the data binding generator's shape for activity_vip.xml (no variables).
package com.galtalio.module_user.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galtalio.module_user.R;

/**
 * Concrete binding for activity_vip, which has no variables, so every binding hook does nothing
 * and reports no pending work.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding {
  public ActivityVipBindingImpl(DataBindingComponent c, View root) {
    // The 0 means no observable fields are tracked, and each view comes from findViewById on the
    // root.
    super(c, root, 0, root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_vip), root.findViewById(R.id.rv_level));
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
