/*
 * Sends a click on the submit button to the register activity's confirmRegister.
 */
package top.jallelor.chat.activity;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmRegister();
    }
}
