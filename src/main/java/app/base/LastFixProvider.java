/*
 * Supplies the most recent LocationFix whenever a caller asks for one.
 */
package app.base;

public interface LastFixProvider {
    LocationFix getLastFix();
}
