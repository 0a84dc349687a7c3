/*
 * Shared parent of the request interfaces here, whose one member returns an untyped, nullable tag.
 */
package hybrid.common

interface Handle {
    fun getTag(): Any?
}
