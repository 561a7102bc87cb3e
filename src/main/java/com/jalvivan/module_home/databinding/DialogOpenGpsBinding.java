// Binding for layout dialog_open_gps (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Typed holder for the dialog_open_gps layout, which holds just the tvCancel and tvSure text views
 * and no variables.
 */
public abstract class DialogOpenGpsBinding extends ViewDataBinding {
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvSure;

  /**
   * Both views are stored once, so the same view objects serve for the binding's whole lifetime.
   */
  protected DialogOpenGpsBinding(Object c, View root, int n, TextView tvCancel, TextView tvSure) {
    super(c, root, n);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not applied.
   */
  public static DialogOpenGpsBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static DialogOpenGpsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.dialog_open_gps, root, attach, null);
  }

  /**
   * The cast assumes the view was inflated from dialog_open_gps.
   */
  public static DialogOpenGpsBinding bind(View view) { return (DialogOpenGpsBinding) bind(null, view, R.layout.dialog_open_gps); }
}
