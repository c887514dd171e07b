/*
 * A Serializable wrapper whose User, when non-null, must also be Serializable.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;

public class UserBean implements Serializable {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
