package navdata;

/**
 * 导航数据
 */
public class NavData {
    /**
     * 路况信息
     */
    public static class TrafficInfo {
        public int status;
        public String text;
    }
}
