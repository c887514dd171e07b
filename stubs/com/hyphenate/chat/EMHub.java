// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

import android.graphics.Bitmap;

import com.hyphenate.EMMessageListener;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// The stand-in's "server": accounts, and per account its local message store (peer -> ordered messages).
public class EMHub {
    static final Object LOCK = new Object();
    static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final Map<String, Map<String, List<EMMessage>>> STORES = new HashMap<>();

    public static void createAccount(String user, String password) {
        synchronized (LOCK) {
            if (!ACCOUNTS.containsKey(user)) ACCOUNTS.put(user, password);
        }
    }

    // Stores the message on the sender's side (if not there yet) and a RECEIVE copy on the recipient's side.
    public static void deliver(EMMessage message) {
        EMMessage copy;
        synchronized (LOCK) {
            add(message.from, message.to, message);
            if (find(messages(message.to, message.from), message.msgId) != null) return;
        }
        // Received image and voice files are taken from the sender's path on this device in this
        // stub: the voice file is copied and the image thumbnail is scaled from it. The Hyphenate
        // SDK downloads both from its server.
        if (message.body instanceof EMImageMessageBody) {
            EMImageMessageBody b = (EMImageMessageBody) message.body;
            File local = newFile(PathUtil.getInstance().getImagePath(), b.localUrl);
            EMImageMessageBody body = new EMImageMessageBody(local.getPath(), b.localUrl,
                    new File(local.getParentFile(), "th" + local.getName()).getPath());
            body.thumbnailStatus = EMFileMessageBody.EMDownloadStatus.DOWNLOADING;
            copy = receiveCopy(message, body);
            copy.status = EMMessage.Status.SUCCESS;
        } else if (message.body instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody b = (EMVoiceMessageBody) message.body;
            File local = newFile(PathUtil.getInstance().getVoicePath(), b.localUrl);
            copy = receiveCopy(message, new EMVoiceMessageBody(local.getPath(), b.localUrl, b.getLength()));
            copy.status = EMMessage.Status.INPROGRESS;
            try {
                copy(b.localUrl, local.getPath());
                copy.status = EMMessage.Status.SUCCESS;
            } catch (IOException e) {
                copy.status = EMMessage.Status.FAIL;
            }
        } else {
            copy = receiveCopy(message, message.body);
            copy.status = EMMessage.Status.SUCCESS;
        }
        boolean online;
        synchronized (LOCK) {
            add(copy.to, copy.from, copy);
            online = copy.to.equals(EMClient.getInstance().currentUser);
        }
        if (copy.body instanceof EMImageMessageBody) {
            final EMMessage m = copy;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchThumbnail(m);
                }
            }).start();
        }
        // Listeners fire only when the recipient is the account logged in to this process. In the
        // SDK, each recipient's own client receives the message.
        if (online) {
            for (EMMessageListener l : EMClient.getInstance().chatManager.listeners) {
                List<EMMessage> list = new ArrayList<>();
                list.add(copy);
                l.onMessageReceived(list);
            }
        }
    }

    private static EMMessage receiveCopy(EMMessage m, EMMessageBody body) {
        EMMessage copy = new EMMessage(m.msgId, m.msgTime, EMMessage.Direct.RECEIVE, m.type, body, m.from, m.to);
        copy.unread = true;
        return copy;
    }

    private static File newFile(File folder, String sourcePath) {
        return new File(folder, UUID.randomUUID() + "_" + new File(sourcePath).getName());
    }

    // The account's messages with the peer (the live list, or an empty one if none); call under LOCK.
    static List<EMMessage> messages(String account, String peer) {
        List<EMMessage> list = store(account).get(peer);
        return list == null ? new ArrayList<EMMessage>() : list;
    }

    // peer -> messages of one account; call under LOCK.
    static Map<String, List<EMMessage>> store(String account) {
        Map<String, List<EMMessage>> s = STORES.get(account);
        if (s == null) STORES.put(account, s = new LinkedHashMap<>());
        return s;
    }

    // Appends to the store (and to the in-memory conversation if the account is logged in); call under LOCK.
    static void add(String account, String peer, EMMessage m) {
        List<EMMessage> list = store(account).get(peer);
        if (list == null) store(account).put(peer, list = new ArrayList<>());
        if (find(list, m.msgId) != null) return;
        list.add(m);
        if (account.equals(EMClient.getInstance().currentUser)) EMClient.getInstance().chatManager.loaded(peer, m);
    }

    static EMMessage find(List<EMMessage> list, String msgId) {
        for (EMMessage m : list) {
            if (m.msgId.equals(msgId)) return m;
        }
        return null;
    }

    static void copy(String src, String dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    static boolean makeThumbnail(String src, String dst) {
        if (src == null || !new File(src).isFile()) return false;
        Bitmap bitmap = ImageUtils.decodeScaleImage(src, 200, 200);
        if (bitmap == null) return false;
        try (OutputStream out = new FileOutputStream(dst)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    // Makes a received image's thumbnail from the sender's file, then calls the message's status callback.
    static void fetchThumbnail(EMMessage m) {
        EMImageMessageBody body = (EMImageMessageBody) m.body;
        if (makeThumbnail(body.remoteUrl, body.thumbnailPath)) {
            body.thumbnailStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
            m.succeed();
        } else {
            body.thumbnailStatus = EMFileMessageBody.EMDownloadStatus.FAILED;
            m.fail(401, "文件不存在");
        }
    }
}
