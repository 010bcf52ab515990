/*
 * Attaches a suppressed exception to a primary one by looking up addSuppressed at call time, so a
 * missing method or any invocation error is swallowed and nothing is recorded.
 */
package com.google.android.gms.internal.gcm;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.lang.reflect.Method;

/**
 * Calls Throwable.addSuppressed reflectively and ignores any failure.
 */
@SynthesizedClassV2(apiLevel = -2, kind = 28, versionHash = "3f190e5f9a80d0f7670193e4f99ebcadd7b320b2de7ca36da081fdb272840838")
public final class zzv$$ExternalSyntheticBackport0 {
  public static void m(final Throwable throwable, final Throwable suppressed) {
    try {
      final Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(throwable, suppressed);
    } catch (Exception exception) {}
  }
}
