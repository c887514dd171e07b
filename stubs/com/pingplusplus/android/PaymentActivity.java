// stand-in for the Ping++ payment screen (not served by any registry): finishes at once with RESULT_OK and "pay_result"
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", Pingpp.isPaid() ? "success" : "cancel");
        setResult(RESULT_OK, result);
        finish();
    }
}
