/*
 * Wraps one EMMessage together with the User it belongs to, plus display flags for a chat list
 * row. The constructor sets only the user and message, so customMessageType starts at 0 and
 * showTimer at false until set.
 */
package top.jallelor.chat.model.chat;

import com.hyphenate.chat.EMMessage;

import top.jallelor.chat.model.user.User;

public class Conversation {

    /**
     * Value for customMessageType marking a postcard message; the default 0 matches no constant
     * here.
     */
    public static final int MESSAGE_TYPE_POSTCARD = 1;

    private User user;
    private EMMessage emMessage;
    private int customMessageType;
    /**
     * Read back through isShowTimer; stays false unless setShowTimer is called.
     */
    private boolean showTimer;

    public Conversation(User user, EMMessage emMessage) {
        this.user = user;
        this.emMessage = emMessage;
    }

    public int getCustomMessageType() {
        return customMessageType;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public User getUser() {
        return user;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
