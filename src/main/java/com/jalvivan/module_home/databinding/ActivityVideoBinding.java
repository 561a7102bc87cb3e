// Binding for layout activity_video (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.view.VideoView;
import com.wellemex.libdatarepository.bean.ResExtBean;

/**
 * Typed holder for the activity_video views and one bindable ResExtBean. The implementation copies
 * the bean's name, view count and time into the texts, and it does not touch the video view or the
 * list.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull public final ImageView ivCollect;
  @NonNull public final RecyclerView recyclerOther;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvViews;
  /**
   * A VideoView from this module's view package, not android.widget.VideoView.
   */
  @NonNull public final VideoView video;
  /**
   * Last bean passed to setData. It is null until a value is set, and while it is null
   * executeBindings clears the texts.
   */
  @Bindable protected ResExtBean mData;

  /**
   * This layout has no title bar include, unlike the car detail layout.
   */
  protected ActivityVideoBinding(Object c, View root, int n, ImageView ivCollect, RecyclerView recyclerOther, TextView tvName, TextView tvTime, TextView tvViews, VideoView video) {
    super(c, root, n);
    this.ivCollect = ivCollect;
    this.recyclerOther = recyclerOther;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvViews = tvViews;
    this.video = video;
  }

  /**
   * The implementation stores the bean, registers it for change notices and schedules a rebind.
   */
  public abstract void setData(ResExtBean data);

  public ResExtBean getData() { return mData; }

  public static ActivityVideoBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return inflateInternal(inflater, R.layout.activity_video, root, attach, null);
  }

  /**
   * The cast assumes the view was inflated from activity_video.
   */
  public static ActivityVideoBinding bind(View view) { return (ActivityVideoBinding) bind(null, view, R.layout.activity_video); }
}
