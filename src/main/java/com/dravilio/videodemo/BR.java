package com.dravilio.videodemo;

/**
 * A convenient access to all binding classes.
 */
public class BR {
  /**
   * Id zero is the data binding id that stands for all properties.
   */
  public static final int _all = 0;
}
