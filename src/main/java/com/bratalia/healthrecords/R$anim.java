/*
 * Holds int handles for four animation resources: a scale in/out pair for dialogs and a pop
 * enter/out pair.
 */
package com.bratalia.healthrecords;

public final class R$anim {
  public static final int base_dialog_scale_in = 0x7f01000c;

  public static final int base_dialog_scale_out = 0x7f01000d;

  public static final int pop_enter_anim = 0x7f01002e;

  public static final int pop_out_anim = 0x7f01002f;

  private R$anim() {}
}
