package app.sdk;

import java.io.File;

/**
 * Simple abstraction over a files directory.
 */
public interface FileStorage {
    File getDirectory();

    File[] listFiles();
}
