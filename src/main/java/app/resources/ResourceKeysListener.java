/*
 * Callback taking a single ResourceKeys argument, annotated as never null.
 */
package app.resources;

import androidx.annotation.NonNull;

public interface ResourceKeysListener {
    void accept(@NonNull ResourceKeys keys);
}
