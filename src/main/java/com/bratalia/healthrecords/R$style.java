/*
 * Names style and theme resources as int handles, which Android's setTheme and themed Dialog
 * constructors accept. Theme_ variants add underscore-separated suffixes to one shared prefix.
 */
package com.bratalia.healthrecords;

public final class R$style {
  public static final int Base_Theme_IDOHealthRecords = 0x7f110057;

  public static final int DialogAnimStyle = 0x7f11011e;

  public static final int FullScreenTheme = 0x7f110120;

  public static final int MyDialogStyle = 0x7f110135;

  public static final int MyPopwin_anim = 0x7f110136;

  public static final int Theme_IDOHealthRecords = 0x7f110226;

  public static final int Theme_IDOHealthRecords_AppBarOverlay = 0x7f110227;

  public static final int Theme_IDOHealthRecords_PopupOverlay = 0x7f110228;

  public static final int Theme_IDOHealthRecords_Share = 0x7f110229;

  public static final int TranslucentTheme = 0x7f1102e3;

  private R$style() {
  }
}
