/*
 * Every callback is empty, so attaching this listener leaves an animation's start, end, cancel and
 * repeat unchanged.
 */
package top.jallelor.chat.activity;

import com.nineoldandroids.animation.Animator;

class PhoneEditAnimationListener implements Animator.AnimatorListener {
    final PhoneEditActivity activity;

    PhoneEditAnimationListener(PhoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
