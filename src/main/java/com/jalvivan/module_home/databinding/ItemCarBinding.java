// Hand-written in the data binding generator's shape for item_car.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.CarInfoBean;

/**
 * Abstract binding for a car list item. It holds the cover image, the name and the price TextView,
 * and keeps the bound CarInfoBean in mData.
 */
public abstract class ItemCarBinding extends ViewDataBinding {
  public final ImageView ivCover;
  public final TextView tvName;
  public final TextView tvPrice;
  /**
   * Null until setData runs; executeBindings skips all updates while it is null.
   */
  protected CarInfoBean mData;

  protected ItemCarBinding(Object c, View root, int n, ImageView ivCover, TextView tvName, TextView tvPrice) {
    super(c, root, n);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Takes a CarInfoBean rather than the ResExtBean used by the brand items.
   */
  public abstract void setData(CarInfoBean data);
}
