/*
 * Level constants 0 to 2, each named after its value.
 */
package app.order;

/**
 * 等级
 */
public interface LevelCodes {
    int LEVEL_TWO = 2;
    int LEVEL_ONE = 1;
    int LEVEL_ZERO = 0;
}
