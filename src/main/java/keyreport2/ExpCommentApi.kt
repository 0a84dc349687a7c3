/*
 * Declares two RPC calls for experience comments: one fetches configuration, and one submits a
 * comment. Each takes a parameter map and delivers its result through an RpcService callback.
 */
package keyreport2

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface ExpCommentApi {

    /**
     *  获取评价配置信息
     */
    fun fetchConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)

    /**
     *  提交评价信息
     */
    fun submitComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

}
