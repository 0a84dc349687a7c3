package transfer;

import java.util.Map;

/**
 * Added via TransferManager.addResultCallback, which does nothing when no backend is loaded.
 */
public interface ResultCallback {
    /**
     * 接收结果
     * @param code 结果码
     * @param payload 结果数据
     */
    void onResult(int code, Map<String, String> payload);
}
