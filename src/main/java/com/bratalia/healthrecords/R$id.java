/*
 * Assigns int handles to view ids, which Android lookups such as findViewById accept. Values share
 * the 0x7f09 high half and rise in the order the names compare by character code, with uppercase
 * before lowercase and '_' after capitals. Ids form screen-sized families: breakfast, lunch and
 * dinner panels; data_, record_, target_ and water_ screens; and a digit keypad. A family's
 * members are separate constants, never derived from one another.
 */
package com.bratalia.healthrecords;

public final class R$id {
  /**
   * BUTT, ROUND and SQUARE are ids like the rest. Their uppercase names sort before every
   * lowercase name, so they hold the lowest values here, 0x7f090003 to 0x7f09000d.
   */
  public static final int BUTT = 0x7f090003;

  public static final int ROUND = 0x7f090008;

  public static final int SQUARE = 0x7f09000d;

  /**
   * add_one_layout and add_two_layout differ by one (0x7f09004b, 0x7f09004c). That adjacency comes
   * from name order, not from the words one and two.
   */
  public static final int add_one_layout = 0x7f09004b;

  public static final int add_two_layout = 0x7f09004c;

  public static final int agreement = 0x7f09004d;

  public static final int alsoAvailableText = 0x7f090055;

  public static final int appbar = 0x7f09005b;

  public static final int arcSeekBar = 0x7f09005d;

  public static final int body = 0x7f09006a;

  public static final int bottomNavigationView = 0x7f09006e;

  public static final int bottom_arrow_img = 0x7f09006f;

  public static final int bottom_title_one = 0x7f090070;

  public static final int bottom_title_two = 0x7f090071;

  /**
   * breakfastHeat through breakfast_text are seven consecutive values, 0x7f090077 to 0x7f09007d.
   * Dinner's seven run 0x7f0900ef to 0x7f0900f5 and lunch's 0x7f090188 to 0x7f09018e. Each meal
   * keeps the same member order, but dinner minus breakfast is 0x78 while lunch minus breakfast is
   * 0x111. So one meal's ids cannot be reached from another's by a fixed step.
   */
  public static final int breakfastHeat = 0x7f090077;

  public static final int breakfastHeatText = 0x7f090078;

  public static final int breakfastInfo = 0x7f090079;

  public static final int breakfast_content = 0x7f09007a;

  public static final int breakfast_layout = 0x7f09007b;

  public static final int breakfast_record_recyclerView = 0x7f09007c;

  public static final int breakfast_text = 0x7f09007d;

  public static final int calendarView = 0x7f090081;

  public static final int calorie_edit = 0x7f090083;

  public static final int calorie_edit_kilocalorie = 0x7f090084;

  public static final int cart_content = 0x7f090087;

  public static final int cart_content_bg = 0x7f090088;

  public static final int chartView = 0x7f090091;

  public static final int clear_list_layout = 0x7f090097;

  public static final int complete_text = 0x7f09009e;

  public static final int content = 0x7f0900a3;

  public static final int countText = 0x7f0900a9;

  public static final int current_weight_layout = 0x7f0900ad;

  public static final int current_weight_num = 0x7f0900ae;

  public static final int current_weight_text = 0x7f0900af;

  public static final int current_weight_text_tip = 0x7f0900b0;

  public static final int current_weight_text_un = 0x7f0900b1;

  public static final int current_weight_title = 0x7f0900b2;

  public static final int current_weight_un = 0x7f0900b3;

  public static final int custom_food_aad_layout = 0x7f0900b6;

  public static final int custom_no_food_aad_layout = 0x7f0900b7;

  /**
   * The data_diet_, data_water_ and data_weight_ ids name parallel parts, but not identical ones.
   * The diet set has data_diet_record_recyclerView_layout and no toolbar. Water and weight each
   * have a _record_recyclerView and a _toolbar, so a name built from one set's pattern fails for
   * diet.
   */
  public static final int data_diet_back = 0x7f0900ba;

  public static final int data_diet_record_recyclerView_layout = 0x7f0900bb;

  public static final int data_diet_share = 0x7f0900bc;

  public static final int data_diet_tip = 0x7f0900bd;

  public static final int data_water_back = 0x7f0900be;

  public static final int data_water_record_recyclerView = 0x7f0900bf;

  public static final int data_water_share = 0x7f0900c0;

  public static final int data_water_tip = 0x7f0900c1;

  public static final int data_water_toolbar = 0x7f0900c2;

  public static final int data_weight_back = 0x7f0900c3;

  public static final int data_weight_record_recyclerView = 0x7f0900c4;

  public static final int data_weight_share = 0x7f0900c5;

  public static final int data_weight_tip = 0x7f0900c6;

  public static final int data_weight_toolbar = 0x7f0900c7;

  public static final int dateText = 0x7f0900c8;

  public static final int date_select_time_blue_bg_img = 0x7f0900ca;

  /**
   * dialog_date_title to dialog_x are consecutive, 0x7f0900d8 to 0x7f0900dd.
   * dialog_fragment_water_toolbar (0x7f0900da) falls in the middle by name order.
   */
  public static final int dialog_date_title = 0x7f0900d8;

  public static final int dialog_del_text = 0x7f0900d9;

  public static final int dialog_fragment_water_toolbar = 0x7f0900da;

  public static final int dialog_save_text = 0x7f0900db;

  public static final int dialog_time_text = 0x7f0900dc;

  public static final int dialog_x = 0x7f0900dd;

  public static final int dietTargetText = 0x7f0900de;

  public static final int dietText = 0x7f0900df;

  public static final int diet_add = 0x7f0900e0;

  public static final int diet_edit = 0x7f0900e1;

  public static final int diet_kilocalorie_num = 0x7f0900e2;

  public static final int diet_num_text = 0x7f0900e3;

  public static final int diet_pickerView = 0x7f0900e4;

  public static final int diet_record_back = 0x7f0900e5;

  public static final int diet_record_list_view = 0x7f0900e6;

  public static final int diet_record_tip = 0x7f0900e7;

  public static final int diet_set_target_text = 0x7f0900e8;

  public static final int diet_target_back = 0x7f0900e9;

  public static final int diet_text_layout = 0x7f0900ea;

  public static final int diet_tip_text = 0x7f0900eb;

  public static final int diet_toolbar = 0x7f0900ec;

  public static final int diet_unit = 0x7f0900ed;

  public static final int dinnerHeat = 0x7f0900ef;

  public static final int dinnerHeatText = 0x7f0900f0;

  public static final int dinnerInfo = 0x7f0900f1;

  public static final int dinner_content = 0x7f0900f2;

  public static final int dinner_layout = 0x7f0900f3;

  public static final int dinner_record_recyclerView = 0x7f0900f4;

  public static final int dinner_text = 0x7f0900f5;

  /**
   * The keypad ids zero_btn to nine_btn, plus dot_btn and x_btn, are spread through the class by
   * name: one_btn 0x7f0901f8, two_btn 0x7f0902fc, zero_btn 0x7f090341. A digit therefore cannot be
   * turned into its id by arithmetic and has to be mapped to its named constant.
   */
  public static final int dot_btn = 0x7f0900fd;

  public static final int drinking_record_recyclerView = 0x7f090106;

  public static final int edit_diet_target_layout = 0x7f09010d;

  public static final int edit_water_target_layout = 0x7f09010f;

  public static final int edit_water_target_text = 0x7f090110;

  public static final int edit_weight_target_layout = 0x7f090111;

  public static final int edit_weight_target_text = 0x7f090112;

  public static final int eight_btn = 0x7f090113;

  public static final int end = 0x7f090116;

  public static final int feedback = 0x7f09011f;

  public static final int five_btn = 0x7f09012a;

  public static final int four_btn = 0x7f09012f;

  public static final int gtext = 0x7f09013d;

  public static final int guide_back = 0x7f09013e;

  public static final int guide_ok = 0x7f09013f;

  public static final int guide_title = 0x7f090140;

  /**
   * health_breakfast, health_doctor, health_egg and health_food are 0x7f090142 to 0x7f090145.
   * health_life is 0x7f090149 because the three health_info_ ids sort between health_food and
   * health_life.
   */
  public static final int health_breakfast = 0x7f090142;

  public static final int health_doctor = 0x7f090143;

  public static final int health_egg = 0x7f090144;

  public static final int health_food = 0x7f090145;

  public static final int health_info_back = 0x7f090146;

  public static final int health_info_title = 0x7f090147;

  public static final int health_info_toolbar = 0x7f090148;

  public static final int health_life = 0x7f090149;

  public static final int heat_text = 0x7f09014b;

  /**
   * hour_pickerView (0x7f090152), minute_pickerView (0x7f0901af) and diet_pickerView (0x7f0900e4)
   * are unrelated values, so each picker is reached only through its own constant.
   */
  public static final int hour_pickerView = 0x7f090152;

  public static final int icpText = 0x7f090155;

  public static final int img_add = 0x7f09015b;

  public static final int img_min = 0x7f09015c;

  public static final int info_text = 0x7f090161;

  public static final int initialWeightText = 0x7f090162;

  public static final int input_layout = 0x7f090163;

  public static final int item_aad = 0x7f090168;

  public static final int item_custom_menu = 0x7f090169;

  public static final int item_date = 0x7f09016a;

  public static final int item_date_num = 0x7f09016b;

  public static final int item_name = 0x7f09016c;

  public static final int item_time_text = 0x7f09016d;

  public static final int ket_input_num = 0x7f090173;

  public static final int ket_unit = 0x7f090174;

  public static final int key_num = 0x7f090175;

  public static final int layout = 0x7f09017a;

  public static final int left = 0x7f09017b;

  public static final int left_arrow = 0x7f09017d;

  public static final int linearLayout = 0x7f090184;

  public static final int lunchHeat = 0x7f090188;

  public static final int lunchHeatText = 0x7f090189;

  public static final int lunchInfo = 0x7f09018a;

  public static final int lunch_content = 0x7f09018b;

  public static final int lunch_layout = 0x7f09018c;

  public static final int lunch_record_recyclerView = 0x7f09018d;

  public static final int lunch_text = 0x7f09018e;

  /**
   * main_calendar, main_health and main_record are consecutive (0x7f090190 to 0x7f090192) and
   * share their calendar, health, record order with the fragment_main_ layouts.
   */
  public static final int main_calendar = 0x7f090190;

  public static final int main_health = 0x7f090191;

  public static final int main_record = 0x7f090192;

  public static final int minute_pickerView = 0x7f0901af;

  public static final int ml_progress = 0x7f0901b0;

  public static final int ml_text = 0x7f0901b1;

  public static final int msg = 0x7f0901bd;

  public static final int name = 0x7f0901d7;

  public static final int name_edit = 0x7f0901d8;

  public static final int nestedScrollView = 0x7f0901e0;

  public static final int nine_btn = 0x7f0901e4;

  public static final int no_more_text = 0x7f0901e7;

  public static final int none = 0x7f0901e8;

  public static final int note_text = 0x7f0901eb;

  public static final int notify_allow = 0x7f0901ef;

  public static final int notify_not_allow = 0x7f0901f0;

  public static final int nowWeightText = 0x7f0901f1;

  public static final int num_text = 0x7f0901f2;

  public static final int one_btn = 0x7f0901f8;

  public static final int privacy = 0x7f090214;

  public static final int product_list = 0x7f09021a;

  public static final int product_type_list = 0x7f09021b;

  public static final int progress_layout = 0x7f09021e;

  public static final int quantity = 0x7f090221;

  public static final int quantity_layout = 0x7f090222;

  public static final int question_back = 0x7f090223;

  public static final int question_img = 0x7f090224;

  public static final int question_layout = 0x7f090225;

  public static final int question_toolbar = 0x7f090226;

  /**
   * The diet, water and weight record screens each have _back and _data ids. Their cards, though,
   * are record_record_diet_card, record_drink_water_card and record_weight_card, so a card id must
   * be taken by its full name rather than built from a shared pattern.
   */
  public static final int recordText = 0x7f09022a;

  public static final int record_diet_back = 0x7f09022b;

  public static final int record_diet_data = 0x7f09022c;

  public static final int record_drink_water_card = 0x7f09022d;

  public static final int record_drink_water_layout = 0x7f09022e;

  public static final int record_record_diet_card = 0x7f09022f;

  public static final int record_save_text = 0x7f090230;

  public static final int record_select_time_text = 0x7f090231;

  public static final int record_water_back = 0x7f090232;

  public static final int record_water_data = 0x7f090233;

  public static final int record_weight_back = 0x7f090234;

  public static final int record_weight_card = 0x7f090235;

  public static final int record_weight_data = 0x7f090236;

  public static final int relativeLayout = 0x7f090238;

  public static final int relativeLayout2 = 0x7f090239;

  public static final int reset_arrow = 0x7f09023b;

  /**
   * restProgress and rest_progress are two distinct ids, 0x7f09023c and 0x7f09023d, as are
   * totalText/total_text and totalTipText/total_tip_text. Using the camel-case form where a layout
   * uses the underscore form finds a different view, or none, in which case findViewById returns
   * null.
   */
  public static final int restProgress = 0x7f09023c;

  public static final int rest_progress = 0x7f09023d;

  public static final int right = 0x7f09023f;

  public static final int right_arrow = 0x7f090241;

  public static final int right_menu = 0x7f090243;

  public static final int rule_layout = 0x7f090249;

  public static final int rule_view = 0x7f09024a;

  public static final int save_btn = 0x7f09024c;

  public static final int save_share = 0x7f09024f;

  public static final int save_text = 0x7f090250;

  public static final int select_time_layout = 0x7f090273;

  public static final int setting_back = 0x7f090276;

  public static final int setting_img = 0x7f090277;

  public static final int setting_toolbar = 0x7f090278;

  public static final int seven_btn = 0x7f090279;

  public static final int shopping_cart = 0x7f09027c;

  public static final int shopping_cart_layout = 0x7f09027d;

  public static final int six_btn = 0x7f090285;

  public static final int slayout = 0x7f090288;

  public static final int sp_title = 0x7f09028f;

  public static final int start = 0x7f09029c;

  public static final int tab_layout = 0x7f0902a9;

  public static final int targetWaterText = 0x7f0902b7;

  public static final int target_diet_toolbar = 0x7f0902b8;

  public static final int target_save_text = 0x7f0902b9;

  public static final int target_water_toolbar = 0x7f0902ba;

  public static final int target_weight_toolbar = 0x7f0902bb;

  public static final int textView = 0x7f0902c3;

  public static final int three_btn = 0x7f0902ce;

  public static final int time_select_layout = 0x7f0902d0;

  public static final int tip_text = 0x7f0902d1;

  public static final int title = 0x7f0902d2;

  public static final int todayBreakfastLayout = 0x7f0902d7;

  public static final int todayDinnerLayout = 0x7f0902d8;

  public static final int todayLunchLayout = 0x7f0902d9;

  public static final int todayWaterText = 0x7f0902da;

  public static final int today_diet_title = 0x7f0902db;

  /**
   * current_weight_text, today_drinking_text, today_need_drinking_text and today_need_loss_text
   * each come with _tip and _un companions in three consecutive values. For example,
   * today_need_loss_text is 0x7f0902e2, its _tip 0x7f0902e3 and its _un 0x7f0902e4.
   */
  public static final int today_drinking_text = 0x7f0902dc;

  public static final int today_drinking_text_tip = 0x7f0902dd;

  public static final int today_drinking_text_un = 0x7f0902de;

  public static final int today_need_drinking_text = 0x7f0902df;

  public static final int today_need_drinking_text_tip = 0x7f0902e0;

  public static final int today_need_drinking_text_un = 0x7f0902e1;

  public static final int today_need_loss_text = 0x7f0902e2;

  public static final int today_need_loss_text_tip = 0x7f0902e3;

  public static final int today_need_loss_text_un = 0x7f0902e4;

  public static final int tone = 0x7f0902e6;

  public static final int top_layout = 0x7f0902e9;

  public static final int totalText = 0x7f0902eb;

  public static final int totalTipText = 0x7f0902ec;

  public static final int total_text = 0x7f0902ed;

  public static final int total_tip_text = 0x7f0902ee;

  public static final int tthree = 0x7f0902f8;

  public static final int ttwo = 0x7f0902f9;

  public static final int two_btn = 0x7f0902fc;

  public static final int un = 0x7f0902fe;

  public static final int unit_text = 0x7f090302;

  public static final int viewPager = 0x7f09030a;

  public static final int vone = 0x7f090313;

  public static final int vv = 0x7f090316;

  /**
   * waterPercentageText (0x7f090317) and water_percentage_text (0x7f09031f) are distinct ids, like
   * weightText (0x7f09032b) and weight_text (0x7f090334). Each layout's exact spelling must be
   * matched.
   */
  public static final int waterPercentageText = 0x7f090317;

  public static final int waterToDayText = 0x7f090318;

  public static final int water_add = 0x7f090319;

  public static final int water_completed_img = 0x7f09031a;

  public static final int water_drinking_record_tip = 0x7f09031b;

  public static final int water_edit = 0x7f09031c;

  public static final int water_ml_layout = 0x7f09031d;

  public static final int water_ml_text = 0x7f09031e;

  public static final int water_percentage_text = 0x7f09031f;

  public static final int water_record_and_target_back = 0x7f090320;

  public static final int water_set_target_drink_text = 0x7f090321;

  public static final int water_target_text = 0x7f090322;

  public static final int water_text_layout = 0x7f090323;

  public static final int water_toolbar = 0x7f090324;

  public static final int waveView = 0x7f090325;

  public static final int waveview_layout = 0x7f090326;

  public static final int weightChangeText = 0x7f090328;

  public static final int weightInitialText = 0x7f090329;

  public static final int weightTargetText = 0x7f09032a;

  public static final int weightText = 0x7f09032b;

  /**
   * weight_add, weight_edit and weight_note_edit are separate ids (0x7f09032c, 0x7f09032e,
   * 0x7f09032f), with weight_change_img between the first two by name.
   */
  public static final int weight_add = 0x7f09032c;

  public static final int weight_change_img = 0x7f09032d;

  public static final int weight_edit = 0x7f09032e;

  public static final int weight_note_edit = 0x7f09032f;

  public static final int weight_record_and_target_back = 0x7f090330;

  public static final int weight_record_tip = 0x7f090331;

  public static final int weight_set_target_text = 0x7f090332;

  public static final int weight_target_text = 0x7f090333;

  public static final int weight_text = 0x7f090334;

  public static final int weight_text_layout = 0x7f090335;

  public static final int weight_toolbar = 0x7f090336;

  public static final int x_btn = 0x7f09033e;

  public static final int zero_btn = 0x7f090341;

  /**
   * The private constructor means no instance can be made from outside, so the class is used only
   * through its static constants.
   */
  private R$id() {
  }
}
