/*
 * Receives camera info, text messages, detection output as raw bytes with a parsed result bean,
 * and errors.
 */
package callback;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface CameraCallback {
    void onCameraInfo(OneSdkCameraInfo cameraInfo);
    void onMessage(String message);
    @Nullable
    void onDetectResult(byte[] result, DetectResultBean detectResultBean);
    void onError(Throwable e);
}
