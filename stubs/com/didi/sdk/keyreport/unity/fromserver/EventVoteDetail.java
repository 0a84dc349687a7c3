// Stand-in for the key-report SDK's event vote-detail reply; the RPC contract
// keyreport2.VoteDetailApi only names it, no member is read.
package com.didi.sdk.keyreport.unity.fromserver;

public class EventVoteDetail {
}
