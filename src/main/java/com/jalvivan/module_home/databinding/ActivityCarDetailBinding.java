// Binding for layout activity_car_detail (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;
import com.tencent.smtt.sdk.WebView;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Typed holder for the activity_car_detail views plus one bindable ResExtBean. The implementation
 * copies the bean's fields into the name, price, time, view-count and cover views.
 */
public abstract class ActivityCarDetailBinding extends ViewDataBinding {
  @NonNull public final ItemTitleBinding itemTitle;
  @NonNull public final ImageView ivCollect;
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvViews;
  /**
   * This type comes from com.tencent.smtt.sdk, not android.webkit, so callers must use that
   * class's API.
   */
  @NonNull public final WebView web;
  /**
   * Holds the last value passed to setData. It stays null until a value is set, and while it is
   * null executeBindings clears the bound texts.
   */
  @Bindable protected ResExtBean mData;

  protected ActivityCarDetailBinding(Object c, View root, int n, ItemTitleBinding itemTitle, ImageView ivCollect, ImageView ivCover, TextView tvName, TextView tvPrice, TextView tvTime, TextView tvViews, WebView web) {
    super(c, root, n);
    this.itemTitle = itemTitle;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvViews = tvViews;
    this.web = web;
  }

  /**
   * The implementation stores the bean, registers it for change notices, marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setData(ResExtBean data);

  public ResExtBean getData() { return mData; }

  public static ActivityCarDetailBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * With attach true and a non-null root, the layout is added to root; otherwise it is returned
   * unattached.
   */
  public static ActivityCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_car_detail, root, attach, null);
  }

  /**
   * Binds an existing view, and the cast requires that view to have been inflated from
   * activity_car_detail.
   */
  public static ActivityCarDetailBinding bind(View view) { return (ActivityCarDetailBinding) bind(null, view, R.layout.activity_car_detail); }
}
