package works;

/**
 * 空标记
 */
public final class EmptyMarker {
}
