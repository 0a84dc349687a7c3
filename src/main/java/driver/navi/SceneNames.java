/*
 * Holds string names for driver navigation scenes such as waiting, pick-up, send-off, car-pool and
 * self-navigation, so callers compare against one shared constant instead of retyping the literal.
 */
package driver.navi;

/**
 * 司机端导航的场景名称
 */
public final class SceneNames {

    public static final String PROSPECT_WAIT_SCENE = "ProspectWaitScene";

    public static final String WAIT_SCENE = "WaitScene";

    public static final String SEND_OFF_SCENE = "SendOffScene";

    public static final String SEND_OFF_EX_SCENE = "SendOffExScene";

    public static final String CAR_POOL_WAIT_SCENE = "CarPoolWaitScene";

    public static final String CAR_POOL_TRIP_SCENE = "CarPoolTripScene";

    public static final String PROSPECT_TRIP_SCENE = "ProspectTripScene";

    public static final String PICK_UP_SCENE = "PickUpScene";

    public static final String PLAY_ORDER_SCENE = "PlayOrderScene";

    /**
     * Unlike the other values, this one does not end in Scene, so a suffix check on scene names
     * would not match it.
     */
    public static final String  HH_SFC_TRAVEL_DETAIL = "HHSfcTravelDetail";

    public static final String SELF_NAV_SCENE = "SelfNavScene";

}
