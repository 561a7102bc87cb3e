// Binding for layout activity_brand (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.jalvivan.module_home.R;

/**
 * Typed holder for the views of the activity_brand layout, with one final field per view that has
 * an id, so callers reach views without findViewById.
 */
public abstract class ActivityBrandBinding extends ViewDataBinding {
  /**
   * The included title bar is held as its own binding, and the implementation invalidates and
   * flushes it together with this one.
   */
  @NonNull public final ItemTitleBinding itemTitle;
  @NonNull public final ImageView ivBrand;
  @NonNull public final PageRefreshLayout page;
  @NonNull public final RecyclerView recyclerCar;
  @NonNull public final TextView tvBrandDesc;

  /**
   * n goes straight to ViewDataBinding as the number of observed fields, and the implementation
   * passes 0 because this layout has no variables.
   */
  protected ActivityBrandBinding(Object c, View root, int n, ItemTitleBinding itemTitle, ImageView ivBrand, PageRefreshLayout page, RecyclerView recyclerCar, TextView tvBrandDesc) {
    super(c, root, n);
    this.itemTitle = itemTitle;
    this.ivBrand = ivBrand;
    this.page = page;
    this.recyclerCar = recyclerCar;
    this.tvBrandDesc = tvBrandDesc;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from XML are not
   * applied.
   */
  public static ActivityBrandBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static ActivityBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_brand, root, attach, null);
  }

  /**
   * Binds a view that is already inflated, and the cast assumes that view came from
   * activity_brand.
   */
  public static ActivityBrandBinding bind(View view) { return (ActivityBrandBinding) bind(null, view, R.layout.activity_brand); }
}
