/*
 * Returns a random Integer from 0 to 65535 inclusive, using a new Random on each call.
 */
package com.jalneno.util;

import java.util.Random;

public class IntegerUtils {

  public static Integer get16BitRandomInteger() {
    return new Random().nextInt(65536);
  }
}
