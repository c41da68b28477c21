/*
 * Declares int handles for custom XML attributes. Each handle here also appears by value in one of
 * R$styleable's four attribute arrays. The arc group goes to ArcSeekBar, the gv_ and zjun_ groups
 * to RuleView, autoClose, designer and preview to SwipeLayout, and enableTouchAlways to
 * SwipeMenuRecyclerView. A handle here and its array entry must stay equal for an index read to
 * reach the right attribute.
 */
package com.bratalia.healthrecords;

/**
 * These are compile-time int constants, so Java copies their values into every class that reads
 * them, and a changed value reaches callers only when those callers are rebuilt.
 */
public final class R$attr {
  public static final int arcAllowableOffsets = 0x7f040038;

  public static final int arcBlockAngle = 0x7f040039;

  public static final int arcDuration = 0x7f04003a;

  public static final int arcEnabledDrag = 0x7f04003b;

  public static final int arcEnabledSingle = 0x7f04003c;

  public static final int arcLabelPaddingBottom = 0x7f04003d;

  public static final int arcLabelPaddingLeft = 0x7f04003e;

  public static final int arcLabelPaddingRight = 0x7f04003f;

  public static final int arcLabelPaddingTop = 0x7f040040;

  public static final int arcLabelText = 0x7f040041;

  public static final int arcLabelTextColor = 0x7f040042;

  public static final int arcLabelTextSize = 0x7f040043;

  public static final int arcLabelTextUn = 0x7f040044;

  public static final int arcMax = 0x7f040045;

  /**
   * arcNormalColor follows arcMax in name order but is two above it in value.
   * R$styleable.ArcSeekBar holds 0x7f040045 then 0x7f040047 at indices 13 and 14, matching this
   * pair exactly.
   */
  public static final int arcNormalColor = 0x7f040047;

  public static final int arcProgress = 0x7f040048;

  public static final int arcProgressColor = 0x7f040049;

  public static final int arcShowLabel = 0x7f04004a;

  public static final int arcShowThumb = 0x7f04004b;

  public static final int arcShowTick = 0x7f04004c;

  public static final int arcStartAngle = 0x7f04004d;

  public static final int arcStrokeCap = 0x7f04004e;

  public static final int arcStrokeWidth = 0x7f04004f;

  public static final int arcSweepAngle = 0x7f040050;

  public static final int arcThumbColor = 0x7f040051;

  public static final int arcThumbRadius = 0x7f040052;

  public static final int arcThumbRadiusEnlarges = 0x7f040053;

  public static final int arcThumbStrokeWidth = 0x7f040054;

  public static final int arcTickOffsetAngle = 0x7f040055;

  public static final int arcTickPadding = 0x7f040056;

  public static final int arcTickSplitAngle = 0x7f040057;

  public static final int arcTickStrokeWidth = 0x7f040058;

  /**
   * autoClose, designer and preview are far apart in value (0x7f04005c, 0x7f0401b5, 0x7f0403df),
   * yet in that order they form the three-slot R$styleable.SwipeLayout array.
   */
  public static final int autoClose = 0x7f04005c;

  public static final int designer = 0x7f0401b5;

  public static final int enableTouchAlways = 0x7f0401df;

  /**
   * gv_currentValue through gv_shortLineWidth fill indices 0 to 11 of R$styleable.RuleView, in
   * this same order.
   */
  public static final int gv_currentValue = 0x7f04024f;

  public static final int gv_gradationGap = 0x7f040250;

  public static final int gv_gradationNumberGap = 0x7f040251;

  public static final int gv_gradationUnit = 0x7f040252;

  public static final int gv_indicatorLineLen = 0x7f040253;

  public static final int gv_longGradationLen = 0x7f040254;

  public static final int gv_longLineWidth = 0x7f040255;

  public static final int gv_maxValue = 0x7f040256;

  public static final int gv_minValue = 0x7f040257;

  public static final int gv_numberPerCount = 0x7f040258;

  public static final int gv_shortGradationLen = 0x7f040259;

  public static final int gv_shortLineWidth = 0x7f04025a;

  public static final int preview = 0x7f0403df;

  /**
   * The zjun_ handles continue the RuleView array at indices 12 to 18, although their values jump
   * from 0x7f04025a to 0x7f040580.
   */
  public static final int zjun_bgColor = 0x7f040580;

  public static final int zjun_gradationColor = 0x7f040581;

  public static final int zjun_indicatorLineColor = 0x7f040582;

  public static final int zjun_indicatorLineWidth = 0x7f040583;

  public static final int zjun_textColor = 0x7f040584;

  public static final int zjun_textSize = 0x7f040585;

  public static final int zjun_top_line = 0x7f040586;

  private R$attr() {
  }
}
