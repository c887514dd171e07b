/*
 * Wires AccountInfoActivity to its layout: bind looks up each view by id in the given source,
 * stores the four text views in the activity's fields, and attaches click listeners to the phone,
 * birthday and nickname rows. The description string passed with each id is what ButterKnife
 * reports if that view is absent. unbind undoes only the field assignments.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import top.jallelor.chat.R;

public class AccountInfoActivity$$ViewBinder<T extends AccountInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // Each row listener is given both this binder and the target activity.
        view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
        view.setOnClickListener(
                new PhoneClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
        view.setOnClickListener(
                new BirthdayClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
        view.setOnClickListener(
                new NicknameClickListener(this, target)
        );
    }

    /**
     * Only the text-view fields are cleared; the click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.tvNickname = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvPhone = null;
    }
}
