/*
 * Takes the charge returned by the payment API, passes it as JSON text to the Ping++ SDK to start
 * payment in the pay dialog's activity, then closes the dialog.
 */
package top.jallelor.chat.ui.dialog;

import com.google.gson.JsonObject;
import com.pingplusplus.android.Pingpp;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class PayChargeCallback implements ApiCallback<JsonObject> {
    final PayDialog dialog;

    PayChargeCallback(PayDialog dialog) {
        this.dialog = dialog;
    }

        @Override
        public void onSuccess(JsonObject response) {
            // toString on the Gson element gives its JSON text; if the response has no charge key,
            // get returns null and this line throws.
            String chargeString = response.get("charge").toString();
            Pingpp.createPayment(dialog.activity, chargeString);
            dialog.dismiss();
        }

        @Override
        public void onError(ErrorBody errorBody) {

        }
    }
