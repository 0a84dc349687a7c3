// Stand-in for the maker's push long-connection manager (com.didi.sdk.tpush.contrl.TPushManager): keeps
// the connection state, tells the connection listeners about changes, and records every sent message
// in an outbox with the 8-byte little-endian sequence id it hands back.
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TPushManager {

    private static final TPushManager INSTANCE = new TPushManager();

    /** One sent message. */
    public static final class Sent {
        public final int type;
        public final byte[] data;
        public final long seqId;

        Sent(int type, byte[] data, long seqId) {
            this.type = type;
            this.data = data;
            this.seqId = seqId;
        }
    }

    private final List<IConnectionRspListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Sent> outbox = new CopyOnWriteArrayList<>();
    private final AtomicLong seq = new AtomicLong();
    private volatile boolean connected;
    private volatile boolean paused;

    private TPushManager() {
    }

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        paused = false;
        setConnected(true);
    }

    public void disconnect() {
        setConnected(false);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    private void setConnected(boolean value) {
        if (connected == value) {
            return;
        }
        connected = value;
        for (IConnectionRspListener listener : listeners) {
            listener.onConnection(value ? 0 : -1);
        }
    }

    public void addConnRspListener(IConnectionRspListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnRspListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /** Queues data; writes the message's sequence id into seqIdOut (8 bytes, little-endian). */
    public int sendData(int type, byte[] data, byte[] seqIdOut) {
        long id = seq.incrementAndGet();
        for (int i = 0; i < 8 && seqIdOut != null && i < seqIdOut.length; i++) {
            seqIdOut[i] = (byte) (id >>> (8 * i));
        }
        outbox.add(new Sent(type, data, id));
        return 0;
    }

    public List<Sent> getOutbox() {
        return new ArrayList<>(outbox);
    }
}
