package app.meta

/**
 * Converts values of type [T]; named as the adapter of a [Tagged] element.
 */
interface TypeAdapter<T>
