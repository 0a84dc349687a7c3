// Stand-in for the maker's push protocol message (com.didi.sdk.protobuf.PushMsg): a Wire 1.x message
// whose p_id identifies a pushed app message.
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class PushMsg extends Message {

    public static final Long DEFAULT_P_ID = 0L;

    @ProtoField(tag = 1, type = INT64)
    public final Long p_id;

    private PushMsg(Builder builder) {
        this.p_id = builder.p_id;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof PushMsg && equals(p_id, ((PushMsg) other).p_id));
    }

    @Override
    public int hashCode() {
        return p_id != null ? p_id.hashCode() : 0;
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;

        public Builder() {
        }

        public Builder p_id(Long pid) {
            this.p_id = pid;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
