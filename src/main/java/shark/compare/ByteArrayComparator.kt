/*
 * Orders two fixed-size entries at given indices in byte arrays.
 */
package shark.compare

interface ByteArrayComparator {

    fun compareEntries(
        entrySize: Int,
        o1Array: ByteArray,
        o1Index: Int,
        o2Array: ByteArray,
        o2Index: Int
    ): Int
}
