// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    final String owner;
    final String peer;
    // the messages loaded in memory, oldest first; guarded by EMHub.LOCK
    final List<EMMessage> messages = new ArrayList<>();

    // Built from the store with only its last message loaded; call under EMHub.LOCK.
    EMConversation(String owner, String peer) {
        this.owner = owner;
        this.peer = peer;
        List<EMMessage> all = EMHub.messages(owner, peer);
        if (!all.isEmpty()) messages.add(all.get(all.size() - 1));
    }

    public String conversationId() {
        return peer;
    }

    public void markAllMessagesAsRead() {
        synchronized (EMHub.LOCK) {
            for (EMMessage m : EMHub.messages(owner, peer)) m.unread = false;
        }
    }

    public List<EMMessage> getAllMessages() {
        synchronized (EMHub.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    public int getAllMsgCount() {
        synchronized (EMHub.LOCK) {
            return EMHub.messages(owner, peer).size();
        }
    }

    // Loads up to pageSize stored messages older than startMsgId (the newest if null) in front of the loaded ones.
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMHub.LOCK) {
            List<EMMessage> all = EMHub.messages(owner, peer);
            int end = startMsgId == null ? all.size() : all.indexOf(EMHub.find(all, startMsgId));
            List<EMMessage> page = new ArrayList<>();
            if (end < 0) return page;
            page.addAll(all.subList(Math.max(0, end - pageSize), end));
            page.removeAll(messages);
            messages.addAll(0, page);
            return page;
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMHub.LOCK) {
            List<EMMessage> all = EMHub.messages(owner, peer);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMHub.LOCK) {
            int n = 0;
            for (EMMessage m : EMHub.messages(owner, peer)) {
                if (m.unread && m.direct == EMMessage.Direct.RECEIVE) n++;
            }
            return n;
        }
    }
}
