/*
 * Pairs a User with its EMConversation from the Hyphenate chat SDK so both can be handled as one
 * contact entry. The constructor sets both references, setters can replace them later, and neither
 * is checked for null.
 */
package top.jallelor.chat.model.chat;

import com.hyphenate.chat.EMConversation;

import top.jallelor.chat.model.user.User;

public class ContactUser {

    private User user;
    private EMConversation emConversation;

    public ContactUser(User user, EMConversation emConversation) {
        this.user = user;
        this.emConversation = emConversation;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public User getUser() {
        return user;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
