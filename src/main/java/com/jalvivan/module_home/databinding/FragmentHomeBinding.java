// Binding for layout fragment_home (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for fragment_home. It holds seven TextViews whose names start with iv, two
 * RecyclerViews (recyclerInfo and recyclerRecommend) and the tvAll and tvMore TextViews. It
 * declares no variables, so clicks and adapters are wired by the holder.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Although the prefix is iv, this field and the next six are typed TextView, so ImageView-only
   * calls cannot be made on them without a cast.
   */
  @NonNull public final TextView ivAssemble;
  @NonNull public final TextView ivContest;
  @NonNull public final TextView ivMaintainance;
  @NonNull public final TextView ivParkour;
  @NonNull public final TextView ivRefit;
  @NonNull public final TextView ivSpeed;
  @NonNull public final TextView ivTutorial;
  @NonNull public final RecyclerView recyclerInfo;
  @NonNull public final RecyclerView recyclerRecommend;
  @NonNull public final TextView tvAll;
  @NonNull public final TextView tvMore;

  /**
   * The eleven views arrive in a fixed order, and nine of them are TextView. Reordering the
   * lookups in the implementation would compile and quietly send each view to the wrong field.
   */
  protected FragmentHomeBinding(Object c, View root, int n, TextView ivAssemble, TextView ivContest, TextView ivMaintainance, TextView ivParkour, TextView ivRefit, TextView ivSpeed, TextView ivTutorial, RecyclerView recyclerInfo, RecyclerView recyclerRecommend, TextView tvAll, TextView tvMore) {
    super(c, root, n);
    this.ivAssemble = ivAssemble;
    this.ivContest = ivContest;
    this.ivMaintainance = ivMaintainance;
    this.ivParkour = ivParkour;
    this.ivRefit = ivRefit;
    this.ivSpeed = ivSpeed;
    this.ivTutorial = ivTutorial;
    this.recyclerInfo = recyclerInfo;
    this.recyclerRecommend = recyclerRecommend;
    this.tvAll = tvAll;
    this.tvMore = tvMore;
  }

  /**
   * Inflates fragment_home with a null parent and attach set to false, which yields a detached
   * root.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Uses the default DataBindingComponent because null is passed.
    return inflateInternal(inflater, R.layout.fragment_home, root, attach, null);
  }

  /**
   * Binds an existing view; the cast succeeds only for a view from fragment_home.
   */
  public static FragmentHomeBinding bind(View view) { return (FragmentHomeBinding) bind(null, view, R.layout.fragment_home); }
}
