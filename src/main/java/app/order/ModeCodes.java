/*
 * Mode constants 0 to 2, each named after its value.
 */
package app.order;

/**
 * 模式
 */
public interface ModeCodes {
    int MODE_TWO = 2;
    int MODE_ONE = 1;
    int MODE_ZERO = 0;
}
