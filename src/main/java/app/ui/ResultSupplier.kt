/*
 * Function type whose invoke takes no arguments and returns an R.
 */
package app.ui

interface ResultSupplier<R> : Function<R> {
    operator fun invoke(): R
}
