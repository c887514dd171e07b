/*
 * Receives the users matched to local chat conversations and orders them by the time of each
 * conversation's last message. It then swaps them into the activity's contact list and notifies
 * the adapter. Both outcomes end the drawer's pull-to-refresh, so an error leaves the old list in
 * place but stops the spinner.
 */
package top.jallelor.chat.activity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.chat.ContactUser;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

// Fills the right drawer with the users I have a conversation with, newest message first.
public class ContactUsersCallback implements ApiCallback<List<User>> {
    final MainActivity activity;

    public ContactUsersCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<User> users) {
        List<ContactUser> contacts = new ArrayList<>();
        for (User user : users) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(user.getHxUserName());
            // Users with no local conversation, or with one that has no message, are dropped. This
            // filter is also what lets the comparator call getLastMessage without a null check.
            if (conversation != null && conversation.getLastMessage() != null) {
                contacts.add(new ContactUser(user, conversation));
            }
        }
        Collections.sort(contacts, new Comparator<ContactUser>() {
            @Override
            public int compare(ContactUser a, ContactUser b) {
                long timeA = a.getEmConversation().getLastMessage().getMsgTime();
                long timeB = b.getEmConversation().getLastMessage().getMsgTime();
                // Sorts in descending order by comparing rather than subtracting, so large times
                // cannot overflow. With a at 100 and b at 200 this returns 1, so b sorts first.
                return timeA < timeB ? 1 : (timeA == timeB ? 0 : -1);
            }
        });
        activity.contactUsers.clear();
        activity.contactUsers.addAll(contacts);
        activity.contactAdapter.notifyDataSetChanged();
        activity.rightViewHolder.ptr.refreshComplete();
    }

    @Override
    public void onError(ErrorBody errorBody) {
        activity.rightViewHolder.ptr.refreshComplete();
    }
}
