/*
 * Forwards every PushApi call to one implementation obtained when the object is built, giving
 * callers a single access point through getInstance. Each method checks the delegate for null
 * first: void methods then do nothing, methods returning BigInteger, String or PushCallback return
 * null, and boolean queries return false. No state is kept here beyond the delegate, so listener
 * bookkeeping, connection state and any call order rules belong to the implementation.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import tz.ServiceLoader;

public final class PushFacade implements PushApi {

    /**
     * Set once in the constructor and never reassigned; it is null when the lookup yields nothing,
     * which is why every method guards on it.
     */
    public final PushApi delegate;

    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this class, and JVM
     * class initialization runs that exactly once even if several threads call getInstance at the
     * same time.
     */
    public static final class InstanceHolder{
        public static final PushFacade INSTANCE = new PushFacade();
    }

    /**
     * The constructor is public, so code can still create extra facades; each one runs its own
     * lookup instead of sharing the singleton's delegate.
     */
    public PushFacade() {
        // The cast throws ClassCastException if the lookup returns an object that is not a
        // PushApi; a null result passes the cast and leaves the facade doing nothing.
        delegate = (PushApi) ServiceLoader.load(PushApi.class).get();
    }

    @Override
    public final void setPushCallback(PushCallback callback) {
        if (delegate != null) {
            delegate.setPushCallback(callback);
        }
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final void addConnectionListener(IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.addConnectionListener(listener);
        }
    }

    @Override
    public final void setUserId(String userId) {
        if (delegate != null) {
            delegate.setUserId(userId);
        }
    }

    @Override
    public final void addDataListener(AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.addDataListener(listener);
        }
    }

    @Override
    public final BigInteger sendBinaryMsg(int type, BinaryMsg msg) {
        // Without a delegate no message is sent and null is returned in place of a BigInteger, so
        // callers must null-check the result of every send method.
        return delegate != null ? delegate.sendBinaryMsg(type, msg) : null;
    }

    @Override
    public final void addStateListener(PushStateListener listener) {
        if (delegate != null) {
            delegate.addStateListener(listener);
        }
    }

    @Override
    public final void init() {
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public final BigInteger sendMessage(int type, Message message) {
        return delegate != null ? delegate.sendMessage(type, message) : null;
    }

    @Override
    public final boolean isConnected() {
        // Reports false instead of throwing when there is no implementation; isRunning and
        // isActive use the same fallback, so a missing implementation looks like a disconnected,
        // idle push.
        return delegate != null ? delegate.isConnected() : false;
    }

    @Override
    public final void addMessageListener(MessageHandler<?> handler) {
        if (delegate != null) {
            delegate.addMessageListener(handler);
        }
    }

    @Override
    public final boolean isRunning() {
        return delegate != null ? delegate.isRunning() : false;
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final String getPushToken(Context context, String key) {
        // Returns null when no implementation exists, which callers cannot tell apart from an
        // implementation that returns null for this key.
        return delegate != null ? delegate.getPushToken(context, key) : null;
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void removeConnectionListener(IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.removeConnectionListener(listener);
        }
    }

    @Override
    public final void setDebugMode(boolean debug) {
        if (delegate != null) {
            delegate.setDebugMode(debug);
        }
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final void addPushMessageHandler(MessageChannel channel) {
        if (delegate != null) {
            delegate.addPushMessageHandler(channel);
        }
    }

    @Override
    public final void removeMessageListener(MessageHandler<?> handler) {
        if (delegate != null) {
            delegate.removeMessageListener(handler);
        }
    }

    @Override
    public final void removePushMessageHandler(MessageChannel channel) {
        if (delegate != null) {
            delegate.removePushMessageHandler(channel);
        }
    }

    @Override
    public final void setLogEnabled(boolean enabled) {
        if (delegate != null) {
            delegate.setLogEnabled(enabled);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public final PushCallback getPushCallback() {
        // Null here can mean either that no implementation exists or that the implementation has
        // no callback to return.
        return delegate != null ? delegate.getPushCallback() : null;
    }

    @Override
    public final BigInteger sendTypedMessage(MsgType type, Message message) {
        return delegate != null ? delegate.sendTypedMessage(type, message) : null;
    }

    @Override
    public final void removeStateListener(PushStateListener listener) {
        if (delegate != null) {
            delegate.removeStateListener(listener);
        }
    }

    @Override
    public final BigInteger sendBytes(int type, byte[] data) {
        return delegate != null ? delegate.sendBytes(type, data) : null;
    }

    @Override
    public final void removeDataListener(AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.removeDataListener(listener);
        }
    }

    @Override
    public final boolean isActive() {
        return delegate != null ? delegate.isActive() : false;
    }

    @Override
    public final void clearCache() {
        if (delegate != null) {
            delegate.clearCache();
        }
    }

    @Override
    public final void release() {
        // Forwarded as is; the facade keeps its delegate afterwards, so later calls still reach
        // the released implementation.
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void startPush() {
        if (delegate != null) {
            delegate.startPush();
        }
    }

    @Override
    public final void stopPush() {
        if (delegate != null) {
            delegate.stopPush();
        }
    }

    /**
     * Returns the same holder instance on every call; the first call triggers construction and
     * therefore the delegate lookup.
     */
    public static final PushFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
