// Binding for layout fragment_me (data binding generator shape).
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Abstract binding for fragment_me. Its single field is the nested binding of an included item_me
 * layout, so the menu rows are reached as itemMe.llAbout and the like.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull public final ItemMeBinding itemMe;

  /**
   * The implementation builds itemMe by binding the included view before this constructor runs.
   */
  protected FragmentMeBinding(Object c, View root, int n, ItemMeBinding itemMe) {
    super(c, root, n);
    this.itemMe = itemMe;
  }

  /**
   * Produces a detached root, with no parent and attach set to false.
   */
  public static FragmentMeBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The null component selects the default DataBindingComponent.
    return inflateInternal(inflater, R.layout.fragment_me, root, attach, null);
  }

  /**
   * Binds an existing view; the cast expects that view to have been inflated from fragment_me.
   */
  public static FragmentMeBinding bind(View view) { return (FragmentMeBinding) bind(null, view, R.layout.fragment_me); }
}
