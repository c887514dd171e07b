package top.jallelor.chat.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Runs the tick loop for its owning ResendCountdownTimer by re-posting MSG to itself.
 */
class CountdownHandler extends Handler
{
    final ResendCountdownTimer owner;
    
    CountdownHandler(ResendCountdownTimer owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        
        synchronized (this) {
            // A message already dequeued when cancel() runs must not tick or finish.
            if (owner.stopped) {
                return;
            }

            // Uses elapsedRealtime, so changes to the wall clock do not shorten or stretch the
            // countdown.
            final long millisLeft = owner.finishTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                owner.onFinish();
            } else if (millisLeft < owner.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(ResendCountdownTimer.MSG), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                owner.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + owner.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += owner.countDownInterval;

                // With a 1000 ms interval and an onTick that took 1300 ms, delay is -300. The loop
                // turns that into 700, so the next tick stays on the interval grid.
                sendMessageDelayed(obtainMessage(ResendCountdownTimer.MSG), delay);
            }
        }
    }

}
