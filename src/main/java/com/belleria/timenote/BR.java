package com.belleria.timenote;

/**
 * BR of the compile module
 */
public class BR {
  /**
   * Field id 0 means all properties; a change with it rebinds everything.
   */
  public static final int _all = 0;
}
