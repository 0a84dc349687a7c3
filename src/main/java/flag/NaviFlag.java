package flag;

/**
 * Navigation contract type: NaviFlag.
 */
public class NaviFlag {
}
