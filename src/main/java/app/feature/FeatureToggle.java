/*
 * Declares a single check that reports whether something is switched on.
 */
package app.feature;

import uz.ApiMarker;

@ApiMarker
public interface FeatureToggle {

    boolean isEnabled();
}
