/*
 * Shared integer status codes; CODE_ERROR and CODE_FAILURE both equal 260, so they can't be told
 * apart.
 */
package app.driver;

public class ResultCode {
  public static final int CODE_SUCCESS = 1000;
  public static final int CODE_INFO = 258;
  public static final int CODE_WARNING = 259;
  public static final int CODE_ERROR = 260;

  public static final int CODE_PORT = 30023;

  /**
   * Equals CODE_ERROR, so using both as case labels in one switch will not compile.
   */
  public static final int CODE_FAILURE = 260;
}
