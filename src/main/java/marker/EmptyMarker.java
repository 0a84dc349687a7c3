package marker;

/**
 * 空标记
 */
public final class EmptyMarker {
}
