/*
 * Bottom payment sheet for one order: onCreate inflates the layout and binds its clicks, the close
 * view dismisses it, and the Alipay row asks the payment API for a charge, which PayChargeCallback
 * passes on to the SDK before dismissing the sheet.
 */
package top.jallelor.chat.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import top.jallelor.chat.R;
import top.jallelor.chat.api.PayApi;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

public class PayDialog extends BottomDialog {

    /**
     * Sent unchanged as the body of the Alipay charge request.
     */
    private OrderBody order;

    /**
     * Package-visible so the charge callback can start payment from the host activity.
     */
    Activity activity;

    public PayDialog(Activity activity, OrderBody orderBody){
        super(activity, R.style.DialogWithSlideAnimation);
        this.activity = activity;
        order = orderBody;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        // Binding must come after setContentView, because the generated binder looks the views up
        // by id in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.close, R.id.rl_alipay, R.id.rl_wechatpay})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.rl_alipay:
                payWithAlipay();
                break;
        }
    }

    private void payWithAlipay() {
        // Subscribing starts the request with a loading indicator on the activity; the dialog
        // stays open until the callback receives a charge.
        new ApiRequestBuilder<JsonObject>(activity).setObservable(RetrofitProvider.getRetrofit().create(PayApi.class).aliPay(order)).enableLoading().build()
            .subscribe(new PayChargeCallback(PayDialog.this));
    }
}
