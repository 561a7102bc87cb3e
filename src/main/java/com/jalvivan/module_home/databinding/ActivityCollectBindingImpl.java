// Implementation of ActivityCollectBinding (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalvivan.module_home.R;

/**
 * Variable-free implementation for activity_collect. Its only binding work is flushing the
 * included title bar.
 */
public class ActivityCollectBindingImpl extends ActivityCollectBinding {
  private long mDirtyFlags = -1;

  public ActivityCollectBindingImpl(DataBindingComponent c, View root) {
    // Passes 0 observed fields, because nothing in this layout is bindable.
    super(c, root, 0, ItemTitleBinding.bind(root.findViewById(R.id.item_title)), root.findViewById(R.id.tab), root.findViewById(R.id.view_pager));
  }

  /**
   * Invalidation reaches the title binding too, so both are rebound when the scheduled rebind
   * runs.
   */
  @Override public void invalidateAll() { mDirtyFlags = 1; itemTitle.invalidateAll(); requestRebind(); }
  @Override public boolean hasPendingBindings() { return mDirtyFlags != 0 || itemTitle.hasPendingBindings(); }
  @Override public boolean setVariable(int id, Object v) { return false; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * The flag is cleared before the title is flushed, so afterwards hasPendingBindings depends only
   * on the title.
   */
  @Override protected void executeBindings() { mDirtyFlags = 0; itemTitle.executePendingBindings(); }
}
