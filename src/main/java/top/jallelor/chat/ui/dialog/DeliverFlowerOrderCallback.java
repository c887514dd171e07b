/*
 * Handles the order created from the flower dialog: on success it closes that dialog and opens a
 * payment sheet for the new order's number; onError does nothing.
 */
package top.jallelor.chat.ui.dialog;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.model.order.Order;
import top.jallelor.chat.network.ApiCallback;

class DeliverFlowerOrderCallback implements ApiCallback<Order> {
  final DeliverFlowerDialog dialog;

  DeliverFlowerOrderCallback(DeliverFlowerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onSuccess(Order order) {
    dialog.dismiss();
    //跳转支付页
    OrderBody orderBody = new OrderBody();
    orderBody.setTradeNo(order.getNo());
    // The payment sheet is built on the dialog's activity rather than the dismissed dialog.
    new PayDialog(dialog.activity, orderBody).show();

  }

  @Override public void onError(ErrorBody errorBody) {

  }
}
