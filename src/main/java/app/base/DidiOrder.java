package app.base;

/**
 * Navigation contract type: DidiOrder.
 */
public class DidiOrder {
}
