/*
 * Final class with no members, holding no state and offering no behavior.
 */
package app.loc.transfer;

public final class LocTransferHelper {
}
