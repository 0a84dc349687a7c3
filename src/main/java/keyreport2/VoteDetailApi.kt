/*
 * Declares one RPC call that fetches event vote details from a parameter map and delivers them
 * through a callback.
 */
package keyreport2

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface VoteDetailApi {

    fun fetchVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
