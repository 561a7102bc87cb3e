// Hand-written in the data binding generator's shape for item_video.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Holds the item_video views plus the bean last handed to setData, which the concrete binding
 * reads when it refreshes the views.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  public final ImageView ivCover;
  public final TextView tvName;
  /**
   * May be null. The implementation then leaves the name and cover as they were.
   */
  protected ResExtBean mData;

  protected ItemVideoBinding(Object c, View root, int n, ImageView ivCover, TextView tvName) {
    super(c, root, n);
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  public abstract void setData(ResExtBean data);
}
