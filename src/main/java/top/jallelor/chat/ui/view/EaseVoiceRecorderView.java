/*
 * A hidden overlay hint that its owner drives by passing the talk button's touch events to
 * handleTouch. Pressing shows the hint and starts recording. Releasing stops it and either hands
 * the file and its length to the callback or discards it, and a cancelled gesture discards with no
 * callback.
 */
package top.jallelor.chat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.jallelor.chat.ui.VoiceRecorder;
import top.jallelor.chat.util.ToastUtil;

/**
 * 按住说话时显示的录音提示,松开后把录好的语音交给回调
 */
public class EaseVoiceRecorderView extends RelativeLayout {

    public interface VoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * Handler() binds to the looper of the thread that constructs this view.
     */
    private final VoiceRecorder voiceRecorder = new VoiceRecorder(new Handler());

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView hint = new TextView(context);
        hint.setText("松开手指，发送语音");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        hint.setPadding(padding, padding, padding, padding);
        hint.setBackgroundColor(0x99000000);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(hint, params);
        setVisibility(INVISIBLE);
    }

    public void handleTouch(View v, MotionEvent event, VoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                setVisibility(VISIBLE);
                voiceRecorder.startRecording();
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                int seconds = voiceRecorder.stopRecording();
                // Anything under one second counts as too short: an 800 ms press gives 0 and the
                // file is discarded. A failed start also lands here, because stopRecording returns
                // 0 when there is no recorder.
                if (seconds > 0) {
                    callback.onVoiceRecordComplete(voiceRecorder.getVoiceFilePath(), seconds);
                } else {
                    voiceRecorder.discardRecording();
                    ToastUtil.showToast("录音时间太短");
                }
                break;
            // A cancelled gesture, such as a parent taking over the touch, discards the recording
            // without a toast.
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                voiceRecorder.discardRecording();
                break;
            default:
                break;
        }
    }
}
