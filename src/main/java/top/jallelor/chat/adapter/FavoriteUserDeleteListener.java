/*
 * Tapping a favourite row's delete view asks the adapter to unfavourite the user, by the row
 * position and user id captured when this listener was created.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import top.jallelor.chat.model.user.User;

class FavoriteUserDeleteListener implements View.OnClickListener {
  final FavoriteUserAdapter adapter;
  final int position;
  final User user;

  FavoriteUserDeleteListener(FavoriteUserAdapter adapter, int position, User user) {
    this.adapter = adapter;
    this.position = position;
    this.user = user;
  }

  @Override public void onClick(View v) {
    adapter.unfavoriteUser(position, user.getId());
  }
}
