// Hand-written in the data binding generator's shape for layout_activity_launch.xml.
package com.jalvivan.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_host.R;

/**
 * Exposes no views or variables; only the root view is reachable.
 */
public abstract class LayoutActivityLaunchBinding extends ViewDataBinding {
  protected LayoutActivityLaunchBinding(Object c, View root, int n) {
    super(c, root, n);
  }

  public static LayoutActivityLaunchBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component. The mapper must
    // return this type for the layout or the cast fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_launch, null, false, null);
  }
}
