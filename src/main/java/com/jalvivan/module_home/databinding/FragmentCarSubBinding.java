// Binding for layout fragment_car_sub (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for fragment_car_sub. It pairs a PageRefreshLayout with the RecyclerView it
 * wraps and declares no variables.
 */
public abstract class FragmentCarSubBinding extends ViewDataBinding {
  @NonNull public final PageRefreshLayout page;
  @NonNull public final RecyclerView recyclerCarSub;

  /**
   * n is the count of observable fields reported to ViewDataBinding; the implementation passes 0
   * because nothing here is observed.
   */
  protected FragmentCarSubBinding(Object c, View root, int n, PageRefreshLayout page, RecyclerView recyclerCarSub) {
    super(c, root, n);
    this.page = page;
    this.recyclerCarSub = recyclerCarSub;
  }

  /**
   * Builds the layout without a parent or attachment, so the caller decides where the root view
   * goes.
   */
  public static FragmentCarSubBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentCarSubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // A null component means the default DataBindingComponent is used.
    return inflateInternal(inflater, R.layout.fragment_car_sub, root, attach, null);
  }

  /**
   * Attaches this binding type to a view that is already inflated; the view has to come from
   * fragment_car_sub for the cast to succeed.
   */
  public static FragmentCarSubBinding bind(View view) { return (FragmentCarSubBinding) bind(null, view, R.layout.fragment_car_sub); }
}
