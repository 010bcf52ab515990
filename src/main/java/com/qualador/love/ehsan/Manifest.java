/*
 * Exposes one custom permission name, prefixed with the app package, as a compile-time string
 * constant.
 */
package com.qualador.love.ehsan;

public final class Manifest {
  public static final class permission {
    public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.qualador.love.ehsan.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
  }
}
