// Binding for layout activity_history (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvivan.module_home.R;

/**
 * Typed holder for the activity_history views. Unlike the other holders here, it has no included
 * title bar, only its own back image, edit, cancel and select-all texts, an operation bar and a
 * list.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, so the view with id cl_collect_operate must be a LinearLayout for
   * the implementation's constructor call to succeed.
   */
  @NonNull public final LinearLayout clCollectOperate;
  @NonNull public final ImageView ivBack;
  @NonNull public final RecyclerView recyclerHistory;
  @NonNull public final TextView tvAllSelect;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvEdit;

  /**
   * The views arrive already found, and this constructor only stores them in the final fields.
   */
  protected ActivityHistoryBinding(Object c, View root, int n, LinearLayout clCollectOperate, ImageView ivBack, RecyclerView recyclerHistory, TextView tvAllSelect, TextView tvCancel, TextView tvEdit) {
    super(c, root, n);
    this.clCollectOperate = clCollectOperate;
    this.ivBack = ivBack;
    this.recyclerHistory = recyclerHistory;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
  }

  public static ActivityHistoryBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * With attach true and a non-null root, the inflated layout is added to root; otherwise it is
   * returned unattached.
   */
  public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_history, root, attach, null);
  }

  /**
   * The cast assumes the view was inflated from activity_history.
   */
  public static ActivityHistoryBinding bind(View view) { return (ActivityHistoryBinding) bind(null, view, R.layout.activity_history); }
}
