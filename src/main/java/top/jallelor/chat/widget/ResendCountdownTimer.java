/*
 * Drives a resend button's label through a countdown with a fixed one-second interval. start
 * records an absolute finish time and posts the first MSG to a CountdownHandler. The handler reads
 * finishTime, countDownInterval and stopped, calls onTick each second and calls onFinish when time
 * runs out. cancel stops the chain and restores the initial label.
 */
package top.jallelor.chat.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import top.jallelor.chat.R;

public class ResendCountdownTimer {

    private final long millisInFuture;

    final long countDownInterval;

    /**
     * Absolute deadline on the elapsedRealtime clock, so it is unaffected by wall-clock changes.
     */
    long finishTime;

    /**
     * Checked by the handler before each step; set by cancel to stop further ticks.
     */
    boolean stopped = false;

    private Handler handler;

    private TextView textView;

    private ResendCountdownTimer(long millisInFuture, long countDownInterval) {
        this.handler = new CountdownHandler(this);
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public ResendCountdownTimer(TextView textView, long millisInFuture) {
        this(millisInFuture, 1000);
        this.textView = textView;
    }

    public void onFinish() {
        textView.setEnabled(true);
        textView.setTextColor(textView.getResources().getColor(R.color.text_purple));
        textView.setText("重新发送");
    }

    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setTextColor(textView.getResources().getColor(R.color.text_gray));
        // Integer division floors the seconds; for example 59,400 ms left shows "(59)".
        textView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

    public final synchronized void cancel() {
        stopped = true;
        // Removing pending messages together with the stopped flag keeps a queued tick from
        // running after cancel.
        handler.removeMessages(ResendCountdownTimer.MSG);
        textView.setEnabled(true);
        textView.setTextColor(textView.getResources().getColor(R.color.text_purple));
        textView.setText("获取验证码");
    }

    public final synchronized ResendCountdownTimer start() {
        stopped = false;
        // A zero or negative duration finishes immediately, without posting any message.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            finishTime = SystemClock.elapsedRealtime() + millisInFuture;
            Message msg = handler.obtainMessage(MSG);
            handler.sendMessage(msg);
        }
        return this;
    }


    static final int MSG = 1;


}
