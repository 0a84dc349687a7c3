/*
 * An empty final class whose only member is the implicit public constructor.
 */
package app.config3;

public final class Config49 {
}
