package n3;

/**
 * Countdown settings read by CountdownManager: a positive durationSeconds wins over durationMinutes.
 */
public class CountdownConfig {
    public int durationSeconds;
    public int durationMinutes;
    public int endValue;
}
