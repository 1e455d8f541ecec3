/*
 * Declares one permission-name string constant inside a nested permission class.
 */
package com.sollevio.hininhao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.sollevio.hininhao.permission.JPUSH_MESSAGE"
    ;
  }
}
