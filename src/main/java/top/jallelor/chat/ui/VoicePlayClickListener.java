/*
 * Plays the voice message behind a chat row when the row is clicked. Static fields track the
 * single active playback across every row's listener: playingMsgId, isPlaying and currentPlayer.
 * Because of this, a click first stops whatever is playing, and a click on the row that is already
 * playing only stops it. play picks the audio route from VoiceSettings, starts MediaPlayer and the
 * icon animation, and marks received messages as read and listened. Completion is handed to
 * VoicePlayCompletionListener. A received voice that failed to arrive goes to VoiceDownloadTask
 * instead.
 */
package top.jallelor.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EMLog;

import java.io.File;

import top.jallelor.chat.R;
import top.jallelor.chat.ui.view.VoiceSettings;

/**
 * voice的点击播放
 */
public class VoicePlayClickListener implements View.OnClickListener {
    /**
     * 播放消息ID
     */
    public static String playingMsgId = null;
    /**
     * Set to true only after prepare succeeds in play, and cleared by stopPlaying.
     */
    public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayer = null;
    
    /**
     * stopPlaying calls stop on this without a null check, so startAnimation must already have set
     * it.
     */
    private AnimationDrawable animation = null;
    
    MediaPlayer mediaPlayer = null;
    ImageView voiceIcon;
	private EMVoiceMessageBody voiceBody;
	private EMMessage.ChatType chatType;
	EMMessage message;
	ImageView iv_read_status;
	Activity activity;
	BaseAdapter adapter;
	
	public VoicePlayClickListener(EMMessage message, ImageView voiceIcon,
	        ImageView iv_read_status, BaseAdapter adapter, Activity activity) {
		this.message = message;
		// The cast requires the message to carry a voice body.
		voiceBody = (EMVoiceMessageBody) message.getBody();
		this.iv_read_status = iv_read_status;
		this.adapter = adapter;
        this.voiceIcon = voiceIcon;
        this.activity = activity;
        this.chatType = message.getChatType();
	}

	private void startAnimation() {
	    if (message.direct() == EMMessage.Direct.RECEIVE) {
	        voiceIcon.setImageResource(R.drawable.voice_from_icon);
        }else{
            voiceIcon.setImageResource(R.drawable.voice_to_icon);
        }
        // The cast assumes both icon resources are animation drawables.
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }

    /**
     * Restores the static voice icon for the message's direction and releases the player. It then
     * clears the shared static state and refreshes the adapter so the rows rebind.
     */
    public void stopPlaying() {
        animation.stop();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.ease_chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.ease_chatto_voice_playing);
        }
        if(mediaPlayer != null){
    		mediaPlayer.stop();
    		mediaPlayer.release();
    	}
        isPlaying = false;
        playingMsgId = null;
        adapter.notifyDataSetChanged();
    }

	public void play(String filePath){
	    // A missing file returns at once and leaves all shared state unchanged.
	    if (!(new File(filePath).exists())) {
            return;
        }
        playingMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		
		mediaPlayer = new MediaPlayer();
		// With the speaker on, the ring stream is used in normal mode. Otherwise in-call mode with
		// the voice-call stream routes the sound to the earpiece.
		if(VoiceSettings.getInstance().getSettings().isSpeakerOn()){
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		}else{
			audioManager.setSpeakerphoneOn(false);//关闭扬声器
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
	    	mediaPlayer.setDataSource(filePath);
	    	// prepare blocks until the file is ready. Any exception jumps to the catch block
	    	// before isPlaying and currentPlayer are set.
	    	mediaPlayer.prepare();
	    	mediaPlayer.setOnCompletionListener(new VoicePlayCompletionListener(VoicePlayClickListener.this));
	    	isPlaying = true;
	        currentPlayer = VoicePlayClickListener.this;
	        mediaPlayer.start();
	        startAnimation();
	        
        	// 如果是接收的消息
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                // A read receipt goes out only for one-to-one chats that have not yet been
                // acknowledged.
                if (!message.isAcked() && chatType == EMMessage.ChatType.Chat) {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(),
                            message.getMsgId());
                }
            	// The listened flag is saved only when the unread marker is present and visible.
            	if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                    // 隐藏自己未播放这条语音消息的标志
        			iv_read_status.setVisibility(View.INVISIBLE);
                    message.setListened(true);
                    EMClient.getInstance().chatManager().setMessageListened(message);
            	}
            }
	    } catch (Exception e) {
			System.out.println();
			// Releases the player only when the failure came before isPlaying was set.
			if (!isPlaying) {
				mediaPlayer.release();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
	    // Clicking the playing row acts as a stop toggle. Clicking another row stops the current
	    // playback and falls through to play this one.
	    if (isPlaying) {
			if(playingMsgId != null && playingMsgId.equals(message.getMsgId())) {
                currentPlayer.stopPlaying();
                return;
            }
	        //如果现在的状态是正在播放，我们的意图是停止播放
			currentPlayer.stopPlaying();
		    
		}
	    
        // Sent messages always play from their local path. Received ones play only after their
        // status is SUCCESS.
        if (message.direct() == EMMessage.Direct.SEND) {
            // 本地文件路径
            String filePath = voiceBody.getLocalUrl();
            play(filePath);
        } else {
            // 接收的消息
            if (message.status() == EMMessage.Status.SUCCESS) {
                File file = new File(voiceBody.getLocalUrl());
                if (file.exists() && file.isFile()) {
                    play(voiceBody.getLocalUrl());
                }else {
                    EMLog.e("VoicePlayClickListener", "file not exist");
                }

            } else if (message.status() == EMMessage.Status.INPROGRESS) {
                Toast.makeText(activity, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();
            } else if (message.status() == EMMessage.Status.FAIL) {
                Toast.makeText(activity, "正在下载语音，稍后点击", Toast.LENGTH_SHORT).show();

                // For FAIL, the download is retried with this listener.
                new VoiceDownloadTask(this).execute();
            }

        }
	    
	}
	
}
