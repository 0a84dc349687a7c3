package app.sdk;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstraction for opening a stream from a name.
 */
public interface StreamOpener {
    /**
     * Open failures surface as IOException, which callers must catch or declare.
     */
    InputStream openStream(String path) throws IOException;
}
