package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: DidiOrder.
 */
public class DidiOrder {
}
