/*
 * Declares a contract whose implementations report one flag through isEnabled.
 */
package app.passport

interface PassportFeature {
    fun isEnabled(): Boolean
}
