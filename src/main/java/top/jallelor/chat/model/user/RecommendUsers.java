/*
 * Serializable page of recommended users, holding the returned user list and the total number of
 * pages; the list reference is stored and returned as given.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;
import java.util.List;

public class RecommendUsers implements Serializable{

    private List<User> recommendUsers;
    private int totalPage;

    public List<User> getRecommendUsers() {
        return recommendUsers;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecommendUsers(List<User> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
