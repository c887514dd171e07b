/*
 * Samples the recorder's peak amplitude every 100 ms while its isRecording flag stays true, and
 * posts each sample to the recorder's handler as a level in the what field of a Message.
 */
package top.jallelor.chat.ui;

import android.os.Message;
import android.os.SystemClock;

import com.hyphenate.util.EMLog;

class AmplitudeRunnable implements Runnable {
    final VoiceRecorder recorder;

    AmplitudeRunnable(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        try {
            while (recorder.isRecording) {
                Message msg = new Message();
                // Integer math scales the amplitude range 0 to 32767 down to a level from 0 to 13.
                // For example, 16384 * 13 / 32767 = 212992 / 32767, which truncates to 6.
                msg.what = recorder.mediaRecorder.getMaxAmplitude() * 13 / Short.MAX_VALUE;
                recorder.handler.sendMessage(msg);
                SystemClock.sleep(100);
            }
        } catch (Exception e) {
            EMLog.e("voice", e.toString());
        }
    }
}
