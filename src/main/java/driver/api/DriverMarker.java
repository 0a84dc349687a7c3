/*
 * Empty interface that carries the ApiMarker annotation and declares no methods.
 */
package driver.api;

import uz.ApiMarker;

@ApiMarker
public interface DriverMarker {

}
