// Stand-in for the maker's push SDK listener key (com.didi.sdk.push.PushKey): a listener receives the
// messages whose key equals its own; a message key is made from its message type.
package com.didi.sdk.push;

public interface PushKey {

    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return new PushKey() {
                @Override
                public long generateKey() {
                    return msgType;
                }
            };
        }
    }
}
