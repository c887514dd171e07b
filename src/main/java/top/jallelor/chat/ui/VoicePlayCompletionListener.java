/*
 * When playback finishes, releases the listener's media player, clears the reference, then calls
 * the listener's stopPlaying so its state matches.
 */
package top.jallelor.chat.ui;

import android.media.MediaPlayer;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener listener;

    VoicePlayCompletionListener(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.mediaPlayer.release();
        // Cleared right after release so the listener holds no handle to a released player.
        listener.mediaPlayer = null;
        listener.stopPlaying();
    }
}
