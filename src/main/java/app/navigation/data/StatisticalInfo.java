package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: StatisticalInfo.
 */
public class StatisticalInfo {
}
