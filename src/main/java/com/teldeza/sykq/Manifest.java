/*
 * Holds the permission name string used for JPush message delivery as a constant.
 */
package com.teldeza.sykq;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.teldeza.sykq.js.permission.JPUSH_MESSAGE";
  }
}
