// Binding for layout fragment_bicycle (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Abstract binding that holds the six views of fragment_bicycle. The concrete subclass looks up
 * the views and passes them in, and this class binds no data of its own.
 */
public abstract class FragmentBicycleBinding extends ViewDataBinding {
  @NonNull public final ImageView ivHistory;
  @NonNull public final ImageView ivStart;
  @NonNull public final TextView tvMileageNum;
  @NonNull public final TextView tvSpeed;
  @NonNull public final TextView tvSpeedNum;
  @NonNull public final TextView tvTimeNum;

  protected FragmentBicycleBinding(Object c, View root, int n, ImageView ivHistory, ImageView ivStart, TextView tvMileageNum, TextView tvSpeed, TextView tvSpeedNum, TextView tvTimeNum) {
    super(c, root, n);
    this.ivHistory = ivHistory;
    this.ivStart = ivStart;
    this.tvMileageNum = tvMileageNum;
    this.tvSpeed = tvSpeed;
    this.tvSpeedNum = tvSpeedNum;
    this.tvTimeNum = tvTimeNum;
  }

  /**
   * Inflates with no parent and attach set to false, so the root view is created detached and the
   * caller has to add it to a hierarchy.
   */
  public static FragmentBicycleBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentBicycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Passing a null component makes inflateInternal fall back to the default
    // DataBindingComponent.
    return inflateInternal(inflater, R.layout.fragment_bicycle, root, attach, null);
  }

  /**
   * Binds a view that is already inflated; the cast holds only if that view was inflated from
   * fragment_bicycle.
   */
  public static FragmentBicycleBinding bind(View view) { return (FragmentBicycleBinding) bind(null, view, R.layout.fragment_bicycle); }
}
