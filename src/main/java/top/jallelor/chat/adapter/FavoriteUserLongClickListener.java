/*
 * Long-pressing a favourite row shows a one-item dialog; the choice goes through
 * FavoriteUserMenuCallback, which reads this listener's adapter, user and position.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import top.jallelor.chat.model.user.User;

class FavoriteUserLongClickListener implements View.OnLongClickListener {
  final FavoriteUserAdapter adapter;
  final User user;
  final int position;

  FavoriteUserLongClickListener(FavoriteUserAdapter adapter, User user, int position) {
    this.adapter = adapter;
    this.user = user;
    this.position = position;
  }

  @Override public boolean onLongClick(View v) {
    new MaterialDialog.Builder(adapter.context).items(new CharSequence[]{ "取消喜欢" })
        .itemsCallback(new FavoriteUserMenuCallback(this))
        .show();
    // Returning true consumes the long press, so the row's click does not also fire.
    return true;
  }
}
