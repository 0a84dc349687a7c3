package app.sdk;

import android.os.Bundle;

/**
 * Abstraction for providing Android Bundle extras.
 */
public interface ExtrasProvider {
    Bundle getExtras();
}
