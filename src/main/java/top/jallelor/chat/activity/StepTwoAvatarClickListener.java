/*
 * Passes a debounced click on the avatar field to RegisterStepTwoActivity.onClick, which
 * dispatches by view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepTwoAvatarClickListener extends DebouncingOnClickListener {
    final RegisterStepTwoActivity$$ViewBinder binder;
    final RegisterStepTwoActivity activity;

    StepTwoAvatarClickListener(RegisterStepTwoActivity$$ViewBinder binder, RegisterStepTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class drops quick repeat taps and then calls this with the tapped view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
