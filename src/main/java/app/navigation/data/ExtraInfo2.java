package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: ExtraInfo2.
 */
public class ExtraInfo2 {
}
