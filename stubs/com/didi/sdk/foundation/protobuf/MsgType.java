// Stand-in for the maker's push protocol message-type enum (com.didi.sdk.foundation.protobuf.MsgType),
// a Wire ProtoEnum whose value is the numeric message type.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    /** App push message sent down to the driver. */
    kMsgTypeAppPushMessageReq(260);

    public final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
