package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.j;
import com.afollestad.materialdialogs.s;

class FavoriteUserMenuCallback implements s {
  final FavoriteUserLongClickListener parent;

  FavoriteUserMenuCallback(FavoriteUserLongClickListener parent) {
    this.parent = parent;
  }

  @Override public void a(j dialog, View itemView, int which, CharSequence text) {
    parent.adapter.unfavoriteUser(parent.position, parent.user.getId());
  }
}
