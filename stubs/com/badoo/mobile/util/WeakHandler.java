// Stands in for badoo android-weak-handler (WeakHandler), not served on Maven Central: a Handler whose queue holds the callback and Runnables only weakly.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each posted Runnable is wrapped and mapped, so the map holds it strongly while the queue holds
 * it only weakly. A wrapper removes its map entry just before it runs. Posting one Runnable twice
 * keeps only the later wrapper in the map, so removeCallbacks cancels just that post.
 */
public class WeakHandler {
    private final Handler.Callback callback;
    private final ExecHandler handler;
    private final Map<Runnable, WeakRunnable> runnables = Collections.synchronizedMap(new HashMap<>());

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        handler = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable weak = runnables.remove(r);
        if (weak != null) handler.removeCallbacks(weak);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) runnables.clear();
    }

    private WeakRunnable wrap(Runnable r) {
        WeakRunnable weak = new WeakRunnable(r, runnables);
        runnables.put(r, weak);
        return weak;
    }

    private static final class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.myLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback cb = callback.get();
            if (cb != null) cb.handleMessage(msg);
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnable;
        private final WeakReference<Map<Runnable, WeakRunnable>> owner;

        WeakRunnable(Runnable runnable, Map<Runnable, WeakRunnable> owner) {
            this.runnable = new WeakReference<>(runnable);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            Runnable r = runnable.get();
            Map<Runnable, WeakRunnable> map = owner.get();
            if (r == null || map == null) return;
            map.remove(r);
            r.run();
        }
    }
}
