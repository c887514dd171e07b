/*
 * Holds one process-wide voice playback setting in a single eagerly created instance; getSettings
 * returns that same object, and the speaker starts on.
 */
package top.jallelor.chat.ui.view;

/**
 * 语音播放设置
 */
public class VoiceSettings {

    private static final VoiceSettings instance = new VoiceSettings();

    private boolean speakerOn = true;

    public static VoiceSettings getInstance() {
        return instance;
    }

    public VoiceSettings getSettings() {
        return this;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }
}
