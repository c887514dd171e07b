/*
 * Passes a debounced click on the gender field to RegisterStepTwoActivity.onClick, which
 * dispatches by view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepTwoGenderClickListener extends DebouncingOnClickListener {
    final RegisterStepTwoActivity$$ViewBinder binder;
    final RegisterStepTwoActivity activity;

    StepTwoGenderClickListener(RegisterStepTwoActivity$$ViewBinder binder, RegisterStepTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class suppresses rapid repeat clicks before calling this method with the clicked
     * view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
