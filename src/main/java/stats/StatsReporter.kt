/*
 * Contract for reporting a keyed stats event with a map of info values.
 */
package stats

interface StatsReporter {
    fun report(key: String, info: Map<String, Any>)
}
