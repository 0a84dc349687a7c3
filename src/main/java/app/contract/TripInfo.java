/*
 * A contract that exposes a trip's order, search and driver identifiers as strings.
 */
package app.contract;

public interface TripInfo {
    String getOrderId();
    String getSearchId();
    String getDriverId();
}
