package app.contract;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * 动作结果转换器接口
 */
public interface ActionResultConverter {

    /**
     * 将Action结果转换为ActionExecResult
     * 
     * @param actionResult Action结果
     * @return 转换后的执行结果
     */
    ActionExecResult convert(ActionResult actionResult);
}
