package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.o;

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
    new o(adapter.context).a(new CharSequence[]{ "取消喜欢" })
        .a(new FavoriteUserMenuCallback(this))
        .c();
    return false;
  }
}
