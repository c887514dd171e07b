/*
 * Plain serializable holder for login results: an id, a token and an hx username and password,
 * each a String that starts null and is read and written only through the getters and setters
 * below.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;

public class Login implements Serializable {

    private String hxPasword;
    private String hxUsername;
    private String id;
    private String token;

    /**
     * Reads the hxPasword field, which setHxPassword fills.
     */
    public String getHxPassword() {
        return hxPasword;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPasword = hxPassword;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
