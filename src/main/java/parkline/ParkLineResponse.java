package parkline;

/**
 * 终点停车线接口的返回：errno 为 0 表示成功。
 */
public class ParkLineResponse {
    public int errno;
    public String errmsg;
}
