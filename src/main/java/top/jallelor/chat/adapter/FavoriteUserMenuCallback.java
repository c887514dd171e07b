/*
 * Handles the long-press menu: any selection, whatever its index, unfavourites the parent
 * listener's user at the parent's row position.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class FavoriteUserMenuCallback implements MaterialDialog.ListCallback {
  final FavoriteUserLongClickListener parent;

  FavoriteUserMenuCallback(FavoriteUserLongClickListener parent) {
    this.parent = parent;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    parent.adapter.unfavoriteUser(parent.position, parent.user.getId());
  }
}
