package app.feature;

import app.annotation.ApiMarker;

/**
 * Contract holds a single boolean query; callers receive no arguments or context.
 */
@ApiMarker
public interface FeatureToggle {

    boolean isEnabled();
}
