/*
 * A Serializable id and url pair for one picture, so it can be put in a Bundle.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;

public class Picture implements Serializable {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
