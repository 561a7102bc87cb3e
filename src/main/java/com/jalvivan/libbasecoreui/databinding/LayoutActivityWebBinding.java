// Hand-written in the data binding generator's shape for layout_activity_web.xml.
package com.jalvivan.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.libbasecoreui.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Typed handles on the views of layout_activity_web, including a WebView from com.tencent.smtt.sdk
 * rather than android.webkit; the concrete subclass supplies each view.
 */
public abstract class LayoutActivityWebBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivCollect;
  public final TextView tvName;
  public final TextView tvTime;
  public final TextView tvViews;
  public final WebView webView;

  /**
   * c and n pass straight to ViewDataBinding; the views must come in the order of the parameters.
   */
  protected LayoutActivityWebBinding(Object c, View root, int n, ImageView ivBack, ImageView ivCollect, TextView tvName, TextView tvTime, TextView tvViews, WebView webView) {
    super(c, root, n);
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvViews = tvViews;
    this.webView = webView;
  }

  public static LayoutActivityWebBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the binding instance comes from the mapper
    // that recognises the root's tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_web, null, false, null);
  }
}
