/*
 * Handles a choice from a contact's long-press list dialog and refreshes the list afterwards.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import top.jallelor.chat.conversation.ConversationHelper;

class ContactUserMenuCallback implements MaterialDialog.ListCallback {
  final ContactUserLongClickListener parent;

  ContactUserMenuCallback(ContactUserLongClickListener parent) {
    this.parent = parent;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    // Only index 0 acts: it deletes the stored conversation for the contact's chat user name, then
    // removes the row at the listener's position.
    switch (which) {
      case 0:
        ConversationHelper.deleteConversation(parent.user.getUser().getHxUserName());
        parent.adapter.items.remove(parent.position);
        parent.adapter.notifyDataSetChanged();
        break;
    }
  }
}
