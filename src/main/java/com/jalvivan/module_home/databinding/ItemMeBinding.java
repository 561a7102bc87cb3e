// Hand-written in the data binding generator's shape for item_me.xml.
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for the item_me menu. It exposes five LinearLayout rows for about, agreement,
 * collect, feedback and privacy, and has no data, so the holder attaches click handling.
 */
public abstract class ItemMeBinding extends ViewDataBinding {
  public final LinearLayout llAbout;
  public final LinearLayout llAgreement;
  public final LinearLayout llCollect;
  public final LinearLayout llFeedback;
  public final LinearLayout llPrivate;

  /**
   * The five rows come from the implementation's lookups in this same order; all five share one
   * type, so a reordered lookup would compile and give each field the wrong row.
   */
  protected ItemMeBinding(Object c, View root, int n, LinearLayout llAbout, LinearLayout llAgreement, LinearLayout llCollect, LinearLayout llFeedback, LinearLayout llPrivate) {
    super(c, root, n);
    this.llAbout = llAbout;
    this.llAgreement = llAgreement;
    this.llCollect = llCollect;
    this.llFeedback = llFeedback;
    this.llPrivate = llPrivate;
  }

  /**
   * Used by FragmentMeBindingImpl on the included view; the cast expects a view inflated from
   * item_me.
   */
  public static ItemMeBinding bind(View view) {
    return (ItemMeBinding) bind(null, view, R.layout.item_me);
  }
}
