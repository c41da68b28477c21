/*
 * Integer ids for the data-binding variables and properties of the app's layouts, one constant per
 * name. Bindings compare these ids in setVariable and pass them to notifyPropertyChanged. After
 * _all, the ids follow the names in ASCII order, so a capitalised name sorts before an underscored
 * one: breakfastHeat gets 2 and breakfast_adapter gets 3.
 */
package com.bratalia.healthrecords;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * Id 0 stands for every property at once, so a change reported with it refreshes all bound
   * values.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int breakfastHeat = 2;

  public static final int breakfast_adapter = 3;

  public static final int calendarMonthListener = 4;

  public static final int calendarSelectListener = 5;

  public static final int categoryAdapter = 6;

  public static final int changeListener = 7;

  public static final int changeNum = 8;

  public static final int chartCallBack = 9;

  public static final int clickProxy = 10;

  public static final int color = 11;

  public static final int date = 12;

  public static final int dietListener = 13;

  public static final int dinnerHeat = 14;

  public static final int dinner_adapter = 15;

  public static final int editorActionListener = 16;

  public static final int g = 17;

  public static final int infoAdapter = 18;

  /**
   * The food row routes this id to setDietSelected, which drives the visibility of its badge.
   */
  public static final int isShow = 19;

  public static final int listener = 20;

  public static final int longClickRepeatListener = 21;

  public static final int lunchHeat = 22;

  public static final int lunch_adapter = 23;

  public static final int msg = 24;

  /**
   * The food row routes this id to setDietName, its title text.
   */
  public static final int name = 25;

  public static final int noChange = 26;

  public static final int note = 27;

  /**
   * The water row routes this id to setValue, its amount text, not to a field named num.
   */
  public static final int num = 28;

  /**
   * The food row routes this id to setDietHeatAndPortion, its detail text.
   */
  public static final int numK = 29;

  public static final int rid = 30;

  public static final int showBreakfast = 31;

  public static final int showClean = 32;

  public static final int showDinner = 33;

  public static final int showLunch = 34;

  public static final int showMenu = 35;

  public static final int state = 36;

  public static final int time = 37;

  public static final int valueChangedListener = 38;

  public static final int waterAdapter = 39;

  public static final int weightAdapter = 40;
}
