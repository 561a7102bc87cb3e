// Hand-written in the data binding generator's shape for item_info.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Abstract binding for an information list item. It holds the cover image, the title and a time
 * TextView, and keeps the bound ResExtBean in mData.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
  public final ImageView ivCover;
  public final TextView tvName;
  public final TextView tvTime;
  /**
   * Written by setData and read in executeBindings; null skips every update.
   */
  protected ResExtBean mData;

  protected ItemInfoBinding(Object c, View root, int n, ImageView ivCover, TextView tvName, TextView tvTime) {
    super(c, root, n);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The same ResExtBean type is bound by the brand and recommend items.
   */
  public abstract void setData(ResExtBean data);
}
