// Hand-written in the data binding generator's shape for item_brand.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Abstract binding for a brand list item. It exposes the logo ImageView and the name TextView, and
 * keeps the bound ResExtBean for the subclass to read.
 */
public abstract class ItemBrandBinding extends ViewDataBinding {
  public final ImageView ivBrand;
  public final TextView tvName;
  /**
   * Written only by setData in the implementation and read by executeBindings; null means there is
   * nothing to show.
   */
  protected ResExtBean mData;

  protected ItemBrandBinding(Object c, View root, int n, ImageView ivBrand, TextView tvName) {
    super(c, root, n);
    this.ivBrand = ivBrand;
    this.tvName = tvName;
  }

  public abstract void setData(ResExtBean data);
}
