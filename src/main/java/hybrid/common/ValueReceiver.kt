/*
 * Callback interface that takes one value of type T through onReceiveValue.
 */
package hybrid.common

interface ValueReceiver<T> : Handle {
    fun onReceiveValue(value: T);
}
