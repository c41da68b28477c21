/*
 * Names the app's color resources as int handles: neutral tones, a primary/secondary theme set,
 * and hue families with deep and text variants.
 */
package com.bratalia.healthrecords;

public final class R$color {
  public static final int black = 0x7f060021;

  public static final int black_text = 0x7f060022;

  public static final int blue = 0x7f060023;

  public static final int blue_deep = 0x7f060024;

  public static final int blue_deep_text = 0x7f060025;

  public static final int brown = 0x7f06002c;

  /**
   * The colorOn*, colorPrimary* and colorSecondary* handles are six consecutive values, 0x7f060035
   * to 0x7f06003a, in name order.
   */
  public static final int colorOnPrimary = 0x7f060035;

  public static final int colorOnSecondary = 0x7f060036;

  public static final int colorPrimary = 0x7f060037;

  public static final int colorPrimaryVariant = 0x7f060038;

  public static final int colorSecondary = 0x7f060039;

  public static final int colorSecondaryVariant = 0x7f06003a;

  public static final int gray_color = 0x7f060069;

  public static final int gray_color_two = 0x7f06006a;

  public static final int green = 0x7f06006b;

  public static final int green_deep = 0x7f06006c;

  public static final int green_deep_text = 0x7f06006d;

  public static final int green_deep_text_two = 0x7f06006e;

  public static final int green_text = 0x7f06006f;

  /**
   * main_bg (0x7f06020e) sits far from its neighbours 0x7f06006f and 0x7f0602e4. So a color handle
   * can never be computed by adding an offset to another one.
   */
  public static final int main_bg = 0x7f06020e;

  public static final int orange = 0x7f0602e4;

  public static final int orange_two = 0x7f0602e5;

  public static final int pink = 0x7f0602e6;

  public static final int red = 0x7f0602ef;

  public static final int text_gray_color = 0x7f0602fc;

  public static final int white = 0x7f0602ff;

  public static final int yellow = 0x7f060300;

  private R$color() {
  }
}
