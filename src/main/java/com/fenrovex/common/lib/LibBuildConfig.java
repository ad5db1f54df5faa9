/*
 * Fixed build constants for the library: a release build, with debug and logging both turned off.
 */
package com.fenrovex.common.lib;

public final class LibBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrovex.common.lib";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_ENABLED = false;
}
