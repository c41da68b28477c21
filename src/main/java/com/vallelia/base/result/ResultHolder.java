package com.vallelia.base.result;

import support.ResultMap;

public abstract class ResultHolder {
  /**
   * One registry shared by every holder; it stays null until something assigns it.
   */
  public static ResultMap registry;
}
