package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: TraverseInfo.
 */
public class TraverseInfo {
}
