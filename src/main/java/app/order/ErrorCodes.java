/*
 * Integer error codes, each named after its own value.
 */
package app.order;

/**
 * 错误码
 */
public interface ErrorCodes {
    int CODE_FOUR = 4;
    int CODE_TWO = 2;
    int CODE_ONE = 1;
    int CODE_2011 = 2011;
    int CODE_NEG_TWO = -2;
    int CODE_1025 = 1025;
}
