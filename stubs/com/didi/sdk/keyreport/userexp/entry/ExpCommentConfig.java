// Stand-in for the key-report SDK's experience-comment reply type (ExpCommentConfig); the RPC contract
// keyreport2.ExpCommentApi only names it, no member is read.
package com.didi.sdk.keyreport.userexp.entry;

public class ExpCommentConfig {
}
