/*
 * Holds the single int handle for the file_paths XML resource.
 */
package com.bratalia.healthrecords;

public final class R$xml {
  public static final int file_paths = 0x7f130000;

  private R$xml() {
  }
}
