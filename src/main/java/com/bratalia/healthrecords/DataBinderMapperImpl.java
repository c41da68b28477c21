/*
 * Turns an inflated layout root into its typed binding object, and answers the reverse lookups the
 * data binding library asks for. A request arrives with an Android layout resource id, and
 * INTERNAL_LAYOUT_ID_LOOKUP shrinks it to a small local number from 1 to 28. The switch in
 * getDataBinder then picks the binding class for that number, after checking the root view's tag
 * string. InnerLayoutIdLookup goes the other way, from tag string back to resource id, and
 * InnerBrLookup turns binding-property ids into names. All tables are filled once in static
 * initialisers and only read afterwards, so the tables and the switch must list the same layouts
 * to agree.
 */
package com.bratalia.healthrecords;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.databinding.ActivityAddRecordDietBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityDataDietBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityDataWaterBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityDataWeightBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityMainBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityRecordDietBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityRecordDietCalorieQuestionBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityRecordWaterBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityRecordWeightBindingImpl;
import com.bratalia.healthrecords.databinding.ActivitySaveBindingImpl;
import com.bratalia.healthrecords.databinding.ActivitySettingBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityTargetAndRecordWaterBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityTargetAndRecordWeightBindingImpl;
import com.bratalia.healthrecords.databinding.ActivityTargetDietBindingImpl;
import com.bratalia.healthrecords.databinding.FragmentMainCalendarBindingImpl;
import com.bratalia.healthrecords.databinding.FragmentMainHealthBindingImpl;
import com.bratalia.healthrecords.databinding.FragmentMainRecordBindingImpl;
import com.bratalia.healthrecords.databinding.ViewDayDietRecordListBindingImpl;
import com.bratalia.healthrecords.databinding.ViewDietShoppingCartBottomBindingImpl;
import com.bratalia.healthrecords.databinding.ViewDietShoppingCartContentBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietCategoryBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietInfoBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemDrinkingWaterBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemNoDataBgBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemNoMoreDataBgBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemRecordDietBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemTimeHeadBindingImpl;
import com.bratalia.healthrecords.databinding.ViewItemWeightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads static tables and the class has no instance fields, so one instance can
 * serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 upward with no gaps; 0 is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDRECORDDIET = 1;

  private static final int LAYOUT_ACTIVITYDATADIET = 2;

  private static final int LAYOUT_ACTIVITYDATAWATER = 3;

  private static final int LAYOUT_ACTIVITYDATAWEIGHT = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYRECORDDIET = 6;

  private static final int LAYOUT_ACTIVITYRECORDDIETCALORIEQUESTION = 7;

  private static final int LAYOUT_ACTIVITYRECORDWATER = 8;

  private static final int LAYOUT_ACTIVITYRECORDWEIGHT = 9;

  private static final int LAYOUT_ACTIVITYSAVE = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYTARGETANDRECORDWATER = 12;

  private static final int LAYOUT_ACTIVITYTARGETANDRECORDWEIGHT = 13;

  private static final int LAYOUT_ACTIVITYTARGETDIET = 14;

  /**
   * The three fragment layouts take numbers 15 to 17, directly after the 14 activity layouts.
   */
  private static final int LAYOUT_FRAGMENTMAINCALENDAR = 15;

  private static final int LAYOUT_FRAGMENTMAINHEALTH = 16;

  private static final int LAYOUT_FRAGMENTMAINRECORD = 17;

  /**
   * Numbers 18 to 28 cover the remaining view and list-item layouts.
   */
  private static final int LAYOUT_VIEWDAYDIETRECORDLIST = 18;

  private static final int LAYOUT_VIEWDIETSHOPPINGCARTBOTTOM = 19;

  private static final int LAYOUT_VIEWDIETSHOPPINGCARTCONTENT = 20;

  private static final int LAYOUT_VIEWITEMADDRECORDDIETCATEGORY = 21;

  private static final int LAYOUT_VIEWITEMADDRECORDDIETINFO = 22;

  private static final int LAYOUT_VIEWITEMDRINKINGWATER = 23;

  private static final int LAYOUT_VIEWITEMNODATABG = 24;

  private static final int LAYOUT_VIEWITEMNOMOREDATABG = 25;

  private static final int LAYOUT_VIEWITEMRECORDDIET = 26;

  private static final int LAYOUT_VIEWITEMTIMEHEAD = 27;

  /**
   * The highest number, 28, equals the count of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWITEMWEIGHT = 28;

  /**
   * Maps an Android layout resource id to the local number above; its keys come from this module's
   * R.layout, and it is filled by the static block below when the class is first initialised,
   * before any method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout resource with its local number; a layout missing here is never
    // matched by getDataBinder even if a switch case exists for it, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_record_diet, LAYOUT_ACTIVITYADDRECORDDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_diet, LAYOUT_ACTIVITYDATADIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_water, LAYOUT_ACTIVITYDATAWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_weight, LAYOUT_ACTIVITYDATAWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_diet, LAYOUT_ACTIVITYRECORDDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_diet_calorie_question, LAYOUT_ACTIVITYRECORDDIETCALORIEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_water, LAYOUT_ACTIVITYRECORDWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_weight, LAYOUT_ACTIVITYRECORDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_and_record_water, LAYOUT_ACTIVITYTARGETANDRECORDWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_and_record_weight, LAYOUT_ACTIVITYTARGETANDRECORDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_diet, LAYOUT_ACTIVITYTARGETDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_calendar, LAYOUT_FRAGMENTMAINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_health, LAYOUT_FRAGMENTMAINHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_record, LAYOUT_FRAGMENTMAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_day_diet_record_list, LAYOUT_VIEWDAYDIETRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_shopping_cart_bottom, LAYOUT_VIEWDIETSHOPPINGCARTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_shopping_cart_content, LAYOUT_VIEWDIETSHOPPINGCARTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_add_record_diet_category, LAYOUT_VIEWITEMADDRECORDDIETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_add_record_diet_info, LAYOUT_VIEWITEMADDRECORDDIETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_drinking_water, LAYOUT_VIEWITEMDRINKINGWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_no_data_bg, LAYOUT_VIEWITEMNODATABG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_no_more_data_bg, LAYOUT_VIEWITEMNOMOREDATABG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_record_diet, LAYOUT_VIEWITEMRECORDDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_time_head, LAYOUT_VIEWITEMTIMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_weight, LAYOUT_VIEWITEMWEIGHT);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_save looks up to 10,
   * selects the LAYOUT_ACTIVITYSAVE case, and a root tagged "layout/activity_save_0" yields a new
   * ActivitySaveBindingImpl wrapping that view and component; each successful call creates a fresh
   * binding object.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table returns 0 here, which sends control straight to the final return
    // of null rather than to an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so views from unmapped layouts may carry any tag
      // or none.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails with a RuntimeException before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the exact string "layout/<name>_0",
      // build that layout's binding on a match, otherwise throw. No case falls through, since each
      // one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRECORDDIET: {
          // The constant string is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw below.
          if ("layout/activity_add_record_diet_0".equals(tag)) {
            return new ActivityAddRecordDietBindingImpl(view, component);
          }
          // Reached when the tag is non-null but differs, for instance a root tagged
          // "layout/activity_main_0" passed with the id of activity_add_record_diet; the message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for activity_add_record_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATADIET: {
          if ("layout/activity_data_diet_0".equals(tag)) {
            return new ActivityDataDietBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAWATER: {
          if ("layout/activity_data_water_0".equals(tag)) {
            return new ActivityDataWaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAWEIGHT: {
          if ("layout/activity_data_weight_0".equals(tag)) {
            return new ActivityDataWeightBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDIET: {
          if ("layout/activity_record_diet_0".equals(tag)) {
            return new ActivityRecordDietBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_record_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDIETCALORIEQUESTION: {
          if ("layout/activity_record_diet_calorie_question_0".equals(tag)) {
            return new ActivityRecordDietCalorieQuestionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_record_diet_calorie_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDWATER: {
          if ("layout/activity_record_water_0".equals(tag)) {
            return new ActivityRecordWaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_record_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDWEIGHT: {
          if ("layout/activity_record_weight_0".equals(tag)) {
            return new ActivityRecordWeightBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_record_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVE: {
          if ("layout/activity_save_0".equals(tag)) {
            return new ActivitySaveBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETANDRECORDWATER: {
          if ("layout/activity_target_and_record_water_0".equals(tag)) {
            return new ActivityTargetAndRecordWaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_target_and_record_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETANDRECORDWEIGHT: {
          if ("layout/activity_target_and_record_weight_0".equals(tag)) {
            return new ActivityTargetAndRecordWeightBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_target_and_record_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETDIET: {
          if ("layout/activity_target_diet_0".equals(tag)) {
            return new ActivityTargetDietBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_target_diet is invalid. Received: " + tag);
        }
        // Fragment layouts are checked the same way as activity layouts; their tag also begins
        // with "layout/" and ends in "_0".
        case  LAYOUT_FRAGMENTMAINCALENDAR: {
          if ("layout/fragment_main_calendar_0".equals(tag)) {
            return new FragmentMainCalendarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHEALTH: {
          if ("layout/fragment_main_health_0".equals(tag)) {
            return new FragmentMainHealthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINRECORD: {
          if ("layout/fragment_main_record_0".equals(tag)) {
            return new FragmentMainRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDAYDIETRECORDLIST: {
          if ("layout/view_day_diet_record_list_0".equals(tag)) {
            return new ViewDayDietRecordListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_day_diet_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIETSHOPPINGCARTBOTTOM: {
          if ("layout/view_diet_shopping_cart_bottom_0".equals(tag)) {
            return new ViewDietShoppingCartBottomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_diet_shopping_cart_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIETSHOPPINGCARTCONTENT: {
          if ("layout/view_diet_shopping_cart_content_0".equals(tag)) {
            return new ViewDietShoppingCartContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_diet_shopping_cart_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADDRECORDDIETCATEGORY: {
          if ("layout/view_item_add_record_diet_category_0".equals(tag)) {
            return new ViewItemAddRecordDietCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_add_record_diet_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADDRECORDDIETINFO: {
          if ("layout/view_item_add_record_diet_info_0".equals(tag)) {
            return new ViewItemAddRecordDietInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_add_record_diet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDRINKINGWATER: {
          if ("layout/view_item_drinking_water_0".equals(tag)) {
            return new ViewItemDrinkingWaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_drinking_water is invalid. Received: " + tag);
        }
        // view_item_no_data_bg gets the same exact tag check as the larger layouts; a root with no
        // tag fails earlier at the null check.
        case  LAYOUT_VIEWITEMNODATABG: {
          if ("layout/view_item_no_data_bg_0".equals(tag)) {
            return new ViewItemNoDataBgBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_no_data_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOMOREDATABG: {
          if ("layout/view_item_no_more_data_bg_0".equals(tag)) {
            return new ViewItemNoMoreDataBgBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_no_more_data_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRECORDDIET: {
          if ("layout/view_item_record_diet_0".equals(tag)) {
            return new ViewItemRecordDietBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_record_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTIMEHEAD: {
          if ("layout/view_item_time_head_0".equals(tag)) {
            return new ViewItemTimeHeadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_time_head is invalid. Received: " + tag);
        }
        // Last case; the switch has no default, but every number from 1 to 28 has a case, so a
        // positive lookup result always returns or throws inside the switch.
        case  LAYOUT_VIEWITEMWEIGHT: {
          if ("layout/view_item_weight_0".equals(tag)) {
            return new ViewItemWeightBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for view_item_weight is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; callers receive null instead
    // of a binding.
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array gives null, and a mapped
   * layout requires the first view to be tagged, but no branch builds a binding, so whenever this
   * method returns, the result is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unmapped layouts and for mapped layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id, e.g. "layout/activity_main_0" gives
   * R.layout.activity_main. A null tag or a tag not in the table yields 0, the same value that
   * means unknown elsewhere in this class.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key; unboxing that null directly would throw a
    // NullPointerException, so the next line replaces it with 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding-property id, e.g. 2 gives "breakfastHeat".
   * SparseArray.get returns null for an id outside 0 to 40, and that null is passed to the caller
   * unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new mapper instance. The list holds exactly the one mapper this module
   * depends on, which matches the capacity of 1.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString; as a nested class it is initialised
   * the first time it is touched, not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 41 covers ids 0 to 40, and each id in that range gets exactly one entry below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 maps to "_all"; ids 1 to 40 follow the names sorted by character code, with uppercase
      // letters ahead of the underscore, as in breakfastHeat before breakfast_adapter.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "breakfastHeat");
      sKeys.put(3, "breakfast_adapter");
      sKeys.put(4, "calendarMonthListener");
      sKeys.put(5, "calendarSelectListener");
      sKeys.put(6, "categoryAdapter");
      sKeys.put(7, "changeListener");
      sKeys.put(8, "changeNum");
      sKeys.put(9, "chartCallBack");
      sKeys.put(10, "clickProxy");
      sKeys.put(11, "color");
      sKeys.put(12, "date");
      sKeys.put(13, "dietListener");
      sKeys.put(14, "dinnerHeat");
      sKeys.put(15, "dinner_adapter");
      sKeys.put(16, "editorActionListener");
      sKeys.put(17, "g");
      sKeys.put(18, "infoAdapter");
      sKeys.put(19, "isShow");
      sKeys.put(20, "listener");
      sKeys.put(21, "longClickRepeatListener");
      sKeys.put(22, "lunchHeat");
      sKeys.put(23, "lunch_adapter");
      sKeys.put(24, "msg");
      sKeys.put(25, "name");
      sKeys.put(26, "noChange");
      sKeys.put(27, "note");
      sKeys.put(28, "num");
      sKeys.put(29, "numK");
      sKeys.put(30, "rid");
      sKeys.put(31, "showBreakfast");
      sKeys.put(32, "showClean");
      sKeys.put(33, "showDinner");
      sKeys.put(34, "showLunch");
      sKeys.put(35, "showMenu");
      sKeys.put(36, "state");
      sKeys.put(37, "time");
      sKeys.put(38, "valueChangedListener");
      sKeys.put(39, "waterAdapter");
      sKeys.put(40, "weightAdapter");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId; like InnerBrLookup it is
   * filled when first used, and its keys are the same strings that the switch in getDataBinder
   * compares against.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Initial capacity 28 is the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key has the form "layout/<name>_0" and each value is an R.layout id that is also a
      // key in INTERNAL_LAYOUT_ID_LOOKUP, so a layout id from getLayoutId, passed to getDataBinder
      // with the same tagged root, reaches the matching case.
      sKeys.put("layout/activity_add_record_diet_0", com.bratalia.healthrecords.R.layout.activity_add_record_diet);
      sKeys.put("layout/activity_data_diet_0", com.bratalia.healthrecords.R.layout.activity_data_diet);
      sKeys.put("layout/activity_data_water_0", com.bratalia.healthrecords.R.layout.activity_data_water);
      sKeys.put("layout/activity_data_weight_0", com.bratalia.healthrecords.R.layout.activity_data_weight);
      sKeys.put("layout/activity_main_0", com.bratalia.healthrecords.R.layout.activity_main);
      sKeys.put("layout/activity_record_diet_0", com.bratalia.healthrecords.R.layout.activity_record_diet);
      sKeys.put("layout/activity_record_diet_calorie_question_0", com.bratalia.healthrecords.R.layout.activity_record_diet_calorie_question);
      sKeys.put("layout/activity_record_water_0", com.bratalia.healthrecords.R.layout.activity_record_water);
      sKeys.put("layout/activity_record_weight_0", com.bratalia.healthrecords.R.layout.activity_record_weight);
      sKeys.put("layout/activity_save_0", com.bratalia.healthrecords.R.layout.activity_save);
      sKeys.put("layout/activity_setting_0", com.bratalia.healthrecords.R.layout.activity_setting);
      sKeys.put("layout/activity_target_and_record_water_0", com.bratalia.healthrecords.R.layout.activity_target_and_record_water);
      sKeys.put("layout/activity_target_and_record_weight_0", com.bratalia.healthrecords.R.layout.activity_target_and_record_weight);
      sKeys.put("layout/activity_target_diet_0", com.bratalia.healthrecords.R.layout.activity_target_diet);
      sKeys.put("layout/fragment_main_calendar_0", com.bratalia.healthrecords.R.layout.fragment_main_calendar);
      sKeys.put("layout/fragment_main_health_0", com.bratalia.healthrecords.R.layout.fragment_main_health);
      sKeys.put("layout/fragment_main_record_0", com.bratalia.healthrecords.R.layout.fragment_main_record);
      sKeys.put("layout/view_day_diet_record_list_0", com.bratalia.healthrecords.R.layout.view_day_diet_record_list);
      sKeys.put("layout/view_diet_shopping_cart_bottom_0", com.bratalia.healthrecords.R.layout.view_diet_shopping_cart_bottom);
      sKeys.put("layout/view_diet_shopping_cart_content_0", com.bratalia.healthrecords.R.layout.view_diet_shopping_cart_content);
      sKeys.put("layout/view_item_add_record_diet_category_0", com.bratalia.healthrecords.R.layout.view_item_add_record_diet_category);
      sKeys.put("layout/view_item_add_record_diet_info_0", com.bratalia.healthrecords.R.layout.view_item_add_record_diet_info);
      sKeys.put("layout/view_item_drinking_water_0", com.bratalia.healthrecords.R.layout.view_item_drinking_water);
      sKeys.put("layout/view_item_no_data_bg_0", com.bratalia.healthrecords.R.layout.view_item_no_data_bg);
      sKeys.put("layout/view_item_no_more_data_bg_0", com.bratalia.healthrecords.R.layout.view_item_no_more_data_bg);
      sKeys.put("layout/view_item_record_diet_0", com.bratalia.healthrecords.R.layout.view_item_record_diet);
      sKeys.put("layout/view_item_time_head_0", com.bratalia.healthrecords.R.layout.view_item_time_head);
      sKeys.put("layout/view_item_weight_0", com.bratalia.healthrecords.R.layout.view_item_weight);
    }
  }
}
