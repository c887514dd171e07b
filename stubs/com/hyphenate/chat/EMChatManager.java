// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    // the logged-in user's conversations in memory; guarded by EMHub.LOCK
    final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public EMConversation getConversation(String peer) {
        synchronized (EMHub.LOCK) {
            EMConversation c = conversations.get(peer);
            String me = EMClient.getInstance().currentUser;
            if (c == null && me != null && !EMHub.messages(me, peer).isEmpty()) {
                conversations.put(peer, c = new EMConversation(me, peer));
            }
            return c;
        }
    }

    public EMMessage getMessage(String msgId) {
        synchronized (EMHub.LOCK) {
            String me = EMClient.getInstance().currentUser;
            if (me == null) return null;
            for (List<EMMessage> list : EMHub.store(me).values()) {
                EMMessage m = EMHub.find(list, msgId);
                if (m != null) return m;
            }
            return null;
        }
    }

    // Synchronous: stores the message, delivers it, then calls its status callback (201 if not logged in).
    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().currentUser;
        if (me == null) {
            message.fail(201, "未登录");
            return;
        }
        message.from = me;
        message.status = EMMessage.Status.INPROGRESS;
        if (message.body instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) message.body;
            if (!new File(body.thumbnailPath).exists() && EMHub.makeThumbnail(body.localUrl, body.thumbnailPath)) {
                body.thumbnailStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
            }
        }
        synchronized (EMHub.LOCK) {
            EMHub.add(me, message.to, message);
        }
        EMHub.deliver(message);
        message.succeed();
    }

    // Copies the sender's file to the body's local path on the calling thread, then calls the status callback.
    public void downloadAttachment(EMMessage message) {
        EMFileMessageBody body = (EMFileMessageBody) message.body;
        if (body.remoteUrl == null || !new File(body.remoteUrl).isFile()) {
            message.fail(401, "文件不存在");
            return;
        }
        try {
            EMHub.copy(body.remoteUrl, body.localUrl);
        } catch (IOException e) {
            message.fail(404, "下载失败");
            return;
        }
        message.succeed();
    }

    public void downloadThumbnail(EMMessage message) {
        ((EMImageMessageBody) message.body).thumbnailStatus = EMFileMessageBody.EMDownloadStatus.DOWNLOADING;
        EMHub.fetchThumbnail(message);
    }

    // Marks the message read and acked, on both the reader's and the sender's side.
    public void ackMessageRead(String from, String msgId) {
        synchronized (EMHub.LOCK) {
            String me = EMClient.getInstance().currentUser;
            if (me == null) return;
            for (EMMessage m : new EMMessage[]{EMHub.find(EMHub.messages(me, from), msgId),
                    EMHub.find(EMHub.messages(from, me), msgId)}) {
                if (m != null) {
                    m.acked = true;
                    m.unread = false;
                }
            }
        }
    }

    public void setMessageListened(EMMessage message) {
        synchronized (EMHub.LOCK) {
            message.listened = true;
            EMMessage stored = getMessage(message.msgId);
            if (stored != null) stored.listened = true;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMHub.LOCK) {
            Map<String, EMConversation> all = new LinkedHashMap<>();
            String me = EMClient.getInstance().currentUser;
            if (me == null) return all;
            for (String peer : EMHub.store(me).keySet()) {
                EMConversation c = getConversation(peer);
                if (c != null) all.put(peer, c);
            }
            return all;
        }
    }

    public boolean deleteConversation(String peer, boolean deleteMessages) {
        synchronized (EMHub.LOCK) {
            String me = EMClient.getInstance().currentUser;
            boolean had = conversations.remove(peer) != null || (me != null && !EMHub.messages(me, peer).isEmpty());
            if (deleteMessages && me != null) EMHub.store(me).remove(peer);
            return had;
        }
    }

    // At login: one conversation per peer in the store, each with its last message loaded; call under EMHub.LOCK.
    void loadAll(String user) {
        conversations.clear();
        for (Map.Entry<String, List<EMMessage>> e : EMHub.store(user).entrySet()) {
            if (!e.getValue().isEmpty()) conversations.put(e.getKey(), new EMConversation(user, e.getKey()));
        }
    }

    // A message just stored for the logged-in user joins its conversation in memory; call under EMHub.LOCK.
    void loaded(String peer, EMMessage m) {
        EMConversation c = conversations.get(peer);
        if (c == null) {
            conversations.put(peer, new EMConversation(EMClient.getInstance().currentUser, peer));
        } else {
            c.messages.add(m);
        }
    }
}
