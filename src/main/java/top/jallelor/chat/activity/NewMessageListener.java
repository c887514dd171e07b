package top.jallelor.chat.activity;

import android.view.View;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

// Called on any thread; shows the new-message badge and reloads the chat rows on the UI thread.
class NewMessageListener implements EMMessageListener, Runnable {
    final MainActivity activity;

    NewMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The message list is not read. Any arrival triggers the badge and a full reload of
        // conversations.
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.justNewFeature.setVisibility(View.VISIBLE);
        activity.loadConversations();
    }
}
