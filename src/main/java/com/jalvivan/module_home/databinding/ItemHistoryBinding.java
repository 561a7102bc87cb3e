// Hand-written in the data binding generator's shape for item_history.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.wellemex.libdatarepository.bean.LocationBean;

/**
 * Abstract binding for a history list item. It shows date, mileage, time and speed, plus a
 * selection icon, and keeps the bound LocationBean in mData.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  /**
   * Shown or hidden, and switched between checked and normal artwork, by the implementation from
   * two flags on the bean.
   */
  public final ImageView ivSelect;
  public final TextView tvDate;
  public final TextView tvMileage;
  public final TextView tvTime;
  public final TextView tvSpeed;
  /**
   * Null until setData; while null, executeBindings returns before touching any view.
   */
  protected LocationBean mData;

  protected ItemHistoryBinding(Object c, View root, int n, ImageView ivSelect, TextView tvDate, TextView tvMileage, TextView tvTime, TextView tvSpeed) {
    super(c, root, n);
    this.ivSelect = ivSelect;
    this.tvDate = tvDate;
    this.tvMileage = tvMileage;
    this.tvTime = tvTime;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Called directly by the implementation when BR.data is set.
   */
  public abstract void setData(LocationBean data);
}
