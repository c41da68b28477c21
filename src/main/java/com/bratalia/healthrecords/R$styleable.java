/*
 * Ties each custom attribute set to positions in an int array. An array (ArcSeekBar, RuleView,
 * SwipeLayout, SwipeMenuRecyclerView) lists R$attr handles, and each prefixed constant gives the
 * index of one handle within it. Android's obtainStyledAttributes takes such an array and returns
 * a TypedArray read at these indices. So an index constant and its array slot must always name the
 * same attribute.
 */
package com.bratalia.healthrecords;

public final class R$styleable {
  /**
   * Index 0 reads 0x7f040038, the value of R$attr.arcAllowableOffsets. The ArcSeekBar indices run
   * 0 to 31 to match the array's 32 entries.
   */
  public static final int ArcSeekBar_arcAllowableOffsets = 0;

  public static final int ArcSeekBar_arcBlockAngle = 1;

  public static final int ArcSeekBar_arcDuration = 2;

  public static final int ArcSeekBar_arcEnabledDrag = 3;

  public static final int ArcSeekBar_arcEnabledSingle = 4;

  public static final int ArcSeekBar_arcLabelPaddingBottom = 5;

  public static final int ArcSeekBar_arcLabelPaddingLeft = 6;

  public static final int ArcSeekBar_arcLabelPaddingRight = 7;

  public static final int ArcSeekBar_arcLabelPaddingTop = 8;

  public static final int ArcSeekBar_arcLabelText = 9;

  public static final int ArcSeekBar_arcLabelTextColor = 10;

  public static final int ArcSeekBar_arcLabelTextSize = 11;

  public static final int ArcSeekBar_arcLabelTextUn = 12;

  /**
   * arcMax is index 13 and arcNormalColor index 14. Slots 13 and 14 of the array hold 0x7f040045
   * and 0x7f040047, the two R$attr values, with no slot between them.
   */
  public static final int ArcSeekBar_arcMax = 13;

  public static final int ArcSeekBar_arcNormalColor = 14;

  public static final int ArcSeekBar_arcProgress = 15;

  public static final int ArcSeekBar_arcProgressColor = 16;

  public static final int ArcSeekBar_arcShowLabel = 17;

  public static final int ArcSeekBar_arcShowThumb = 18;

  public static final int ArcSeekBar_arcShowTick = 19;

  public static final int ArcSeekBar_arcStartAngle = 20;

  public static final int ArcSeekBar_arcStrokeCap = 21;

  public static final int ArcSeekBar_arcStrokeWidth = 22;

  public static final int ArcSeekBar_arcSweepAngle = 23;

  public static final int ArcSeekBar_arcThumbColor = 24;

  public static final int ArcSeekBar_arcThumbRadius = 25;

  public static final int ArcSeekBar_arcThumbRadiusEnlarges = 26;

  public static final int ArcSeekBar_arcThumbStrokeWidth = 27;

  public static final int ArcSeekBar_arcTickOffsetAngle = 28;

  public static final int ArcSeekBar_arcTickPadding = 29;

  public static final int ArcSeekBar_arcTickSplitAngle = 30;

  public static final int ArcSeekBar_arcTickStrokeWidth = 31;

  /**
   * RuleView indices restart at 0, and RuleView_gv_currentValue = 0 reads 0x7f04024f. Indices 12
   * to 18 read the zjun_ handles 0x7f040580 to 0x7f040586.
   */
  public static final int RuleView_gv_currentValue = 0;

  public static final int RuleView_gv_gradationGap = 1;

  public static final int RuleView_gv_gradationNumberGap = 2;

  public static final int RuleView_gv_gradationUnit = 3;

  public static final int RuleView_gv_indicatorLineLen = 4;

  public static final int RuleView_gv_longGradationLen = 5;

  public static final int RuleView_gv_longLineWidth = 6;

  public static final int RuleView_gv_maxValue = 7;

  public static final int RuleView_gv_minValue = 8;

  public static final int RuleView_gv_numberPerCount = 9;

  public static final int RuleView_gv_shortGradationLen = 10;

  public static final int RuleView_gv_shortLineWidth = 11;

  public static final int RuleView_zjun_bgColor = 12;

  public static final int RuleView_zjun_gradationColor = 13;

  public static final int RuleView_zjun_indicatorLineColor = 14;

  public static final int RuleView_zjun_indicatorLineWidth = 15;

  public static final int RuleView_zjun_textColor = 16;

  public static final int RuleView_zjun_textSize = 17;

  public static final int RuleView_zjun_top_line = 18;

  /**
   * SwipeLayout indices 0 to 2 cover the array's three slots; index 2 reads 0x7f0403df,
   * R$attr.preview.
   */
  public static final int SwipeLayout_autoClose = 0;

  public static final int SwipeLayout_designer = 1;

  public static final int SwipeLayout_preview = 2;

  public static final int SwipeMenuRecyclerView_enableTouchAlways = 0;

  public static final int[] ArcSeekBar = {
      0x7f040038, 0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d, 0x7f04003e, 0x7f04003f, 0x7f040040,
      0x7f040041, 0x7f040042, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a,
      0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052, 0x7f040053,
      0x7f040054, 0x7f040055, 0x7f040056, 0x7f040057, 0x7f040058
  };

  public static final int[] RuleView = {
      0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
      0x7f040258, 0x7f040259, 0x7f04025a, 0x7f040580, 0x7f040581, 0x7f040582, 0x7f040583, 0x7f040584, 0x7f040585,
      0x7f040586
  };

  public static final int[] SwipeLayout = { 0x7f04005c, 0x7f0401b5, 0x7f0403df };

  /**
   * SwipeMenuRecyclerView has one entry, so 0 is its only valid index.
   */
  public static final int[] SwipeMenuRecyclerView = { 0x7f0401df };

  private R$styleable() {
  }
}
