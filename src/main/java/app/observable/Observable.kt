/*
 * Lets observers watch a value of type T, which may be null.
 */
package app.observable

/**
 * 观察模式
 */
interface Observable<T> {

    fun getValue(): T?

    fun addObserver(observer: Observer)

    fun removeObserver(observer: Observer)

}
