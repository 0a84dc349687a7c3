/*
 * Declares the contract for a push connection: lifecycle calls (init, connect and disconnect,
 * startPush and stopPush, pause and resume, reset, release), paired add and remove methods for
 * several listener kinds, four send methods that each return a BigInteger, and boolean status
 * queries. PushFacade implements it by forwarding every call to an implementation it looks up when
 * it is built.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import uz.ApiMarker;

@ApiMarker
public interface PushApi {

    void setPushCallback(@NonNull PushCallback callback);

    void connect();

    void disconnect();

    /**
     * Listener parameters on the add and remove methods are marked nullable, so implementations
     * are expected to accept null.
     */
    void addConnectionListener(@Nullable IConnectionRspListener listener);

    void setUserId(String userId);

    void addDataListener(@Nullable AbsPushRcvDataListener listener);

    /**
     * The send methods take either a numeric type or, in sendTypedMessage, a MsgType, and return a
     * BigInteger; PushFacade returns null from all of them when it has no implementation.
     */
    BigInteger sendBinaryMsg(int type, BinaryMsg msg);

    void addStateListener(@Nullable PushStateListener listener);

    void init();

    BigInteger sendMessage(int type, Message message);

    boolean isConnected();

    void addMessageListener(@Nullable MessageHandler<?> handler);

    boolean isRunning();

    void reset();

    String getPushToken(Context context, String key);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void removeConnectionListener(@Nullable IConnectionRspListener listener);

    void setDebugMode(boolean debug);

    void pause();

    void resume();

    void addPushMessageHandler(@Nullable MessageChannel channel);

    void removeMessageListener(@Nullable MessageHandler<?> handler);

    void removePushMessageHandler(@Nullable MessageChannel channel);

    void setLogEnabled(boolean enabled);

    void handleIntent(Intent intent);

    /**
     * Marked nullable, so callers must check the result; PushFacade also returns null here when it
     * has no implementation.
     */
    @Nullable
    PushCallback getPushCallback();

    BigInteger sendTypedMessage(MsgType type, Message message);

    void removeStateListener(@Nullable PushStateListener listener);

    BigInteger sendBytes(int type, byte[] data);

    void removeDataListener(@Nullable AbsPushRcvDataListener listener);

    boolean isActive();

    void clearCache();

    void release();

    void startPush();

    void stopPush();

    /**
     * Fields of an interface are implicitly public static final, so these are compile-time
     * constants copied into the code that uses them; changing a value means recompiling those
     * callers.
     */
    public interface PushCode {
        int code0 = 0;

        int code1 = 1;

        int code2 = 2;

        int code3 = 3;

        int code4 = 4;

        int code13 = 13;

        int code22 = 22;

        int code35 = 35;

        int code54 = 54;

        int code111 = 111;

        int code114 = 114;

        int code301 = 301;

        int code303 = 303;

        int code202 = 202;

        int code2000 = 2000;

        int code2001 = 2001;

        int code2002 = 2002;

        int code2050 = 2050;

        int code2051 = 2051;

        int code2060 = 2060;

        int code2070 = 2070;
        int code2071 = 2071;
        int code2072 = 2072;
        int code2073 = 2073;
        int code2074 = 2074;
        int code2075 = 2075;
        int code2076 = 2076;


        int code3300 = 3300;

        int code2089 = 2089;
    }

}
