// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.UUID;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    /**
     * Only three types here; the SDK's Type also has others, such as VIDEO, LOCATION, FILE and
     * CMD.
     */
    public enum Type { TXT, IMAGE, VOICE }

    public enum ChatType { Chat }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    final String msgId;
    final long msgTime;
    final Direct direct;
    final Type type;
    final EMMessageBody body;
    volatile String from;
    final String to;
    volatile Status status = Status.CREATE;
    volatile boolean unread;
    volatile boolean acked;
    volatile boolean listened;
    volatile EMCallBack statusCallback;

    EMMessage(String msgId, long msgTime, Direct direct, Type type, EMMessageBody body, String from, String to) {
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.direct = direct;
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    private static EMMessage newOutgoing(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), System.currentTimeMillis(), Direct.SEND, type, body,
                EMClient.getInstance().getCurrentUser(), to);
    }

    public static EMMessage createTxtSendMessage(String text, String to) {
        return newOutgoing(Type.TXT, new EMTextMessageBody(text), to);
    }

    /**
     * sendOriginalImage is ignored in this stub; in the SDK, false sends a compressed copy of the
     * image.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        String thumbnail = new File(PathUtil.getInstance().getImagePath(), "th" + new File(filePath).getName()).getPath();
        return newOutgoing(Type.IMAGE, new EMImageMessageBody(filePath, null, thumbnail), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLengthSeconds, String to) {
        return newOutgoing(Type.VOICE, new EMVoiceMessageBody(filePath, null, timeLengthSeconds), to);
    }

    public String getMsgId() {
        return msgId;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    /**
     * Always Chat in this stub; the SDK also has GroupChat and ChatRoom and returns the message's
     * own type.
     */
    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public Status status() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isAcked() {
        return acked;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    void succeed() {
        status = Status.SUCCESS;
        EMCallBack cb = statusCallback;
        if (cb != null) cb.onSuccess();
    }

    void fail(int code, String error) {
        status = Status.FAIL;
        EMCallBack cb = statusCallback;
        if (cb != null) cb.onError(code, error);
    }
}
