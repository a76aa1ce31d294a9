package com.belleria.base;

/**
 * BR of the compile module
 */
public class BR {
  /**
   * Id 0 stands for every bindable property, so notifying it refreshes all bindings.
   */
  public static final int _all = 0;
}
