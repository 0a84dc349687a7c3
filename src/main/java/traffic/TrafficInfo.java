package traffic;

/**
 * Navigation contract type: TrafficInfo.
 */
public class TrafficInfo {
}
