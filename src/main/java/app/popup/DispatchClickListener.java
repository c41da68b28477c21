/*
 * Routes click events from many health-record screens through one View.OnClickListener. The
 * constructor fixes a screen object and an integer kind. onClick switches on that kind, casts the
 * object to its screen type, then switches on the clicked view's id. Most branches work in the
 * same order: report an event through UMPostUtils, read or write a value through DataStoreUtils,
 * then start another Activity with extras and often finish the current one. State lives in the
 * target screens (week offsets, record times, preset values, the cart popup) and in DataStore keys
 * that one branch writes and another reads; kind 17 goes to handleSaveClick.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bratalia.healthrecords.R;
import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.skydoves.progressview.HighlightView;
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow;
import com.bratalia.healthrecords.model.entity.DietTypeEnum;
import com.bratalia.healthrecords.ui.data.diet.DietDataActivity;
import com.bratalia.healthrecords.ui.data.water.WaterDataActivity;
import com.bratalia.healthrecords.ui.data.weight.WeightDataActivity;
import com.bratalia.healthrecords.ui.main.MainActivity;
import com.bratalia.healthrecords.ui.main.health.HealthFragment;
import com.bratalia.healthrecords.ui.main.health.HealthInfoActivity;
import com.bratalia.healthrecords.ui.main.record.RecordFragment;
import com.bratalia.healthrecords.ui.record.diet.DietActivity;
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;
import com.bratalia.healthrecords.ui.record.diet.question.CalorieQuestionActivity;
import com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity;
import com.bratalia.healthrecords.ui.record.water.WaterActivity;
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.record.weight.SaveWeightRecordCoroutine;
import com.bratalia.healthrecords.ui.record.weight.WeightActivity;
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.save.SaveActivity;
import com.bratalia.healthrecords.ui.save.SaveAction;
import com.bratalia.healthrecords.ui.setting.SettingActivity;
import com.bratalia.healthrecords.ui.view.CartPopWinManager;
import com.bratalia.healthrecords.util.AppContextHolder;

import app.variants.Variants;

import diet.cart.CartClickHandler;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonConverter;


import app.datastore.util.RecordDialogs;
import app.datastore.util.DataStoreUtils;

import app.stack.ActivityStack;

import waterrecord.SaveWaterRecordCoroutine;

/**
 * Click listener shared by several screens; {@code kind} tells what {@code target} is:
 * 0=PermissionPopup, 1=HighlightView, 2=DietDataActivity, 3=WaterDataActivity, 4=WeightDataActivity,
 * 5=MainActivity, 6=HealthFragment, 7=HealthInfoActivity, 8=RecordFragment, 9=DietActivity,
 * 10=DietAddRecordActivity, 11=CalorieQuestionActivity, 12=DietTargetActivity, 13=WaterActivity,
 * 14=WaterAddRecordAndTargetActivity, 15=WeightActivity, 16=WeightAddRecordAndTargetActivity,
 * 17=SaveActivity, any other=SettingActivity
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. It is fixed at construction, so one instance serves the same
     * screen type for its whole life.
     */
    public final int kind;
    /**
     * The screen or view whose clicks this instance handles. Each branch casts it to the type its
     * kind names, so a mismatched pair fails with ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. One listener object can be attached to every
     * clickable view of a screen, because onClick tells those views apart by view id.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind first and on view id second. An id not listed in a branch falls to a
     * default that does nothing, so attaching this listener to an extra view has no effect until a
     * case for its id is added.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Dismisses the permission popup itself. Nothing else runs for kind 0, whatever
                // view was clicked.
                PopupWindow popup = (PermissionPopup) target;
                popup.dismiss();
                return;
            }
            case 1: {
                HighlightView highlightView = (HighlightView) target;
                // Flips the highlight state first and reads it back afterwards, so the listener
                // receives the new value: a view that was highlighted reports false.
                highlightView.setHighlighting(!highlightView.getHighlighting());
                com.skydoves.progressview.OnProgressClickListener listener = highlightView.getOnProgressClickListener();
                // The progress click listener is optional. Without one the toggle still happens
                // but no callback runs.
                if (listener != null) {
                    boolean highlighting = highlightView.getHighlighting();
                    listener.onClickProgress(highlighting);
                }
                return;
            }
            case 2: {
                // Diet data screen with back, share and three week arrows. dateOffset counts days
                // from the current period in steps of seven.
                DietDataActivity activity = (DietDataActivity) target;
                switch (v.getId()) {
                    case R.id.data_diet_back:
                        activity.finish();
                        break;
                    case R.id.data_diet_share: {
                        // Runtime permissions exist only from API 23, so below that the share
                        // step runs directly. From API 33 storage reads are split into media
                        // permissions, so only READ_MEDIA_IMAGES is asked for there.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            String[] permissions = sdkInt >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            // Only the first permission of the array is checked. When denied, the popup callback
                            // gets the whole array and shareData is not called from this
                            // click.
                            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions[0]) == PackageManager.PERMISSION_DENIED) {
                                // PermissionGrantCallback is an inner class, so it is built with
                                // activity.new and holds a reference to this screen and to the
                                // full permission array.
                                PopupManager.getInstance().show(activity, activity.getString(R.string.storage_permission_text), activity.new PermissionGrantCallback(permissions));
                                break;
                            }
                        }
                        // Reached when the first permission is already granted, or on devices
                        // below API 23.
                        activity.shareData();
                        break;
                    }
                    case R.id.left_arrow:
                        // seven days back
                        activity.dateOffset -= 7;
                        // Stepping back always sets the flag, so after any left click the right
                        // and reset arrows become active. For example, offset 0 becomes -7 with
                        // the flag true.
                        activity.getUiStates().isLoading.set(Boolean.TRUE);
                        activity.requestWeek();
                        break;
                    case R.id.reset_arrow:
                        // back to the current period
                        if (Boolean.TRUE.equals(activity.getUiStates().isLoading.get()) && activity.dateOffset != 0) {
                            // Runs only when the flag is set and the offset is not already 0. It
                            // then jumps straight to offset 0 and clears the flag, for example
                            // from -21 to 0 in one click, and reports the jump with type diet.
                            HashMap map = new HashMap();
                            map.put("type", "diet");
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEventMap(applicationContext, "fhrq", map);
                            activity.dateOffset = 0;
                            activity.getUiStates().isLoading.set(Boolean.FALSE);
                            activity.requestWeek();
                        }
                        break;
                    case R.id.right_arrow:
                        // seven days forward
                        if (Boolean.TRUE.equals(activity.getUiStates().isLoading.get())) {
                            // Moves forward only while the flag is set, and clears the flag once
                            // the offset reaches 0, so paging stops at the current week. From -14,
                            // two clicks reach 0 and a third click does nothing.
                            int newOffset = activity.dateOffset + 7;
                            activity.dateOffset = newOffset;
                            if (newOffset == 0) {
                                activity.getUiStates().isLoading.set(Boolean.FALSE);
                            }
                            // The week is requested even when the flag was just cleared, so the
                            // current week is loaded on the step that reaches 0.
                            activity.requestWeek();
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 3: {
                // Water data screen with the same week paging and share rules as the diet screen.
                // It pages on dayOffset and the loading flag, and builds WaterDataActivity's own
                // permission callback from the activity and the permission array.
                WaterDataActivity activity = (WaterDataActivity) target;
                switch (v.getId()) {
                    case R.id.data_water_back:
                        activity.finish();
                        break;
                    case R.id.data_water_share: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            String[] permissions = sdkInt >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions[0]) == PackageManager.PERMISSION_DENIED) {
                                PopupManager.getInstance().show(activity, activity.getString(R.string.storage_permission_text), new WaterDataActivity.PermissionGrantedCallback(activity, permissions));
                                break;
                            }
                        }
                        activity.shareData();
                        break;
                    }
                    case R.id.left_arrow:
                        // seven days back
                        activity.dayOffset -= 7;
                        // Sets the loading flag that the right and reset arrows test before
                        // moving.
                        activity.getUiStates().loading.set(Boolean.TRUE);
                        activity.requestWeek();
                        break;
                    case R.id.reset_arrow:
                        // back to the current period
                        if (Boolean.TRUE.equals(activity.getUiStates().loading.get()) && activity.dayOffset != 0) {
                            // Reports the reset with type water, then clears the flag and reloads
                            // offset 0.
                            HashMap map = new HashMap();
                            map.put("type", "water");
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEventMap(applicationContext, "fhrq", map);
                            activity.dayOffset = 0;
                            activity.getUiStates().loading.set(Boolean.FALSE);
                            activity.requestWeek();
                        }
                        break;
                    case R.id.right_arrow:
                        // seven days forward
                        if (Boolean.TRUE.equals(activity.getUiStates().loading.get())) {
                            // Forward step. With dayOffset -7 this gives 0, clears the flag and
                            // loads the current week; later clicks are ignored until a left click
                            // sets the flag again.
                            int newOffset = activity.dayOffset + 7;
                            activity.dayOffset = newOffset;
                            if (newOffset == 0) {
                                activity.getUiStates().loading.set(Boolean.FALSE);
                            }
                            activity.requestWeek();
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 4: {
                // Weight data screen with the same paging rules. Share calls shareWeightReport,
                // and the denied-permission path uses PermissionRequestCallback.
                WeightDataActivity activity = (WeightDataActivity) target;
                switch (v.getId()) {
                    case R.id.data_weight_back:
                        activity.finish();
                        break;
                    case R.id.data_weight_share: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            String[] permissions = sdkInt >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions[0]) == PackageManager.PERMISSION_DENIED) {
                                PopupManager.getInstance().show(activity, activity.getString(R.string.storage_permission_text), new WeightDataActivity.PermissionRequestCallback(activity, permissions));
                                break;
                            }
                        }
                        activity.shareWeightReport();
                        break;
                    }
                    case R.id.left_arrow:
                        // seven days back
                        activity.dayOffset -= 7;
                        activity.getUiStates().isLoading.set(Boolean.TRUE);
                        activity.requestWeek();
                        break;
                    case R.id.reset_arrow:
                        // back to the current period
                        if (Boolean.TRUE.equals(activity.getUiStates().isLoading.get()) && activity.dayOffset != 0) {
                            // Reported with type weight. The three data screens share the event
                            // name and differ only in this value.
                            HashMap map = new HashMap();
                            map.put("type", "weight");
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEventMap(applicationContext, "fhrq", map);
                            activity.dayOffset = 0;
                            activity.getUiStates().isLoading.set(Boolean.FALSE);
                            activity.requestWeek();
                        }
                        break;
                    case R.id.right_arrow:
                        // seven days forward
                        if (Boolean.TRUE.equals(activity.getUiStates().isLoading.get())) {
                            int newOffset = activity.dayOffset + 7;
                            activity.dayOffset = newOffset;
                            if (newOffset == 0) {
                                activity.getUiStates().isLoading.set(Boolean.FALSE);
                            }
                            activity.requestWeek();
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 5: {
                // Bottom tabs of the main screen. Each id sets selectedTab and the three colour
                // fields together. Calendar and health clicks are reported; the record tab is not.
                MainActivity activity = (MainActivity) target;
                switch (v.getId()) {
                    case R.id.main_calendar: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "ddhrldjs");
                        // selectedTab runs 0 to 2 and exactly one of the three tab colours is the
                        // selected colour; change the index and the colours together.
                        activity.getUiStates().selectedTab.set(1);
                        // The calendar tab is index 1, and inactiveColor is the field that takes
                        // the selected colour.
                        activity.getUiStates().activeColor.set(activity.getUnselectedColor());
                        activity.getUiStates().inactiveColor.set(activity.getSelectedColor());
                        activity.getUiStates().textColor.set(activity.getUnselectedColor());
                        break;
                    }
                    case R.id.main_health: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "ddhjkdjs");
                        // The health tab is index 2, and only textColor takes the selected colour.
                        activity.getUiStates().selectedTab.set(2);
                        activity.getUiStates().activeColor.set(activity.getUnselectedColor());
                        activity.getUiStates().inactiveColor.set(activity.getUnselectedColor());
                        activity.getUiStates().textColor.set(activity.getSelectedColor());
                        break;
                    }
                    case R.id.main_record:
                        // The record tab is index 0, and activeColor takes the selected colour
                        // here.
                        activity.getUiStates().selectedTab.set(0);
                        activity.getUiStates().activeColor.set(activity.getSelectedColor());
                        activity.getUiStates().inactiveColor.set(activity.getUnselectedColor());
                        activity.getUiStates().textColor.set(activity.getUnselectedColor());
                        break;
                    default:
                        break;
                }
                return;
            }
            case 6: {
                HealthFragment fragment = (HealthFragment) target;
                // One intent serves every card; the clicked card only decides the mode extra.
                Intent intent = new Intent(fragment.getHostActivity(), HealthInfoActivity.class);
                int id = v.getId();
                // Mode values are doctor 0, egg 1, food 2, life 3 and breakfast 4. Any other id
                // starts HealthInfoActivity with no mode extra.
                if (id != R.id.health_life) {
                    switch (id) {
                        case R.id.health_breakfast:
                            intent.putExtra("mode", 4);
                            break;
                        case R.id.health_doctor:
                            intent.putExtra("mode", 0);
                            break;
                        case R.id.health_egg:
                            intent.putExtra("mode", 1);
                            break;
                        case R.id.health_food:
                            intent.putExtra("mode", 2);
                            break;
                        default:
                            break;
                    }
                } else {
                    intent.putExtra("mode", 3);
                }
                // Started through the fragment, with its host activity as the intent's context.
                fragment.startActivity(intent);
                return;
            }
            case 7: {
                // Any click on a view bound to the info screen closes it; the id is not checked.
                Activity activity = (HealthInfoActivity) target;
                activity.finish();
                return;
            }
            case 8: {
                RecordFragment fragment = (RecordFragment) target;
                // Each card reports its own event and opens its record screen. The settings icon
                // opens SettingActivity without an event.
                switch (v.getId()) {
                    case R.id.record_drink_water_card:
                        UMPostUtils.INSTANCE.onEvent(fragment.getAppContext(), "jhsdjs");
                        fragment.startActivity(new Intent(fragment.getHostActivity(), WaterActivity.class));
                        break;
                    case R.id.record_record_diet_card:
                        UMPostUtils.INSTANCE.onEvent(fragment.getAppContext(), "jysdjs");
                        fragment.startActivity(new Intent(fragment.getHostActivity(), DietActivity.class));
                        break;
                    case R.id.record_weight_card:
                        UMPostUtils.INSTANCE.onEvent(fragment.getAppContext(), "jtzdjs");
                        fragment.startActivity(new Intent(fragment.getHostActivity(), WeightActivity.class));
                        break;
                    case R.id.setting_img:
                        fragment.startActivity(new Intent(fragment.getHostActivity(), SettingActivity.class));
                        break;
                    default:
                        break;
                }
                return;
            }
            case 9: {
                DietActivity activity = (DietActivity) target;
                switch (v.getId()) {
                    case R.id.diet_add: {
                        // The add button and the progress area both open DietAddRecordActivity
                        // under the same event name, and are told apart by type add or progress.
                        HashMap map = new HashMap();
                        map.put("type", "add");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jlys", map);
                        activity.startActivity(new Intent(activity, DietAddRecordActivity.class));
                        break;
                    }
                    // The text and the layout both open the same target editor.
                    case R.id.diet_set_target_text:
                    case R.id.edit_diet_target_layout: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "mbsr");
                        activity.startActivity(new Intent(activity, DietTargetActivity.class));
                        break;
                    }
                    case R.id.question_img: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "jyswhdjs");
                        activity.startActivity(new Intent(activity, CalorieQuestionActivity.class));
                        break;
                    }
                    case R.id.record_diet_back:
                        activity.finish();
                        break;
                    case R.id.record_diet_data: {
                        HashMap map = new HashMap();
                        map.put("type", "diet");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "cksj", map);
                        activity.startActivity(new Intent(activity, DietDataActivity.class));
                        break;
                    }
                    case R.id.waveview_layout: {
                        HashMap map = new HashMap();
                        map.put("type", "progress");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jlys", map);
                        // The progress hint is cleared once: diet_progress_click_show is stored as
                        // false and the UI flag is cleared, so later clicks skip both writes.
                        if (Boolean.TRUE.equals(activity.getUiStates().progressHintVisible.get())) {
                            DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "diet_progress_click_show", Boolean.FALSE);
                            activity.getUiStates().progressHintVisible.set(Boolean.FALSE);
                        }
                        // The add screen opens whether or not the hint was showing.
                        activity.startActivity(new Intent(activity, DietAddRecordActivity.class));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 10: {
                DietAddRecordActivity activity = (DietAddRecordActivity) target;
                switch (v.getId()) {
                    case R.id.breakfast_text:
                        // Meal tabs only call selectMealType with the matching DietTypeEnum; no
                        // event is reported.
                        activity.selectMealType(DietTypeEnum.BREAKFAST);
                        break;
                    case R.id.custom_food_aad_layout:
                    case R.id.custom_no_food_aad_layout: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "tjzdy");
                        // The with-food and no-food layouts both open the add dialog, passing null
                        // as its second argument and the screen's infoListener.
                        RecordDialogs.showDietAddDialog(activity, null, activity.infoListener);
                        break;
                    }
                    case R.id.diet_record_back:
                        activity.finish();
                        break;
                    case R.id.dinner_text:
                        activity.selectMealType(DietTypeEnum.DINNER);
                        break;
                    case R.id.lunch_text:
                        activity.selectMealType(DietTypeEnum.LUNCH);
                        break;
                    case R.id.quantity_layout: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "cklb");
                        // The cart popup is created on first use and kept on the activity, so its
                        // shown state carries over between clicks.
                        if (activity.cartPopWin == null) {
                            activity.cartPopWin = new CartPopWinManager(activity);
                        }
                        // Toggles the popup. If hidden, it is shown anchored at the cart layout
                        // using that layout's height, and then gets its click handler and the
                        // current record data; if shown, it is dismissed.
                        if (!activity.cartPopWin.isShow()) {
                            View titleLayout = activity.findViewById(R.id.shopping_cart_layout);
                            activity.cartPopWin.showAtLocationTop(titleLayout, titleLayout.getHeight());
                            activity.cartPopWin.setItemClickListener(new CartClickHandler(activity));
                            // Passes the activity's dietRecordData, the same field the save button
                            // later reads.
                            activity.cartPopWin.setData(activity.dietRecordData);
                            break;
                        }
                        activity.cartPopWin.dismiss();
                        break;
                    }
                    case R.id.save_btn: {
                        DietRecordItemDataShow dietRecordItemDataShow = activity.dietRecordData;
                        // A null record or null map skips the save entirely.
                        Map dataMap = dietRecordItemDataShow != null ? dietRecordItemDataShow.getDataMap() : null;
                        // Meals emptied in the cart (clean, remove) are dropped, so none is saved empty.
                        if (dataMap != null) dataMap.values().removeIf(meal -> ((List) meal).isEmpty());
                        // If every meal was emptied the map ends up empty, and the click does
                        // nothing visible.
                        if (dataMap != null && !dataMap.isEmpty()) {
                            HashMap map = new HashMap();
                            map.put("type", "diet");
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEventMap(applicationContext, "bcjl", map);
                            DietRecordItemDataShow record = activity.dietRecordData;
                            // The save time is the click time. The record travels as JSON under
                            // valueJson, and saveMode 2 selects the diet branch in
                            // handleSaveClick.
                            long currentTimeMillis = System.currentTimeMillis();
                            Intent intent = new Intent(activity, SaveActivity.class);
                            intent.putExtra("valueJson", new JsonConverter().toJson(record));
                            intent.putExtra("time", currentTimeMillis);
                            intent.putExtra("saveMode", 2);
                            activity.startActivity(intent);
                            // Finishes the add screen, so it is not left on the back stack behind
                            // SaveActivity.
                            activity.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 11: {
                Activity activity = (CalorieQuestionActivity) target;
                // Only the back id closes the screen; other views do nothing.
                if (v.getId() == R.id.question_back) {
                    activity.finish();
                }
                return;
            }
            case 12: {
                DietTargetActivity activity = (DietTargetActivity) target;
                int id = v.getId();
                // Back closes without saving; save_text stores the target only when text is
                // present.
                if (id != R.id.diet_target_back) {
                    if (id == R.id.save_text) {
                        String input = activity.getViewModel().targetText.get();
                        // Null or empty text shows the please_enter toast and keeps the screen
                        // open.
                        if (!(input == null || input.length() == 0)) {
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEvent(applicationContext, "mbsrxgcg");
                            // The text must parse as an int for Integer.parseInt. The value is
                            // stored under diet_target.
                            DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "diet_target", Integer.parseInt(input));
                            // Posts TargetChanged through the messenger before finishing the
                            // screen.
                            activity.getMessenger().input(Variants.TargetChanged.INSTANCE);
                            activity.finish();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    activity.finish();
                }
                return;
            }
            case 13: {
                WaterActivity activity = (WaterActivity) target;
                switch (v.getId()) {
                    // Target editing opens WaterAddRecordAndTargetActivity with isRecordMode
                    // false; the add button and the progress area open it with true.
                    case R.id.edit_water_target_layout:
                    case R.id.water_set_target_drink_text: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "mbhs");
                        Intent intent = new Intent(activity, WaterAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", false);
                        activity.startActivity(intent);
                        break;
                    }
                    case R.id.record_water_back:
                        activity.finish();
                        break;
                    case R.id.record_water_data: {
                        HashMap map = new HashMap();
                        map.put("type", "water");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "cksj", map);
                        activity.startActivity(new Intent(activity, WaterDataActivity.class));
                        break;
                    }
                    case R.id.water_add: {
                        HashMap map = new HashMap();
                        map.put("type", "add");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jlhsdjs", map);
                        Intent intent = new Intent(activity, WaterAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", true);
                        activity.startActivity(intent);
                        break;
                    }
                    case R.id.waveview_layout: {
                        HashMap map = new HashMap();
                        map.put("type", "progress");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jlhsdjs", map);
                        // Same one-time hint clearing as the diet screen, keyed by
                        // water_progress_click_show and the progressClickEnabled flag.
                        if (Boolean.TRUE.equals(activity.getUiStates().progressClickEnabled.get())) {
                            DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "water_progress_click_show", Boolean.FALSE);
                            activity.getUiStates().progressClickEnabled.set(Boolean.FALSE);
                        }
                        Intent intent = new Intent(activity, WaterAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", true);
                        activity.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 14: {
                WaterAddRecordAndTargetActivity activity = (WaterAddRecordAndTargetActivity) target;
                // Presets are one 300, two 500, three 800, four 1000, five 1200 and six 1500. Each
                // sets both lastValue, used for the event on target save, and the displayed
                // targetValue.
                switch (v.getId()) {
                    case R.id.five_btn:
                        activity.lastValue = 1200.0f;
                        activity.getUiStates().targetValue.set(1200.0f);
                        break;
                    case R.id.four_btn:
                        activity.lastValue = 1000.0f;
                        activity.getUiStates().targetValue.set(1000.0f);
                        break;
                    case R.id.img_add:
                        // Plus and minus delegate to the activity's own step methods.
                        activity.increaseTarget();
                        break;
                    case R.id.img_min:
                        activity.decreaseTarget();
                        break;
                    case R.id.one_btn:
                        activity.lastValue = 300.0f;
                        activity.getUiStates().targetValue.set(300.0f);
                        break;
                    case R.id.record_save_text: {
                        String input = activity.getUiStates().valueText.get();
                        if (!(input == null || input.length() == 0)) {
                            // recordTime 0 means no time was picked yet. The click time is then
                            // used and kept on the activity.
                            if (activity.recordTime == 0L) {
                                activity.recordTime = System.currentTimeMillis();
                            }
                            // New records go to SaveActivity with saveMode 0, the water branch,
                            // and this screen closes. Edits are instead handed to a coroutine.
                            if (!activity.isEdit) {
                                HashMap map = new HashMap();
                                map.put("type", "water");
                                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                Context applicationContext = activity.getApplicationContext();
                                umPostUtils.onEventMap(applicationContext, "bcjl", map);
                                // valueText must parse as a double; for example "250" is sent as
                                // 250.0.
                                double parseDouble = Double.parseDouble(input);
                                long recordTime = activity.recordTime;
                                Intent intent = new Intent(activity, SaveActivity.class);
                                intent.putExtra("value", parseDouble);
                                intent.putExtra("time", recordTime);
                                intent.putExtra("saveMode", 0);
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                            // Fresh BooleanRef flags start false and are passed to
                            // SaveWaterRecordCoroutine in the order value flag, then date flag.
                            kotlin.jvm.internal.Ref.BooleanRef dateChanged = new kotlin.jvm.internal.Ref.BooleanRef();
                            kotlin.jvm.internal.Ref.BooleanRef valueChanged = new kotlin.jvm.internal.Ref.BooleanRef();
                            // Runs on the IO dispatcher inside the activity's lifecycle scope, so
                            // the work is cancelled if the activity is destroyed. This branch does
                            // not finish the screen.
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(),
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveWaterRecordCoroutine(activity, input, valueChanged, dateChanged));
                            break;
                        }
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.select_time_layout:
                        // Fills recordTime with the click time if it is unset, so the picker
                        // starts from a real time rather than 0.
                        if (activity.recordTime == 0L) {
                            activity.recordTime = System.currentTimeMillis();
                        }
                        // Passes 0 as the picker's second argument; the weight screen passes 1 to
                        // the same helper.
                        RecordDialogs.showDatePicker(activity, 0, activity.recordTime, new WaterAddRecordAndTargetActivity.TimeChangeListener(activity));
                        break;
                    case R.id.six_btn:
                        activity.lastValue = 1500.0f;
                        activity.getUiStates().targetValue.set(1500.0f);
                        break;
                    case R.id.target_save_text: {
                        String input = activity.getUiStates().valueText.get();
                        if (!(input == null || input.length() == 0)) {
                            // lastValue 0 means no preset was tapped. Otherwise the preset is
                            // reported as a string such as "800ml" from 800.0f. The stored target
                            // comes from valueText, not from lastValue.
                            if (activity.lastValue != 0.0f) {
                                HashMap map = new HashMap();
                                map.put("type", (int) activity.lastValue + "ml");
                                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                Context applicationContext = activity.getApplicationContext();
                                umPostUtils.onEventMap(applicationContext, "kjsrs", map);
                            }
                            UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            umPostUtils.onEvent(applicationContext, "mbhsxgcg");
                            // Here valueText must parse as an int for Integer.parseInt, while the
                            // record path uses Double.parseDouble. The value is stored under
                            // water_target.
                            DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "water_target", Integer.parseInt(input));
                            // TargetChanged is posted before the screen finishes.
                            activity.messenger.getValue().input(Variants.TargetChanged.INSTANCE);
                            activity.finish();
                            break;
                        }
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.three_btn:
                        activity.lastValue = 800.0f;
                        activity.getUiStates().targetValue.set(800.0f);
                        break;
                    case R.id.two_btn:
                        activity.lastValue = 500.0f;
                        activity.getUiStates().targetValue.set(500.0f);
                        break;
                    case R.id.water_record_and_target_back:
                        activity.finish();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 15: {
                WeightActivity activity = (WeightActivity) target;
                // defaultWeight is read back whenever a key is missing, so an editor can open at
                // 0.0.
                int id = v.getId();
                // Used when no initial or dream weight is stored yet, so the editor opens at 0.0.
                Double defaultWeight = 0.0;
                switch (id) {
                    case R.id.current_weight_layout: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "cstz");
                        // The initial weight editor reads initial_weight, the key that kind 16's
                        // target_save_text writes when isTarget is false.
                        double doubleValue = DataStoreUtils.readSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "initial_weight", defaultWeight);
                        Intent intent = new Intent(activity, WeightAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", false);
                        intent.putExtra("isTarget", false);
                        intent.putExtra("value", doubleValue);
                        activity.startActivity(intent);
                        break;
                    }
                    case R.id.edit_weight_target_layout:
                    case R.id.weight_set_target_text: {
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEvent(applicationContext, "mbtz");
                        // The target editor reads dream_weight, the key kind 16 writes when
                        // isTarget is true.
                        double doubleValue = DataStoreUtils.readSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "dream_weight", defaultWeight);
                        Intent intent = new Intent(activity, WeightAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", false);
                        intent.putExtra("isTarget", true);
                        intent.putExtra("value", doubleValue);
                        activity.startActivity(intent);
                        break;
                    }
                    case R.id.record_weight_back:
                        activity.finish();
                        break;
                    case R.id.record_weight_data: {
                        HashMap map = new HashMap();
                        map.put("type", "weight");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "cksj", map);
                        activity.startActivity(new Intent(activity, WeightDataActivity.class));
                        break;
                    }
                    case R.id.waveview_layout: {
                        HashMap map = new HashMap();
                        map.put("type", "progress");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jltz", map);
                        // One-time hint clearing keyed by weight_progress_click_show.
                        if (Boolean.TRUE.equals(activity.getUiStates().progressClickEnabled.get())) {
                            DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "weight_progress_click_show", Boolean.FALSE);
                            activity.getUiStates().progressClickEnabled.set(Boolean.FALSE);
                        }
                        // currentWeightText must hold a String that parses as a double; it becomes the
                        // starting value of the new record.
                        double parseDouble = Double.parseDouble(activity.getUiStates().currentWeightText.get());
                        Intent intent = new Intent(activity, WeightAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", true);
                        intent.putExtra("isTarget", false);
                        intent.putExtra("value", parseDouble);
                        activity.startActivity(intent);
                        break;
                    }
                    case R.id.weight_add: {
                        HashMap map = new HashMap();
                        map.put("type", "add");
                        UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                        Context applicationContext = activity.getApplicationContext();
                        umPostUtils.onEventMap(applicationContext, "jltz", map);
                        // Parsed the same way as in the progress area; the add button and the
                        // progress area differ only in the reported type.
                        double parseDouble = Double.parseDouble(activity.getUiStates().currentWeightText.get());
                        Intent intent = new Intent(activity, WeightAddRecordAndTargetActivity.class);
                        intent.putExtra("isRecordMode", true);
                        intent.putExtra("isTarget", false);
                        intent.putExtra("value", parseDouble);
                        activity.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 16: {
                WeightAddRecordAndTargetActivity activity = (WeightAddRecordAndTargetActivity) target;
                switch (v.getId()) {
                    // Plus and minus delegate to the activity's step methods.
                    case R.id.img_add:
                        activity.increaseWeight();
                        break;
                    case R.id.img_min:
                        activity.decreaseWeight();
                        break;
                    case R.id.record_save_text: {
                        String input = activity.getUiStates().valueText.get();
                        if (!(input == null || input.length() == 0)) {
                            if (activity.recordTime == 0L) {
                                activity.recordTime = System.currentTimeMillis();
                            }
                            // New records go to SaveActivity with saveMode 1, the weight branch.
                            // Edits run SaveWeightRecordCoroutine instead.
                            if (!activity.isEdit) {
                                String note = activity.getUiStates().note.get();
                                // An extra event is reported when the note is null or empty; the
                                // save event follows in both cases.
                                if (note == null || note.length() == 0) {
                                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                    Context applicationContext = activity.getApplicationContext();
                                    umPostUtils.onEvent(applicationContext, "jltzbzs");
                                }
                                HashMap map = new HashMap();
                                map.put("type", "weight");
                                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                Context applicationContext = activity.getApplicationContext();
                                umPostUtils.onEventMap(applicationContext, "bcjl", map);
                                double parseDouble = Double.parseDouble(input);
                                long recordTime = activity.recordTime;
                                String noteText = activity.getUiStates().note.get();
                                Intent intent = new Intent(activity, SaveActivity.class);
                                intent.putExtra("value", parseDouble);
                                intent.putExtra("time", recordTime);
                                intent.putExtra("saveMode", 1);
                                // The note extra is added only when the field is non-null, so an
                                // empty string is still sent.
                                if (noteText != null) {
                                    intent.putExtra("note", noteText);
                                }
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                            // Three fresh false flags, passed in the order weight, date, note.
                            kotlin.jvm.internal.Ref.BooleanRef dateChanged = new kotlin.jvm.internal.Ref.BooleanRef();
                            kotlin.jvm.internal.Ref.BooleanRef weightChanged = new kotlin.jvm.internal.Ref.BooleanRef();
                            kotlin.jvm.internal.Ref.BooleanRef noteChanged = new kotlin.jvm.internal.Ref.BooleanRef();
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new SaveWeightRecordCoroutine(activity, input, weightChanged, dateChanged, noteChanged));
                            break;
                        }
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.select_time_layout:
                        // Fills recordTime with the click time if it is unset, so the picker
                        // starts from a real time.
                        if (activity.recordTime == 0L) {
                            activity.recordTime = System.currentTimeMillis();
                        }
                        // Passes 1 here against 0 on the water screen. The listener is the weight
                        // package's TimeChangeListener.
                        RecordDialogs.showDatePicker(activity, 1, activity.recordTime, new com.bratalia.healthrecords.ui.record.weight.TimeChangeListener(activity));
                        break;
                    case R.id.target_save_text: {
                        String input = activity.getUiStates().valueText.get();
                        if (!(input == null || input.length() == 0)) {
                            // isTarget picks the key: dream_weight for the target, initial_weight
                            // otherwise, each parsed as a double from valueText.
                            if (activity.isTarget) {
                                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                Context applicationContext = activity.getApplicationContext();
                                umPostUtils.onEvent(applicationContext, "mbtzxg");
                                DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "dream_weight", Double.parseDouble(input));
                            } else {
                                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                                Context applicationContext = activity.getApplicationContext();
                                umPostUtils.onEvent(applicationContext, "cstzxg");
                                DataStoreUtils.saveSync(AppContextHolder.ApplicationLocator.INSTANCE.getApplication(), "initial_weight", Double.parseDouble(input));
                            }
                            // TargetChanged is posted before the screen finishes, as on the diet
                            // and water target paths.
                            activity.getMessenger().input(Variants.TargetChanged.INSTANCE);
                            activity.finish();
                            break;
                        }
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.weight_record_and_target_back:
                        activity.finish();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 17:
                handleSaveClick(v);
                return;
            default: {
                // Every kind outside 0 to 17, negative values included, lands here, so target must
                // be a SettingActivity.
                SettingActivity activity = (SettingActivity) target;
                switch (v.getId()) {
                    case R.id.agreement:
                        // The agreement, ICP and privacy entries each open a fixed screen; back
                        // finishes settings.
                        activity.startActivity(new Intent(activity, AgreementActivity.class));
                        break;
                    case R.id.feedback: {
                        String string = activity.getString(R.string.setting_feedback);
                        // Feedback opens a SENDTO mail intent with the subject
                        // label:appName(versionCode)-model(release). For example, label Feedback,
                        // app Records, version 12, model X1 and release 13 give
                        // Feedback:Records(12)-X1(13).
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:support@mail.example"));
                        StringBuilder sb = new StringBuilder();
                        int versionCode = 0;
                        sb.append(string);
                        sb.append(':');
                        sb.append(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));
                        sb.append('(');
                        // If the package lookup throws, versionCode stays 0 and the subject shows
                        // (0).
                        try {
                            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        sb.append(versionCode);
                        sb.append(")-");
                        sb.append(Build.MODEL);
                        sb.append('(');
                        sb.append(Build.VERSION.RELEASE);
                        sb.append(')');
                        intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returns null when no installed app handles the intent; a
                        // short toast is then shown instead of starting it.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                            break;
                        }
                        Toast.makeText(activity, "手机中未安装邮箱APP！请先到市场中下载", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.icpText:
                        activity.startActivity(new Intent(activity, ICPActivity.class));
                        break;
                    case R.id.privacy:
                        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                        break;
                    case R.id.setting_back:
                        activity.finish();
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }

    /**
     * Handles the SaveActivity shown after a record is stored. saveMode tells which record was
     * saved: 0 water, 1 weight, anything else diet. Each add button asks ActivityStack to finish
     * some record screens, opens another record screen and finishes SaveActivity.
     */
    private final void handleSaveClick(View view) {
        SaveActivity activity = (SaveActivity) target;
        switch (view.getId()) {
            case R.id.add_one_layout: {
                // After a water save (0) or a diet save (other), diet and water screens are
                // finished and weight opens. After a weight save (1), weight is finished and water
                // opens.
                int saveMode = activity.saveMode;
                if (saveMode == 0) {
                    ActivityStack.INSTANCE.finishActivities(DietActivity.class, WaterActivity.class);
                    HashMap map = new HashMap();
                    map.put("type", "weight");
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "hsjlcgjlxx", map);
                    activity.startActivity(new Intent(activity, WeightActivity.class));
                } else if (saveMode == 1) {
                    ActivityStack.INSTANCE.finishActivities(WeightActivity.class);
                    HashMap map = new HashMap();
                    map.put("type", "water");
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "tzjlyjlxx", map);
                    activity.startActivity(new Intent(activity, WaterActivity.class));
                } else {
                    ActivityStack.INSTANCE.finishActivities(DietActivity.class, WaterActivity.class);
                    HashMap map = new HashMap();
                    map.put("type", "weight");
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "ysjlcgjlxx", map);
                    activity.startActivity(new Intent(activity, WeightActivity.class));
                }
                // SaveActivity finishes after each of the three branches.
                activity.finish();
                break;
            }
            case R.id.add_two_layout: {
                // Always finishes diet and opens water, whatever saveMode is, and reports with
                // type water.
                ActivityStack.INSTANCE.finishActivities(DietActivity.class);
                HashMap map = new HashMap();
                map.put("type", "water");
                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                Context applicationContext = activity.getApplicationContext();
                umPostUtils.onEventMap(applicationContext, "ysjlcgjlxx", map);
                activity.startActivity(new Intent(activity, WaterActivity.class));
                activity.finish();
                break;
            }
            case R.id.breakfast_layout: {
                // Meal buttons report only for saveMode 0 and 1, so no event is sent after a diet
                // save. Each then finishes the weight and water screens and opens DietActivity.
                HashMap map = new HashMap();
                map.put("type", "breakfast");
                int saveMode = activity.saveMode;
                if (saveMode == 0) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "hsjlcgjlxx", map);
                } else if (saveMode == 1) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "tzjlyjlxx", map);
                }
                ActivityStack.INSTANCE.finishActivities(WeightActivity.class, WaterActivity.class);
                activity.startActivity(new Intent(activity, DietActivity.class));
                activity.finish();
                break;
            }
            // Complete only closes the save screen.
            case R.id.complete_text:
                activity.finish();
                break;
            case R.id.dinner_layout: {
                // Same flow as breakfast, with type dinner.
                HashMap map = new HashMap();
                map.put("type", "dinner");
                int saveMode = activity.saveMode;
                if (saveMode == 0) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "hsjlcgjlxx", map);
                } else if (saveMode == 1) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "tzjlyjlxx", map);
                }
                ActivityStack.INSTANCE.finishActivities(WeightActivity.class, WaterActivity.class);
                activity.startActivity(new Intent(activity, DietActivity.class));
                activity.finish();
                break;
            }
            case R.id.lunch_layout: {
                // Same flow as breakfast, with type lunch.
                HashMap map = new HashMap();
                map.put("type", "lunch");
                int saveMode = activity.saveMode;
                if (saveMode == 0) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "hsjlcgjlxx", map);
                } else if (saveMode == 1) {
                    UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    umPostUtils.onEventMap(applicationContext, "tzjlyjlxx", map);
                }
                ActivityStack.INSTANCE.finishActivities(WeightActivity.class, WaterActivity.class);
                activity.startActivity(new Intent(activity, DietActivity.class));
                activity.finish();
                break;
            }
            case R.id.save_share: {
                // Share asks the requester for today's record of the saved kind at activity.time.
                // The type follows saveMode; for example 1 gives weight and GetToDayWeightRecord.
                HashMap<String, String> map = new HashMap<>();
                int saveMode = activity.saveMode;
                if (saveMode == 0) {
                    map.put("type", "water");
                    activity.getRequester().input(new SaveAction.GetToDayWaterRecord(activity.time));
                } else if (saveMode == 1) {
                    map.put("type", "weight");
                    activity.getRequester().input(new SaveAction.GetToDayWeightRecord(activity.time));
                } else {
                    map.put("type", "diet");
                    activity.getRequester().input(new SaveAction.GetToDayDietRecord(activity.time));
                }
                UMPostUtils umPostUtils = UMPostUtils.INSTANCE;
                Context applicationContext = activity.getApplicationContext();
                // The event is reported after the request is sent, carrying the same type.
                umPostUtils.onEventMap(applicationContext, "jlcgyfx", map);
                break;
            }
            default:
                break;
        }
    }
}
