/*
 * Lists int handles for drawable resources: shapes and button selectors named by color and corner
 * style, plus icons prefixed ic_ and icon_. Every value shares the 0x7f08 high half. A selector
 * and the background it pairs with by name are still separate resources, so each needs its own
 * constant.
 */
package com.bratalia.healthrecords;

public final class R$drawable {
  public static final int black_translucent_round_corner_bg = 0x7f08007b;

  /**
   * A color's pieces are adjacent, as with blue_btn_selector and blue_oval_bg at 0x7f08007c and
   * 0x7f08007d. But green's set starts at 0x7f080095, so no fixed step maps one color's drawables
   * onto another's.
   */
  public static final int blue_btn_selector = 0x7f08007c;

  public static final int blue_oval_bg = 0x7f08007d;

  public static final int brown_btn_selector = 0x7f08007e;

  public static final int brown_oval_bg = 0x7f08007f;

  public static final int brown_round_corner_bg = 0x7f080080;

  public static final int diet_cart_bg_selector = 0x7f080091;

  public static final int gray_round_corner_bg = 0x7f080093;

  public static final int gray_select_round_corner_bg = 0x7f080094;

  public static final int green_btn_selector = 0x7f080095;

  public static final int green_gradient_bg = 0x7f080096;

  public static final int green_oval_bg = 0x7f080097;

  public static final int green_round_corner_gradient_bg = 0x7f080098;

  /**
   * The icons from ic_add to ic_weight_top fill 0x7f080099 to 0x7f0800c9 in name order.
   * ic_share_breakfast (0x7f0800be) and ic_share_lunch (0x7f0800c1) are not one base plus a meal
   * offset, because ic_share_calendar and ic_share_dinner sit between them.
   */
  public static final int ic_add = 0x7f080099;

  public static final int ic_add_diet = 0x7f08009a;

  public static final int ic_back = 0x7f08009c;

  public static final int ic_bottom_arrow = 0x7f08009d;

  public static final int ic_cursor = 0x7f0800a6;

  public static final int ic_data = 0x7f0800a7;

  public static final int ic_delete_black = 0x7f0800a8;

  public static final int ic_doubt = 0x7f0800a9;

  public static final int ic_drinking_water_line = 0x7f0800aa;

  public static final int ic_edit_gray = 0x7f0800ab;

  public static final int ic_edit_white = 0x7f0800ac;

  public static final int ic_item_delete = 0x7f0800ad;

  public static final int ic_left_arrow = 0x7f0800af;

  public static final int ic_menu = 0x7f0800b3;

  public static final int ic_notify_prompt = 0x7f0800b8;

  public static final int ic_reset = 0x7f0800b9;

  public static final int ic_right_arrow = 0x7f0800ba;

  public static final int ic_setting = 0x7f0800bc;

  public static final int ic_share = 0x7f0800bd;

  public static final int ic_share_breakfast = 0x7f0800be;

  public static final int ic_share_calendar = 0x7f0800bf;

  public static final int ic_share_dinner = 0x7f0800c0;

  public static final int ic_share_lunch = 0x7f0800c1;

  public static final int ic_share_rainbow = 0x7f0800c2;

  public static final int ic_star = 0x7f0800c3;

  public static final int ic_water_target_add = 0x7f0800c4;

  public static final int ic_water_target_min = 0x7f0800c5;

  public static final int ic_weight_down = 0x7f0800c6;

  public static final int ic_weight_target_add = 0x7f0800c7;

  public static final int ic_weight_target_min = 0x7f0800c8;

  public static final int ic_weight_top = 0x7f0800c9;

  public static final int icon_cancel_x = 0x7f0800ca;

  /**
   * The white shapes come after icon_cancel_x in both name and value order, at 0x7f080120 to
   * 0x7f080122, well above the icon range.
   */
  public static final int white_oval_bg = 0x7f080120;

  public static final int white_round_corner_bg = 0x7f080121;

  public static final int white_top_round_corner_bg = 0x7f080122;

  private R$drawable() {
  }
}
