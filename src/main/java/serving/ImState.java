/*
 * Serializable holder of an IM status number; only the value 4 is named, as STATUS_SERVING.
 */
package serving;

import java.io.Serializable;

/**
 * 当前订单的 IM 状态；status 为 4 表示服务中
 */
public class ImState implements Serializable {

    public static final int STATUS_SERVING = 4;

    public int status;

    public ImState(int status) {
        this.status = status;
    }
}
