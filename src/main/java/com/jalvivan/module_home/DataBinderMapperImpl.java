/*
 * Maps this module's layouts to their binding classes for the AndroidX data binding runtime. An
 * R.layout resource id is first turned into a local number from 1 to 22 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number and checks the root view's tag
 * against the expected string before building the matching binding. getLayoutId does the reverse,
 * from tag string to resource id, and convertBrIdToString turns the BR ids 0 to 8 back into their
 * names. collectDependencies returns the mappers of the libraries and modules this one depends on.
 */
package com.jalvivan.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.databinding.ActivityBrandBindingImpl;
import com.jalvivan.module_home.databinding.ActivityCarDetailBindingImpl;
import com.jalvivan.module_home.databinding.ActivityCollectBindingImpl;
import com.jalvivan.module_home.databinding.ActivityHistoryBindingImpl;
import com.jalvivan.module_home.databinding.ActivityMoreBindingImpl;
import com.jalvivan.module_home.databinding.ActivityVideoBindingImpl;
import com.jalvivan.module_home.databinding.DialogOpenGpsBindingImpl;
import com.jalvivan.module_home.databinding.FragmentBicycleBindingImpl;
import com.jalvivan.module_home.databinding.FragmentCarBindingImpl;
import com.jalvivan.module_home.databinding.FragmentCarSubBindingImpl;
import com.jalvivan.module_home.databinding.FragmentCollectBindingImpl;
import com.jalvivan.module_home.databinding.FragmentHomeBindingImpl;
import com.jalvivan.module_home.databinding.FragmentMeBindingImpl;
import com.jalvivan.module_home.databinding.ItemBrandBindingImpl;
import com.jalvivan.module_home.databinding.ItemBrandCarBindingImpl;
import com.jalvivan.module_home.databinding.ItemCarBindingImpl;
import com.jalvivan.module_home.databinding.ItemHistoryBindingImpl;
import com.jalvivan.module_home.databinding.ItemInfoBindingImpl;
import com.jalvivan.module_home.databinding.ItemMeBindingImpl;
import com.jalvivan.module_home.databinding.ItemRecommendBindingImpl;
import com.jalvivan.module_home.databinding.ItemTitleBindingImpl;
import com.jalvivan.module_home.databinding.ItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every table is static and is filled once, when this class or one of its
 * nested holder classes is first loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not one of this module's layouts". The 22 values must stay
   * distinct, and each one needs a put in the static block below and a case in getDataBinder's
   * switch.
   */
  private static final int LAYOUT_ACTIVITYBRAND = 1;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMORE = 5;

  private static final int LAYOUT_ACTIVITYVIDEO = 6;

  private static final int LAYOUT_DIALOGOPENGPS = 7;

  private static final int LAYOUT_FRAGMENTBICYCLE = 8;

  private static final int LAYOUT_FRAGMENTCAR = 9;

  private static final int LAYOUT_FRAGMENTCARSUB = 10;

  private static final int LAYOUT_FRAGMENTCOLLECT = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTME = 13;

  private static final int LAYOUT_ITEMBRAND = 14;

  private static final int LAYOUT_ITEMBRANDCAR = 15;

  private static final int LAYOUT_ITEMCAR = 16;

  private static final int LAYOUT_ITEMHISTORY = 17;

  private static final int LAYOUT_ITEMINFO = 18;

  private static final int LAYOUT_ITEMME = 19;

  private static final int LAYOUT_ITEMRECOMMEND = 20;

  private static final int LAYOUT_ITEMTITLE = 21;

  private static final int LAYOUT_ITEMVIDEO = 22;

  /**
   * The initial capacity of 22 equals the number of layouts put below, so the array does not need
   * to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are R.layout resource ids and values are the local numbers above. For example,
    // R.layout.item_car maps to 16, which is LAYOUT_ITEMCAR.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand, LAYOUT_ACTIVITYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_gps, LAYOUT_DIALOGOPENGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bicycle, LAYOUT_FRAGMENTBICYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_sub, LAYOUT_FRAGMENTCARSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_car, LAYOUT_ITEMBRANDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car, LAYOUT_ITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's 22 layouts. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag does not equal the string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered id yields 0 here, which fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so views of other
      // layouts never need to carry one.
      final Object tag = view.getTag();
      // A missing tag on a view of a known layout is a hard error, not a null result, so callers
      // cannot mistake it for "layout not handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.item_car gives 16. Only the exact string
      // "layout/item_car_0" then produces an ItemCarBindingImpl; any other tag, such as
      // "layout/item_car_1", throws with the received tag in the message.
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal rather than on tag, so a tag that is not a
        // String is rejected with IllegalArgumentException instead of causing a
        // ClassCastException.
        case  LAYOUT_ACTIVITYBRAND: {
          if ("layout/activity_brand_0".equals(tag)) {
            return new ActivityBrandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new ActivityCarDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENGPS: {
          if ("layout/dialog_open_gps_0".equals(tag)) {
            return new DialogOpenGpsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBICYCLE: {
          if ("layout/fragment_bicycle_0".equals(tag)) {
            return new FragmentBicycleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bicycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAR: {
          if ("layout/fragment_car_0".equals(tag)) {
            return new FragmentCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARSUB: {
          if ("layout/fragment_car_sub_0".equals(tag)) {
            return new FragmentCarSubBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRAND: {
          if ("layout/item_brand_0".equals(tag)) {
            return new ItemBrandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDCAR: {
          if ("layout/item_brand_car_0".equals(tag)) {
            return new ItemBrandCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAR: {
          if ("layout/item_car_0".equals(tag)) {
            return new ItemCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMME: {
          if ("layout/item_me_0".equals(tag)) {
            return new ItemMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case in the switch
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It returns null for a null or
   * empty array and for unregistered ids. For a registered id it only requires the first view to
   * carry a tag, then returns null as well, because this method has no switch that builds a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home, while null or an unregistered tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that nested class on first use, so the 22-entry map
    // is built on the first call rather than when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 here instead of being unboxed and
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id; for example, 3 gives "itemPosition". Ids outside 0 to 8
   * give null from SparseArray.get. InnerBrLookup is loaded on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding nine mappers: the AndroidX base adapters mapper, the
   * BRV library mapper and those of seven other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.jalvivan.libbasecoreui.DataBinderMapperImpl());
    result.add(new com.jalvivan.module_route.DataBinderMapperImpl());
    result.add(new com.wellemex.libcore.DataBinderMapperImpl());
    result.add(new com.wellemex.libdatarepository.DataBinderMapperImpl());
    result.add(new com.wellemex.libdialogfragment.DataBinderMapperImpl());
    result.add(new com.wellemex.libpagemanager.DataBinderMapperImpl());
    result.add(new com.wellemex.librecyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is built only when convertBrIdToString first reads it.
   * Its ids and names must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0, _all, is the BR value the data binding runtime uses to stand for every bindable
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "itemData");
      sKeys.put(3, "itemPosition");
      sKeys.put(4, "loadingText");
      sKeys.put(5, "presenter");
      sKeys.put(6, "status");
      sKeys.put(7, "text");
      sKeys.put(8, "view");
    }
  }

  /**
   * Tag-to-layout map read by getLayoutId. Its 22 keys are the same strings that getDataBinder
   * compares tags against, so a layout added in one place must be added in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_brand_0", R.layout.activity_brand);
      sKeys.put("layout/activity_car_detail_0", R.layout.activity_car_detail);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/dialog_open_gps_0", R.layout.dialog_open_gps);
      sKeys.put("layout/fragment_bicycle_0", R.layout.fragment_bicycle);
      sKeys.put("layout/fragment_car_0", R.layout.fragment_car);
      sKeys.put("layout/fragment_car_sub_0", R.layout.fragment_car_sub);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/item_brand_0", R.layout.item_brand);
      sKeys.put("layout/item_brand_car_0", R.layout.item_brand_car);
      sKeys.put("layout/item_car_0", R.layout.item_car);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_me_0", R.layout.item_me);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_video_0", R.layout.item_video);
    }
  }
}
