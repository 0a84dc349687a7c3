/*
 * Declares a concrete host class that inherits everything from HybridPageBase and adds no members.
 */
package app.hybrid.host

class HybridPageHost : HybridPageBase()
