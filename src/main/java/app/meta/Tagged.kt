/*
 * Repeatable annotation for classes or properties, dropped after compilation; P must accept T.
 */
package app.meta

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Tagged<T, P : TypeAdapter<in T>>
