/*
 * Maps each text resource to an int handle that Android's getString and setText overloads accept.
 * The displayed words come from the string resources for the device's locale, not from these
 * names. Prefixes group the entries: diet_ for food names, categories and diet tips; guide_ for
 * the guide screens; health_ for the health pages; water_ and weight_ for those trackers. Shared
 * labels such as save, cancel and delete stand alone.
 */
package com.bratalia.healthrecords;

public final class R$string {
  /**
   * A handle is only a lookup key, and the text lives in per-language resource files. Renaming a
   * constant changes no visible text, and editing text needs no change here.
   */
  public static final int add_record = 0x7f10001e;

  public static final int allow = 0x7f10001f;

  public static final int app_name = 0x7f100021;

  public static final int cancel = 0x7f100030;

  public static final int cannot_date = 0x7f100031;

  public static final int classic_designer = 0x7f100035;

  public static final int complete = 0x7f100037;

  public static final int current_weight = 0x7f100038;

  public static final int data_click_tip = 0x7f10003a;

  public static final int date = 0x7f10003b;

  public static final int delete = 0x7f10003c;

  public static final int diet_add_custom_food = 0x7f10003f;

  public static final int diet_add_custom_food_name = 0x7f100040;

  public static final int diet_add_custom_food_no_calorie_tip = 0x7f100041;

  public static final int diet_add_custom_food_no_name_tip = 0x7f100042;

  public static final int diet_add_custom_food_tip = 0x7f100043;

  public static final int diet_also_available = 0x7f100044;

  /**
   * Food names from diet_apple to diet_young_carrots are mixed by name with other diet_ entries
   * such as category, tip and unit strings. No value range holds only foods, so a food list must
   * name each constant.
   */
  public static final int diet_apple = 0x7f100045;

  public static final int diet_banana = 0x7f100046;

  public static final int diet_beef = 0x7f100047;

  public static final int diet_bitter_melon = 0x7f100048;

  public static final int diet_blueberry = 0x7f100049;

  public static final int diet_boiled_noodles = 0x7f10004a;

  public static final int diet_bok_choy = 0x7f10004b;

  public static final int diet_bread = 0x7f10004c;

  public static final int diet_broccoli = 0x7f10004d;

  public static final int diet_buns = 0x7f10004e;

  /**
   * diet_calculation_heat and its four variants (_tip, _tip_eat, _tip_female, _tip_man) are five
   * consecutive values, 0x7f10004f to 0x7f100053.
   */
  public static final int diet_calculation_heat = 0x7f10004f;

  public static final int diet_calculation_heat_tip = 0x7f100050;

  public static final int diet_calculation_heat_tip_eat = 0x7f100051;

  public static final int diet_calculation_heat_tip_female = 0x7f100052;

  public static final int diet_calculation_heat_tip_man = 0x7f100053;

  public static final int diet_cantaloupe = 0x7f100054;

  /**
   * The seven diet_category_ entries run 0x7f100055 to 0x7f10005b in name order: custom, desserts,
   * drinks, egg_and_meat, fruit, staple, vegetables. A list built in value order therefore puts
   * custom first.
   */
  public static final int diet_category_custom = 0x7f100055;

  public static final int diet_category_desserts = 0x7f100056;

  public static final int diet_category_drinks = 0x7f100057;

  public static final int diet_category_egg_and_meat = 0x7f100058;

  public static final int diet_category_fruit = 0x7f100059;

  public static final int diet_category_staple = 0x7f10005a;

  public static final int diet_category_vegetables = 0x7f10005b;

  public static final int diet_cheese = 0x7f10005c;

  public static final int diet_cherry = 0x7f10005d;

  public static final int diet_chicken = 0x7f10005e;

  public static final int diet_chicken_breast = 0x7f10005f;

  public static final int diet_chicken_legs = 0x7f100060;

  public static final int diet_chicken_wings = 0x7f100061;

  public static final int diet_chocolates = 0x7f100062;

  public static final int diet_clear_list = 0x7f100063;

  public static final int diet_click_record = 0x7f100064;

  public static final int diet_coconut_milk = 0x7f100065;

  public static final int diet_coffee = 0x7f100066;

  public static final int diet_crayfish = 0x7f100067;

  public static final int diet_cucumber = 0x7f100068;

  public static final int diet_custom_food = 0x7f100069;

  public static final int diet_egg = 0x7f10006a;

  public static final int diet_eggplant = 0x7f10006b;

  public static final int diet_fish = 0x7f10006c;

  public static final int diet_food_heat = 0x7f10006d;

  public static final int diet_four_season_beans = 0x7f10006e;

  public static final int diet_fresh_corn = 0x7f10006f;

  public static final int diet_fresh_mushroom = 0x7f100070;

  public static final int diet_fried_rice = 0x7f100071;

  public static final int diet_g = 0x7f100072;

  public static final int diet_golden_needle_mushroom = 0x7f100073;

  public static final int diet_greek_yogurt = 0x7f100074;

  public static final int diet_ham_sausage = 0x7f100075;

  public static final int diet_ice_cream = 0x7f100076;

  public static final int diet_instant_noodles = 0x7f100077;

  public static final int diet_juices = 0x7f100078;

  /**
   * diet_kiwi and diet_kiwi_fruit are two distinct handles, 0x7f100079 and 0x7f10007a. Likewise
   * distinct are diet_oatmeal and diet_oatmeal_milk, and diet_yogurt, diet_greek_yogurt and
   * diet_unsweetened_yogurt.
   */
  public static final int diet_kiwi = 0x7f100079;

  public static final int diet_kiwi_fruit = 0x7f10007a;

  public static final int diet_lamb = 0x7f10007b;

  public static final int diet_lettuce = 0x7f10007c;

  public static final int diet_mango = 0x7f10007d;

  public static final int diet_milk = 0x7f10007e;

  public static final int diet_muesli = 0x7f10007f;

  public static final int diet_mung_bean_sprouts = 0x7f100080;

  public static final int diet_no_record_tip = 0x7f100081;

  public static final int diet_oatmeal = 0x7f100082;

  public static final int diet_oatmeal_milk = 0x7f100083;

  public static final int diet_oil_sticks = 0x7f100084;

  public static final int diet_orange = 0x7f100085;

  public static final int diet_pancakes = 0x7f100086;

  public static final int diet_peach = 0x7f100087;

  public static final int diet_pear = 0x7f100088;

  public static final int diet_picture_rolls = 0x7f100089;

  public static final int diet_pig_trotters = 0x7f10008a;

  public static final int diet_pineapple = 0x7f10008b;

  public static final int diet_plain_rice_congee = 0x7f10008c;

  public static final int diet_pomelo = 0x7f10008d;

  public static final int diet_popular_food = 0x7f10008e;

  public static final int diet_pork = 0x7f10008f;

  public static final int diet_pork_dumplings = 0x7f100090;

  public static final int diet_potato = 0x7f100091;

  public static final int diet_pudding = 0x7f100092;

  public static final int diet_purple_potato = 0x7f100093;

  public static final int diet_record = 0x7f100094;

  public static final int diet_recording_diets = 0x7f100095;

  public static final int diet_rice = 0x7f100096;

  public static final int diet_sausage = 0x7f100097;

  public static final int diet_set_target = 0x7f100098;

  public static final int diet_set_target_title = 0x7f100099;

  public static final int diet_shrimp = 0x7f10009a;

  public static final int diet_skimmed_milk = 0x7f10009b;

  public static final int diet_strawberry = 0x7f10009c;

  public static final int diet_sweet_potato = 0x7f10009d;

  public static final int diet_tangerine = 0x7f10009e;

  public static final int diet_target_intake = 0x7f10009f;

  public static final int diet_target_intake_title = 0x7f1000a0;

  public static final int diet_tip = 0x7f1000a1;

  public static final int diet_today_intake = 0x7f1000a2;

  public static final int diet_tomato = 0x7f1000a3;

  public static final int diet_ugly_orange = 0x7f1000a4;

  public static final int diet_unit = 0x7f1000a5;

  public static final int diet_unsweetened_yogurt = 0x7f1000a6;

  public static final int diet_virgin_fruit = 0x7f1000a7;

  public static final int diet_yellow_peach = 0x7f1000a8;

  public static final int diet_yogurt = 0x7f1000a9;

  public static final int diet_young_carrots = 0x7f1000aa;

  /**
   * The six guide_ strings sit at 0x7f1000b3 to 0x7f1000b8. guide_personal_Information keeps its
   * capital I, and since Java names are case-sensitive, a lowercase spelling would not compile
   * against this class.
   */
  public static final int guide_continue = 0x7f1000b3;

  public static final int guide_current_weight = 0x7f1000b4;

  public static final int guide_dream_weight = 0x7f1000b5;

  public static final int guide_msg_notifications = 0x7f1000b6;

  public static final int guide_next_step = 0x7f1000b7;

  public static final int guide_personal_Information = 0x7f1000b8;

  /**
   * Each health_ topic (breakfast, egg, food, life) has _info, _tip and _tip_two strings in three
   * consecutive values, such as health_egg_info 0x7f1000bc, health_egg_tip 0x7f1000bd and
   * health_egg_tip_two 0x7f1000be. The plain health_tip group instead has _info, _three and _two.
   */
  public static final int health_breakfast_info = 0x7f1000b9;

  public static final int health_breakfast_tip = 0x7f1000ba;

  public static final int health_breakfast_tip_two = 0x7f1000bb;

  public static final int health_egg_info = 0x7f1000bc;

  public static final int health_egg_tip = 0x7f1000bd;

  public static final int health_egg_tip_two = 0x7f1000be;

  public static final int health_food_info = 0x7f1000bf;

  public static final int health_food_tip = 0x7f1000c0;

  public static final int health_food_tip_two = 0x7f1000c1;

  public static final int health_life_info = 0x7f1000c2;

  public static final int health_life_tip = 0x7f1000c3;

  public static final int health_life_tip_two = 0x7f1000c4;

  public static final int health_tip = 0x7f1000c5;

  public static final int health_tip_info = 0x7f1000c6;

  public static final int health_tip_three = 0x7f1000c7;

  public static final int health_tip_two = 0x7f1000c8;

  public static final int icp_text = 0x7f1000cb;

  /**
   * jin (0x7f1000cd) and unit_jin (0x7f10016a) are separate handles and must be used by their
   * exact names.
   */
  public static final int jin = 0x7f1000cd;

  public static final int kilocalorie = 0x7f1000ce;

  /**
   * menu_calendar, menu_health and menu_record are consecutive, 0x7f1000f5 to 0x7f1000f7.
   */
  public static final int menu_calendar = 0x7f1000f5;

  public static final int menu_health = 0x7f1000f6;

  public static final int menu_record = 0x7f1000f7;

  public static final int ml = 0x7f1000f8;

  public static final int my_diet = 0x7f100138;

  public static final int my_weight = 0x7f100139;

  public static final int no_change = 0x7f10013a;

  public static final int no_more_tip = 0x7f10013b;

  public static final int no_record_tip = 0x7f10013c;

  public static final int not_allow = 0x7f10013d;

  /**
   * classic_designer, overlay_designer and parallax_designer share the _designer suffix with the
   * SwipeLayout attribute R$attr.designer. They are string handles, though, and cannot stand in
   * for attribute handles.
   */
  public static final int overlay_designer = 0x7f10013e;

  public static final int parallax_designer = 0x7f10013f;

  public static final int please_enter = 0x7f100145;

  public static final int privacy_text = 0x7f100148;

  public static final int record_diet = 0x7f100149;

  public static final int record_drink_water = 0x7f10014a;

  /**
   * record_successful (0x7f10014b) and records_saveing (0x7f10014d) are separate handles, with
   * record_weight between them by name.
   */
  public static final int record_successful = 0x7f10014b;

  public static final int record_weight = 0x7f10014c;

  public static final int records_saveing = 0x7f10014d;

  public static final int save = 0x7f10014f;

  public static final int save_other_health_records = 0x7f100150;

  public static final int setting = 0x7f100155;

  public static final int setting_agreement = 0x7f100156;

  public static final int setting_feedback = 0x7f100157;

  public static final int setting_privacy = 0x7f100158;

  public static final int storage_permission_text = 0x7f10015c;

  /**
   * target_complete and target_not_complete are adjacent (0x7f10015e, 0x7f10015f), named one for
   * each outcome.
   */
  public static final int target_complete = 0x7f10015e;

  public static final int target_not_complete = 0x7f10015f;

  public static final int tendencies = 0x7f100160;

  public static final int times = 0x7f100162;

  public static final int today = 0x7f100163;

  /**
   * today and the five today_ strings fill 0x7f100163 to 0x7f100168. today_diet and
   * today_diet_record differ only by suffix, so each label must use the exact name.
   */
  public static final int today_breakfast = 0x7f100164;

  public static final int today_diet = 0x7f100165;

  public static final int today_diet_record = 0x7f100166;

  public static final int today_dinner = 0x7f100167;

  public static final int today_lunch = 0x7f100168;

  public static final int unit_jin = 0x7f10016a;

  /**
   * The water_ strings run from water_click_record (0x7f10016b) to water_today_drinking
   * (0x7f100173), nine values with nothing else between them.
   */
  public static final int water_click_record = 0x7f10016b;

  public static final int water_drinking_record = 0x7f10016c;

  public static final int water_need_drink = 0x7f10016d;

  public static final int water_no_record_tip = 0x7f10016e;

  public static final int water_set_target_drink = 0x7f10016f;

  public static final int water_set_target_drink_title = 0x7f100170;

  public static final int water_target = 0x7f100171;

  public static final int water_target_edit = 0x7f100172;

  public static final int water_today_drinking = 0x7f100173;

  /**
   * weight (0x7f100175) starts a run of fifteen weight strings ending at weight_target_title
   * (0x7f100183). weight_gain and weight_loss are separate entries within it.
   */
  public static final int weight = 0x7f100175;

  public static final int weight_change = 0x7f100176;

  public static final int weight_click_record = 0x7f100177;

  public static final int weight_gain = 0x7f100178;

  public static final int weight_initial = 0x7f100179;

  public static final int weight_loss = 0x7f10017a;

  public static final int weight_need_loss = 0x7f10017b;

  public static final int weight_no_record_tip = 0x7f10017c;

  public static final int weight_note = 0x7f10017d;

  public static final int weight_record = 0x7f10017e;

  public static final int weight_set_current_title = 0x7f10017f;

  public static final int weight_set_target = 0x7f100180;

  public static final int weight_set_target_title = 0x7f100181;

  public static final int weight_target = 0x7f100182;

  public static final int weight_target_title = 0x7f100183;

  /**
   * The private constructor blocks instances, leaving only the static handles.
   */
  private R$string() {
  }
}
