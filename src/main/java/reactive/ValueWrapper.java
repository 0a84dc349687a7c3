/*
 * Flowable base that carries one value, possibly null, fixed at construction and read through
 * getValue.
 */
package reactive;

import io.reactivex.annotations.Nullable;
import io.reactivex.Flowable;

public abstract class ValueWrapper<K, T> extends Flowable<T> {
    public final K value;

    public ValueWrapper(@Nullable K v) {
        value = v;
    }

    @Nullable
    public K getValue() {
        return value;
    }
}
