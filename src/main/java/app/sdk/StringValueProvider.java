package app.sdk;

/**
 * A provider that returns a String value on demand.
 */
public interface StringValueProvider {
    String getValue();
}
