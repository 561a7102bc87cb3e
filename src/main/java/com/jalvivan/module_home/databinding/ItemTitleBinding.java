// Hand-written in the data binding generator's shape for item_title.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for the item_title header. It holds a back ImageView and a title TextView, and
 * declares no variables.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView tvTitle;

  /**
   * n is the count of observable local fields passed to ViewDataBinding, and the two views come
   * from the subclass in this order.
   */
  protected ItemTitleBinding(Object c, View root, int n, ImageView ivBack, TextView tvTitle) {
    super(c, root, n);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  public static ItemTitleBinding bind(View view) {
    // The cast requires a view inflated from item_title.
    return (ItemTitleBinding) bind(null, view, R.layout.item_title);
  }
}
