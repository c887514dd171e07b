/*
 * Wires the second registration screen's views into its fields and attaches separate click
 * listeners to the birthday label, the gender label and the avatar image. The nickname field and
 * the navigation bar are bound without listeners. unbind() clears all five fields.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class RegisterStepTwoActivity$$ViewBinder<T extends RegisterStepTwoActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
        target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
        // The description names both the field and the click method, so an error for a missing
        // tv_birthday view reports both uses.
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        // Each listener is set right after its own lookup, because view is reassigned for every
        // id.
        view.setOnClickListener(new StepTwoBirthdayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view.setOnClickListener(new StepTwoGenderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
        target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onClick'");
        target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
        view.setOnClickListener(new StepTwoAvatarClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.etNickname = null;
        target.tvBirthday = null;
        target.tvGender = null;
        target.navigationBar = null;
        target.ivUserAvatar = null;
    }
}
