/*
 * Holds int handles for mipmap images: launcher icons, meal and measure icons, completed-state
 * icons and backgrounds. All share the 0x7f0e high half, starting at 0x7f0e0000.
 */
package com.bratalia.healthrecords;

public final class R$mipmap {
  /**
   * dialog_date_select_time_blue_bg and dialog_date_select_time_green_bg differ by one value and
   * only by color in name. They are separate images, so switching color means switching constant.
   */
  public static final int dialog_date_select_time_blue_bg = 0x7f0e0000;

  public static final int dialog_date_select_time_green_bg = 0x7f0e0001;

  public static final int diet_bg = 0x7f0e0002;

  public static final int diet_cart_have = 0x7f0e0003;

  public static final int diet_cart_no_have = 0x7f0e0004;

  public static final int drink_water_bg = 0x7f0e0005;

  public static final int ic_add_round = 0x7f0e0006;

  public static final int ic_breakfast = 0x7f0e0007;

  public static final int ic_diet = 0x7f0e0008;

  public static final int ic_diet_completed = 0x7f0e0009;

  public static final int ic_dinner = 0x7f0e000a;

  public static final int ic_drink_water = 0x7f0e000b;

  public static final int ic_health_breakfast = 0x7f0e000c;

  public static final int ic_health_doctor = 0x7f0e000d;

  public static final int ic_health_egg = 0x7f0e000e;

  public static final int ic_health_food = 0x7f0e000f;

  public static final int ic_health_life = 0x7f0e0010;

  /**
   * ic_launcher and ic_launcher_round are separate handles (0x7f0e0011, 0x7f0e0012), so each must
   * be referenced by its own name.
   */
  public static final int ic_launcher = 0x7f0e0011;

  public static final int ic_launcher_round = 0x7f0e0012;

  public static final int ic_lunch = 0x7f0e0013;

  public static final int ic_water_completed = 0x7f0e0014;

  public static final int ic_weight = 0x7f0e0015;

  public static final int ic_weight_completed = 0x7f0e0016;

  public static final int no_data_bg = 0x7f0e0017;

  public static final int notify_bg = 0x7f0e0018;

  public static final int weight_bg = 0x7f0e0019;

  public static final int weight_text_bg = 0x7f0e001a;

  private R$mipmap() {
  }
}
