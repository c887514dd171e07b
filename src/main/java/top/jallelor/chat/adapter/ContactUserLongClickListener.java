/*
 * Long-pressing a contact row opens a one-item dialog, handled by a ContactUserMenuCallback that
 * receives this listener and its adapter, contact and position.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import top.jallelor.chat.model.chat.ContactUser;

class ContactUserLongClickListener implements View.OnLongClickListener {
  final ContactUserListAdapter adapter;
  final ContactUser user;
  final int position;

  ContactUserLongClickListener(ContactUserListAdapter adapter, ContactUser user, int position) {
    this.adapter = adapter;
    this.user = user;
    this.position = position;
  }

  @Override public boolean onLongClick(View v) {
    new MaterialDialog.Builder(adapter.context).items(new CharSequence[]{ "删除" })
        .itemsCallback(new ContactUserMenuCallback(this))
        .show();
    // Returning true consumes the long press, so no click also fires.
    return true;
  }
}
