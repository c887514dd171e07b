/*
 * startRecording creates a timestamped file in the SDK's voice directory, configures and starts
 * the recorder, and starts a separate thread running AmplitudeRunnable. stopRecording,
 * discardRecording and releaseRecorder end the recording. The file reference outlives the
 * recorder, so the path can still be read after stopping.
 */
package top.jallelor.chat.ui;

import android.media.MediaRecorder;
import android.os.Handler;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音:录成amr文件,录音时把音量等级(msg.what)发给handler
 */
public class VoiceRecorder {

    /**
     * Volatile, so a change written here is visible to other threads, such as the one started in
     * startRecording.
     */
    volatile boolean isRecording;
    MediaRecorder mediaRecorder;
    final Handler handler;
    private File file;
    private long startTime;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording() {
        file = new File(PathUtil.getInstance().getVoicePath(), "voice" + System.currentTimeMillis() + ".amr");
        try {
            file.createNewFile();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs the source, format and encoder set in this order before prepare
            // and start. The output is mono AMR narrowband at 8000 Hz.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(8000);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            EMLog.e("voice", "录音失败: " + e);
            // On any failure the half-built recorder is released and null is returned, leaving
            // isRecording false.
            releaseRecorder();
            return null;
        }
        isRecording = true;
        startTime = System.currentTimeMillis();
        new Thread(new AmplitudeRunnable(this)).start();
        return file.getAbsolutePath();
    }

    /**
     * 停止录音,返回录音的整秒数
     */
    public int stopRecording() {
        if (mediaRecorder == null) {
            return 0;
        }
        releaseRecorder();
        // Counts whole seconds, truncated: 1999 ms gives 1, and anything under a second gives 0.
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public void discardRecording() {
        releaseRecorder();
        if (file != null) {
            file.delete();
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void releaseRecorder() {
        isRecording = false;
        if (mediaRecorder != null) {
            try {
                // stop throws when called too soon after start. The error is logged and the
                // recorder is still released.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                EMLog.e("voice", "停止录音失败: " + e);
            }
            mediaRecorder.release();
            // Nulling the recorder makes later calls no-ops and makes stopRecording return 0.
            mediaRecorder = null;
        }
    }
}
