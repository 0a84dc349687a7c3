/*
 * Gate is active only while both the manual switch and the support flag derived from the velocity
 * are true.
 */
package app.gate;

import app.base.NavigationAttachResult;

public final class FeatureGate {

    public boolean enabled = true;
    public boolean versionSupported = true;

    public void update(final NavigationAttachResult result) {
        // A velocity of exactly 1.38 still passes.
        this.versionSupported = result.velocity >= 1.38f;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return this.enabled && this.versionSupported;
    }

}
