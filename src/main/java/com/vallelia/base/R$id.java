/*
 * Declares two fixed integer id constants; the private constructor blocks instantiation.
 */
package com.vallelia.base;

public final class R$id {
  private R$id() {
  }

  public static final int qmui_click_debounce_action = 0x7f09021f;

  public static final int qmui_click_timestamp = 0x7f090220;
}
