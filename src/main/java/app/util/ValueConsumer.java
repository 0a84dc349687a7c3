/*
 * Single-method callback that takes one T and returns nothing; usable as a lambda target.
 */
package app.util;

/**
 * 接口型消费者
 * */
@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
