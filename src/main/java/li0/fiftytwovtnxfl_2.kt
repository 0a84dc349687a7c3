/*
 * Declares an empty internal interface marked as available since Kotlin 1.3.
 */
package li0

@SinceKotlin("1.3")
internal interface fiftytwovtnxfl_2
