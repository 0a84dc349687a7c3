// Stand-in for the maker's push SDK client (com.didi.sdk.push.PushClient): holds the connection
// option (token) and hands each received message to the PushReceiveListener providers registered in
// META-INF/services whose PushKey matches the message type.
package com.didi.sdk.push;

import tz.ServiceLoader;

public final class PushClient {

    private static final PushClient CLIENT = new PushClient();

    private final Option option = new Option();

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    /** Delivers a received message to the matching listeners. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void dispatch(ByteArrayPushResponse response) {
        for (PushReceiveListener listener : ServiceLoader.load(PushReceiveListener.class)) {
            if (!(listener instanceof PushKey)
                    || ((PushKey) listener).generateKey() == PushKey.Creator.createPushMsgKey(response.getMsgType()).generateKey()) {
                listener.onReceive(response);
            }
        }
    }

    public static final class Option {
        private volatile String token = "";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token == null ? "" : token;
        }
    }
}
