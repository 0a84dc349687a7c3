/*
 * Holds mutable static signing settings; maxAmount stays 0.0 until some code assigns it.
 */
package app.sign.config;

public class SignConfig {

  public static double defaultAmount = 20.0;

  /**
   * 10 minutes, in milliseconds.
   */
  public static long timeoutMillis = 600_000L;

  public static final int maxConcurrentRequests = 8;

  public static double maxAmount;
}
