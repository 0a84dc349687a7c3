package app.map2;

/**
 * The UI settings of a map (gestures, controls).
 */
public interface UiSettingsDelegate extends Delegate {
}
