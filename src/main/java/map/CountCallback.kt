/*
 * Receives a single integer count reported back to the implementer.
 */
package map

interface CountCallback {
    
    fun onCount(count: Int)
}
