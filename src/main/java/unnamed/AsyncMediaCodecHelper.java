package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecHelper {
    public static final ArrayDeque<QueuedParams> POOL = new ArrayDeque<>();
    public static final Object POOL_LOCK = new Object();
    public Handler handler;
    public final MediaCodec codec;
    public boolean released;
    public final AtomicReference<RuntimeException> pendingError;
    public final ConditionGate conditionVariable;
    public final HandlerThread thread;

    public AsyncMediaCodecHelper(MediaCodec codec, HandlerThread handler) {
        ConditionGate conditionVariable = new ConditionGate(TimeSource.DEFAULT);
        this.codec = codec;
        this.thread = handler;
        this.conditionVariable = conditionVariable;
        this.pendingError = new AtomicReference<>();
    }

    public static QueuedParams obtain() {
        synchronized (POOL) {
            if (POOL.isEmpty()) {
                return new QueuedParams();
            } else {
                return POOL.removeFirst();
            }
        }
    }


    public static byte[] copyBytesReusing(byte[] from, byte[] to) {
        if (from == null) {
            return to;
        }
        if (to != null && to.length >= from.length) {
            System.arraycopy(from, 0, to, 0, from.length);
            return to;
        }
        return Arrays.copyOf(from, from.length);
    }


    public static int[] copyIntsReusing(int[] from, int[] to) {
        if (from == null) {
            return to;
        }
        if (to != null && to.length >= from.length) {
            System.arraycopy(from, 0, to, 0, from.length);
            return to;
        }
        return Arrays.copyOf(from, from.length);
    }

    public final void stopAndWait() {
        if (released) {
            try {
                int sdkLevel = Platform.sdkInt;
                handler.removeCallbacksAndMessages(null);

                // Post a message to the handler thread and block until it has been handled.
                conditionVariable.close();
                handler.obtainMessage(2).sendToTarget();
                conditionVariable.block();
                maybeThrowPendingError();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public final void maybeThrowPendingError() {
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }
}
