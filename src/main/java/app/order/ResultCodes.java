/*
 * Integer result codes, each named after its value; 2011 is also in ErrorCodes.
 */
package app.order;

/**
 * 结果码
 */
public interface ResultCodes {
    int CODE_FIVE = 5;

    int CODE_FOUR = 4;

    int CODE_TWO = 2;

    int CODE_TWELVE = 12;

    int CODE_EIGHT = 8;

    int CODE_ONE = 1;

    int CODE_ELEVEN = 11;

    int CODE_2011 = 2011;

    int CODE_SEVEN = 7;
}
