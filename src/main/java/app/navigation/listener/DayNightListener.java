package app.navigation.listener;

/**
 * Navigation engine listener: DayNightListener.
 */
public interface DayNightListener {
}
