/*
 * Read-only view of media format values, looked up by string key.
 */
package mediatrack;

public interface MediaFormatAccessor {

    String KEY_MIME = "mime";
    String KEY_WIDTH = "width";
    String KEY_HEIGHT = "height";

    int getInteger(String name);
    String getString(String name);
}
