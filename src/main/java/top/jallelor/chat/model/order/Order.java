/*
 * A Serializable holder for one order's number string.
 */
package top.jallelor.chat.model.order;

import java.io.Serializable;

/**
 * 订单
 */
public class Order implements Serializable {

    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
