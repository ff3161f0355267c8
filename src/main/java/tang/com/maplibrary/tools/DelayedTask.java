package tang.com.maplibrary.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A repeating task on the main thread: after each delay the listener hears the message code,
 * until stopForwardTimer.
 */
public class DelayedTask {

    public interface OnDelayedTaskListener {
        void onHandleMessage(int msg);
    }

    private final OnDelayedTaskListener listener;
    private int delay;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The next round is queued first, so the listener may stop the timer.
            sendEmptyMessageDelayed(msg.what, delay);
            listener.onHandleMessage(msg.what);
        }
    };

    public DelayedTask(OnDelayedTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Starts again from now, replacing a timer already running.
     */
    public void startForwardTimer(int delay, int msg) {
        stopForwardTimer();
        this.delay = delay;
        handler.sendEmptyMessageDelayed(msg, delay);
    }

    public void stopForwardTimer() {
        handler.removeCallbacksAndMessages(null);
    }
}
