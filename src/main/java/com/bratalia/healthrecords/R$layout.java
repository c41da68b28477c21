/*
 * Gives int handles for layout resources, which Android's inflation calls such as setContentView
 * and LayoutInflater.inflate accept. Names group them by role: activity_ screens, dialog_ layouts,
 * fragment_main_ pages and view_ pieces for lists and items.
 */
package com.bratalia.healthrecords;

public final class R$layout {
  /**
   * The seventeen activity_ values run from 0x7f0c001c to 0x7f0c002f in name order, so
   * activity_main (0x7f0c0024) sits among them by name, not at the start.
   */
  public static final int activity_add_record_diet = 0x7f0c001c;

  public static final int activity_data_diet = 0x7f0c001e;

  public static final int activity_data_water = 0x7f0c001f;

  public static final int activity_data_weight = 0x7f0c0020;

  public static final int activity_guide = 0x7f0c0021;

  public static final int activity_health_info = 0x7f0c0022;

  public static final int activity_main = 0x7f0c0024;

  public static final int activity_record_diet = 0x7f0c0026;

  public static final int activity_record_diet_calorie_question = 0x7f0c0027;

  public static final int activity_record_water = 0x7f0c0028;

  public static final int activity_record_weight = 0x7f0c0029;

  public static final int activity_save = 0x7f0c002a;

  public static final int activity_setting = 0x7f0c002b;

  public static final int activity_splash = 0x7f0c002c;

  public static final int activity_target_and_record_water = 0x7f0c002d;

  public static final int activity_target_and_record_weight = 0x7f0c002e;

  public static final int activity_target_diet = 0x7f0c002f;

  /**
   * dialog_share_diet_layout, dialog_share_water_layout and dialog_share_weight_layout are three
   * consecutive values, 0x7f0c0047 to 0x7f0c0049, each a separate layout.
   */
  public static final int dialog_date_select_layout = 0x7f0c0043;

  public static final int dialog_diet_add_custom_layout = 0x7f0c0044;

  public static final int dialog_diet_add_select_layout = 0x7f0c0045;

  public static final int dialog_notify_msg_layout = 0x7f0c0046;

  public static final int dialog_share_diet_layout = 0x7f0c0047;

  public static final int dialog_share_water_layout = 0x7f0c0048;

  public static final int dialog_share_weight_layout = 0x7f0c0049;

  /**
   * fragment_main_calendar, fragment_main_health and fragment_main_record keep the same calendar,
   * health, record order as R$id.main_calendar, main_health and main_record.
   */
  public static final int fragment_main_calendar = 0x7f0c004a;

  public static final int fragment_main_health = 0x7f0c004b;

  public static final int fragment_main_record = 0x7f0c004c;

  public static final int view_day_diet_record_list = 0x7f0c008f;

  public static final int view_diet_shopping_cart_bottom = 0x7f0c0090;

  public static final int view_diet_shopping_cart_content = 0x7f0c0091;

  public static final int view_item_add_record_diet_category = 0x7f0c0092;

  public static final int view_item_add_record_diet_info = 0x7f0c0093;

  public static final int view_item_drinking_water = 0x7f0c0094;

  public static final int view_item_key = 0x7f0c0095;

  public static final int view_item_no_data_bg = 0x7f0c0096;

  public static final int view_item_no_more_data_bg = 0x7f0c0097;

  public static final int view_item_record_diet = 0x7f0c0098;

  public static final int view_item_time_head = 0x7f0c0099;

  public static final int view_item_weight = 0x7f0c009a;

  private R$layout() {
  }
}
