package app.hybrid.host

/**
 * Base of the hybrid page hosts; [HybridPageHost] extends it.
 */
open class HybridPageBase
