package top.jallelor.chat.ui.dialog;

import com.b.a.y;
import com.pingplusplus.android.Pingpp;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class PayChargeCallback implements ApiCallback<y> {
    final PayDialog dialog;

    PayChargeCallback(PayDialog dialog) {
        this.dialog = dialog;
    }

        @Override
        public void onSuccess(y response) {
            String chargeString = response.a("charge").toString();
            Pingpp.createPayment(dialog.activity, chargeString);
            dialog.dismiss();
        }

        @Override
        public void onError(ErrorBody errorBody) {

        }
    }
