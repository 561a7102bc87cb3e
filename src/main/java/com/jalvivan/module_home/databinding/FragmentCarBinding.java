// Binding for layout fragment_car (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for fragment_car. It exposes two price EditTexts, the price icon and its row, a
 * brand RecyclerView, a DslTabLayout and a ViewPager2. It declares no variables, so any data
 * wiring is done by whoever holds the binding.
 */
public abstract class FragmentCarBinding extends ViewDataBinding {
  @NonNull public final EditText etMaxPrice;
  @NonNull public final EditText etMinPrice;
  @NonNull public final ImageView ivPrice;
  @NonNull public final LinearLayout llPrice;
  @NonNull public final RecyclerView recyclerBrand;
  @NonNull public final DslTabLayout tab;
  @NonNull public final ViewPager2 viewPager;

  /**
   * The subclass passes the views in this fixed order. Both price fields are EditText, so swapping
   * those two arguments would compile and silently swap etMaxPrice and etMinPrice.
   */
  protected FragmentCarBinding(Object c, View root, int n, EditText etMaxPrice, EditText etMinPrice, ImageView ivPrice, LinearLayout llPrice, RecyclerView recyclerBrand, DslTabLayout tab, ViewPager2 viewPager) {
    super(c, root, n);
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.ivPrice = ivPrice;
    this.llPrice = llPrice;
    this.recyclerBrand = recyclerBrand;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  /**
   * Creates a detached root, because the parent is null and attach is false; the caller must
   * attach the view itself.
   */
  public static FragmentCarBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The layout id fixes which views inflateInternal builds; the null component selects the
    // default DataBindingComponent.
    return inflateInternal(inflater, R.layout.fragment_car, root, attach, null);
  }

  /**
   * Wraps a view that is already inflated; the cast expects that view to come from fragment_car.
   */
  public static FragmentCarBinding bind(View view) { return (FragmentCarBinding) bind(null, view, R.layout.fragment_car); }
}
