// stand-in for the Ping++ payment SDK (not served by any registry; billing is not rebuilt): every payment is unpaid unless a test calls setPaidForTest(true)
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0xB1;

    private static boolean paidForTest;

    /** Starts PaymentActivity for result (REQUEST_CODE_PAYMENT); its result extra "pay_result" is "cancel" or "success". */
    public static void createPayment(Activity activity, String charge) {
        // Ping++ can also report "fail" or "invalid", but this stub never does.
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: make the following payments report "success" (true) or "cancel" (false, the default). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    static boolean isPaid() {
        return paidForTest;
    }
}
