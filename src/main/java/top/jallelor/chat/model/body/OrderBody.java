/*
 * Mutable bean carrying a relation id and a trade number through plain getters and setters;
 * neither field is validated or defaulted.
 */
package top.jallelor.chat.model.body;

/**
 * 订单Body
 */
public class OrderBody {

    private String relation_id;
    private String tradeNo;

    public String getRelation_id() {
        return relation_id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
