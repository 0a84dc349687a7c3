package icon;

/**
 * An icon a map marker shows.
 */
public class Icon {
}
