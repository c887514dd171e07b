/*
 * Serializable page of favourite users: the user list for one page plus the total page count, with
 * the list reference stored and returned as given.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;
import java.util.List;

public class FavoriteUsers implements Serializable {

    private List<User> favorites;
    private int totalPage;

    public List<User> getFavorites() {
        return favorites;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setFavorites(List<User> favorites) {
        this.favorites = favorites;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
