// Hand-written in the data binding generator's shape for activity_vip.xml.
package com.galtalio.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galtalio.module_user.R;

/**
 * Typed handles on the views of activity_vip; the concrete subclass looks each view up by id and
 * passes it in.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  public final TextView tvName;
  public final TextView tvVip;
  public final RecyclerView rvLevel;

  protected ActivityVipBinding(Object c, View root, int n, TextView tvName, TextView tvVip, RecyclerView rvLevel) {
    super(c, root, n);
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.rvLevel = rvLevel;
  }

  public static ActivityVipBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the binding instance comes from the mapper
    // that recognises the root's tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, null, false, null);
  }
}
