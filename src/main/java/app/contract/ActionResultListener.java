package app.contract;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * Action结果回调接口
 */
public interface ActionResultListener {
    
    /**
     * 处理Action结果
     * 
     * @param result Action结果对象
     */
    void onActionResult(ActionResult result);
}
