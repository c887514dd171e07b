/*
 * Opens the chat screen for the tapped contact, passing the adapter's context and the contact's
 * wrapped user to ChatActivity.start.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import top.jallelor.chat.activity.ChatActivity;
import top.jallelor.chat.model.chat.ContactUser;

class ContactUserClickListener implements View.OnClickListener {
  final ContactUserListAdapter adapter;
  final ContactUser user;

  ContactUserClickListener(ContactUserListAdapter adapter, ContactUser user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override public void onClick(View v) {
    ChatActivity.start(adapter.context, user.getUser());
  }
}
