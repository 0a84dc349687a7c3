/*
 * Interface for a pluggable component that reports whether it is enabled.
 */
package app.spi;

import uz.ApiMarker;

@ApiMarker
public interface ApolloSpi {

    boolean isEnabled();
}
