/*
 * Chat screen tests. Each test registers a peer and a signed-in user, then opens ChatActivity with
 * a User extra for that peer. Messages from the peer are injected through EMHub.deliver with a
 * sender set, and rows are checked by the class of the view holder tagged on each adapter view. To
 * see what the peer actually got, peerReceived signs out and signs in as the peer, so it must come
 * last in a test. The tests cover history loading and read marking, sending text, image and voice,
 * live incoming messages, the card added after a paid flower, and the big-image viewer.
 */
package top.jallelor.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMHub;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import top.jallelor.chat.R;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.viewholder.ChatTextRightViewHolder;
import top.jallelor.chat.viewholder.ChatVoiceLeftViewHolder;
import top.jallelor.chat.viewholder.ChatVoiceRightViewHolder;
import top.jallelor.chat.viewholder.ChatPostcardLeftViewHolder;
import top.jallelor.chat.viewholder.ChatTextLeftViewHolder;
import top.jallelor.chat.viewholder.ChatImageLeftViewHolder;
import top.jallelor.chat.viewholder.ChatImageRightViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat: history, text, image, voice, incoming messages, the card after a flower; the big-image viewer. */
public class ChatTest extends AppTest {
    /**
     * Signed in before every test, so chat screens act as this user.
     */
    private Login me;
    /**
     * Registered only; this user is signed in just by peerReceived.
     */
    private Login peer;

    @Before
    public void twoUsers() throws Exception {
        // The peer is registered first and signIn(me) runs last, so the chat client's current user
        // is me when each test starts.
        peer = register("小兰", "0");
        me = signIn(register("小明", "1"));
    }

    /** The chat with the peer, opened as the contact list opens it (the user's id, chat name and nickname). */
    private ChatActivity openChat() {
        // Only the id, chat username and nickname are set; the home picture is left empty and
        // fetched by the activity, which historyShowsEachMessageInItsHolder waits for.
        User peerUser = new User();
        peerUser.setId(peer.getId());
        peerUser.setHxUserName(peer.getHxUsername());
        peerUser.setNickName("小兰");
        return open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("extra_name_1", peerUser));
    }

    /** Another party's message, delivered through the chat stand-in. */
    private static EMMessage deliver(EMMessage message, String from) {
        // The create call's last argument is the receiver; setFrom then overrides the sender, so
        // one factory builds messages in either direction.
        message.setFrom(from);
        EMHub.deliver(message);
        return message;
    }

    /**
     * Fills the file with zero bytes of the given length; only the file's existence and size
     * matter to the message bodies.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static View row(ChatActivity chat, int position) {
        // Passing a null convertView makes the adapter inflate a new row on each call, so every
        // call returns a separate view that is not attached to the list.
        return chat.adapter.getView(position, null, chat.lv);
    }

    private static Object holder(ChatActivity chat, int position) {
        return row(chat, position).getTag();
    }

    /**
     * Compares holder classes exactly, so a subclass of the expected holder fails.
     */
    private static void assertRow(ChatActivity chat, int position, Class<?> holder, int id, String text) {
        View row = row(chat, position);
        assertEquals(holder, row.getTag().getClass());
        assertEquals(text, ((TextView) row.findViewById(id)).getText().toString());
    }

    private EMConversation conversation() {
        // Null when no conversation with the peer exists yet; emptyTextSendsNothing checks exactly
        // that.
        return EMClient.getInstance().chatManager().getConversation(peer.getHxUsername());
    }

    private static final String FLOWER = "我送了你一朵价值5元的小花！快来聊天吧!";

    /** The peer signs in on this device and reads the last message it got from me. */
    private EMMessage peerReceived() throws Exception {
        // Switches the signed-in account to the peer, so any later assertion in the same test runs
        // as the peer, not as me.
        EMClient.getInstance().logout(true);
        signIn(peer);
        // From the peer's side the conversation is keyed by my chat username, and its last message
        // must be incoming.
        EMMessage last = EMClient.getInstance().chatManager().getConversation(me.getHxUsername()).getLastMessage();
        assertEquals(EMMessage.Direct.RECEIVE, last.direct());
        return last;
    }

    /** The peer sends an image; waits for its thumbnail, which the chat SDK fetches first. */
    private EMImageMessageBody receiveImage(String name) throws Exception {
        deliver(EMMessage.createImageSendMessage(imageFile(name).getPath(), false, me.getHxUsername()), peer.getHxUsername());
        EMImageMessageBody body = (EMImageMessageBody) conversation().getLastMessage().getBody();
        // The thumbnail download runs in the background, so the test polls its status before rows
        // try to show it.
        await(() -> body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.SUCCESSED);
        return body;
    }

    private static void touch(View view, int action) {
        // A single touch point at (10, 10) with no meta state; the event is recycled after
        // dispatch, and idle lets the resulting handler work run.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    @Test
    public void historyShowsEachMessageInItsHolder() throws Exception {
        // Delivery happens while no one is signed in; after signIn(me), the test expects unread
        // messages to be present.
        EMClient.getInstance().logout(true);
        // 22 old messages plus 6 more make 28. The chat shows the last 20, which are messages 8 to
        // 27, so row 0 is 旧8, the remaining old ones fill rows 0 to 13, and 你好 lands on row 14.
        for (int i = 0; i < 22; i++) {
            deliver(EMMessage.createTxtSendMessage("旧" + i, me.getHxUsername()), peer.getHxUsername());
        }
        // Messages sent from me to the peer must appear in right-hand holders; those from the peer
        // appear in left-hand ones.
        deliver(EMMessage.createTxtSendMessage("你好", peer.getHxUsername()), me.getHxUsername());
        deliver(EMMessage.createImageSendMessage(imageFile("sent.png").getPath(), false, peer.getHxUsername()), me.getHxUsername());
        deliver(EMMessage.createVoiceSendMessage(file("sent.amr", 100).getPath(), 3, peer.getHxUsername()), me.getHxUsername());
        deliver(EMMessage.createImageSendMessage(imageFile("got.png").getPath(), false, me.getHxUsername()), peer.getHxUsername());
        deliver(EMMessage.createVoiceSendMessage(file("got.amr", 100).getPath(), 5, me.getHxUsername()), peer.getHxUsername());
        deliver(EMMessage.createTxtSendMessage("在吗", me.getHxUsername()), peer.getHxUsername());
        signIn(me);
        assertTrue(conversation().getUnreadMsgCount() > 0);

        ChatActivity chat = openChat();
        assertTrue(find(chat.navigationBar, "小兰") != null);
        // The peer's home picture arrives from the API after the chat opens, so the test polls for
        // it before checking it.
        await(() -> chat.targetUser.getHomePicture() != null);
        assertTrue(chat.targetUser.getHomePicture().endsWith("小兰.jpg"));
        assertEquals(20, chat.adapter.getCount());
        assertRow(chat, 0, ChatTextLeftViewHolder.class, R.id.tv_chatcontent, "旧8");
        assertRow(chat, 14, ChatTextRightViewHolder.class, R.id.tv_chatcontent, "你好");
        assertTrue(holder(chat, 15) instanceof ChatImageRightViewHolder);
        assertRow(chat, 16, ChatVoiceRightViewHolder.class, R.id.tv_voice_length, "3″");
        assertTrue(holder(chat, 17) instanceof ChatImageLeftViewHolder);
        assertRow(chat, 18, ChatVoiceLeftViewHolder.class, R.id.tv_voice_length, "5″");
        assertRow(chat, 19, ChatTextLeftViewHolder.class, R.id.tv_chatcontent, "在吗");
        // Opening the chat must clear the unread count that was positive before.
        assertEquals(0, conversation().getUnreadMsgCount());
    }

    @Test
    public void textIsSentToThePeerAndShown() throws Exception {
        ChatActivity chat = openChat();
        chat.etContent.setText("你好呀");
        click(chat, R.id.btn_send);
        // The input is cleared after sending, and the new message is the only row.
        assertEquals("", chat.etContent.getText().toString());
        assertEquals(1, chat.adapter.getCount());
        assertRow(chat, 0, ChatTextRightViewHolder.class, R.id.tv_chatcontent, "你好呀");
        assertEquals("你好呀", ((EMTextMessageBody) peerReceived().getBody()).getMessage());
    }

    @Test
    public void emptyTextSendsNothing() throws Exception {
        ChatActivity chat = openChat();
        click(chat, R.id.btn_send);
        assertEquals(0, chat.adapter.getCount());
        // Sending empty text must not even create a conversation.
        assertNull(conversation());
    }

    @Test
    public void pickedImageIsSentAfterConfirming() throws Exception {
        ChatActivity chat = openChat();
        click(chat, R.id.select_imgae);
        // Choosing an image first asks for the storage permission through the permission request
        // activity, and nothing is picked yet.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
        // The permission is granted on the application shadow and the result is handed to the
        // activity by hand, since the test runs no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // Same request code as the pick step in pickAndCrop, but here no crop follows: the picked
        // image goes straight to a confirm dialog.
        assertEquals(9162, pick.requestCode);
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(imageFile("photo.png")));
        idle();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定发送?") != null);
        clickDialogText("确定");
        assertEquals(1, chat.adapter.getCount());
        View row = row(chat, 0);
        assertTrue(row.getTag() instanceof ChatImageRightViewHolder);
        ImageView image = (ImageView) row.findViewById(R.id.iv_image);
        // The bubble's bitmap loads asynchronously, so the test polls until the ImageView holds a
        // BitmapDrawable.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(EMMessage.Type.IMAGE, peerReceived().getType());
    }

    @Test
    public void holdToTalkSendsAVoiceAndAVoiceRowPlays() throws Exception {
        ChatActivity chat = openChat();
        click(chat, R.id.iv_speack_voice);
        // The voice button swaps the text field for the hold-to-talk control.
        assertEquals(View.GONE, chat.etContent.getVisibility());
        assertEquals(View.VISIBLE, chat.pressSpeak.getVisibility());

        touch(chat.pressSpeak, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, chat.voiceRecorder.getVisibility());
        // Real time passes between down and up, so the recording is at least one second long and
        // is shown and stored with length 1.
        Thread.sleep(1100);
        touch(chat.pressSpeak, MotionEvent.ACTION_UP);
        assertEquals(1, chat.adapter.getCount());
        assertRow(chat, 0, ChatVoiceRightViewHolder.class, R.id.tv_voice_length, "1″");
        assertEquals(1, ((EMVoiceMessageBody) conversation().getLastMessage().getBody()).getLength());

        // An immediate release gives the too-short toast and adds no row.
        touch(chat.pressSpeak, MotionEvent.ACTION_DOWN);
        touch(chat.pressSpeak, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", toast());
        assertEquals(1, chat.adapter.getCount());
        // Pressing the voice button again restores the text field.
        click(chat, R.id.iv_speack_voice);
        assertEquals(View.VISIBLE, chat.etContent.getVisibility());
        assertEquals(View.GONE, chat.pressSpeak.getVisibility());

        deliver(EMMessage.createVoiceSendMessage(file("hi.amr", 100).getPath(), 2, me.getHxUsername()), peer.getHxUsername());
        String path = ((EMVoiceMessageBody) conversation().getLastMessage().getBody()).getLocalUrl();
        // Registers the received file with ShadowMediaPlayer, with a duration of 2000 ms and no
        // preparation delay, so playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Row 1, because my own voice message occupies row 0.
        View row = row(chat, 1);
        ImageView icon = (ImageView) row.findViewById(R.id.iv_voice_icon);
        // The first click plays the voice, runs the icon animation and marks the message listened;
        // the second click stops it, and the icon no longer holds an AnimationDrawable.
        row.findViewById(R.id.tv_chatcontent).performClick();
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        assertTrue(conversation().getLastMessage().isListened());
        row.findViewById(R.id.tv_chatcontent).performClick();
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void incomingMessageAppearsAndIsRead() throws Exception {
        ChatActivity chat = openChat();
        // Delivery happens on a separate thread, as it would from the chat SDK; after join, await
        // idles the main looper until the open chat adds the row.
        Thread sdk = new Thread(() -> deliver(EMMessage.createTxtSendMessage("在吗", me.getHxUsername()), peer.getHxUsername()));
        sdk.start();
        sdk.join();
        await(() -> chat.adapter.getCount() == 1);
        assertRow(chat, 0, ChatTextLeftViewHolder.class, R.id.tv_chatcontent, "在吗");
        assertEquals(0, conversation().getUnreadMsgCount());
    }

    @Test
    public void paidFlowerOpensTheChatWithTheCard() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("extra_name_1", peer.getId()));
        // The profile loads asynchronously, and payment needs the loaded user.
        await(() -> info.user != null);
        // With the paid flag set, the PaymentActivity opened from the for-result intent yields a
        // result code and intent, which are fed back to the profile screen.
        Pingpp.setPaidForTest(true);
        Pingpp.createPayment(info, "{}");
        ShadowActivity.IntentForResult pay = shadowOf(info).getNextStartedActivityForResult();
        PaymentActivity payment = open(PaymentActivity.class, pay.intent);
        shadowOf(info).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // After payment the profile starts the chat, which holds the peer's card on the left and
        // then my flower message on the right.
        ChatActivity chat = next(info, ChatActivity.class);
        assertEquals(2, chat.adapter.getCount());
        assertRow(chat, 0, ChatPostcardLeftViewHolder.class, R.id.tv_nickname, "小兰");
        assertRow(chat, 1, ChatTextRightViewHolder.class, R.id.tv_chatcontent, FLOWER);
        assertEquals(FLOWER, ((EMTextMessageBody) peerReceived().getBody()).getMessage());
    }

    @Test
    public void imagesOpenInTheBigViewerAndAvatarsOpenProfiles() throws Exception {
        // Row 0 is the peer's text and row 1 is my image, so both avatar sides can be clicked.
        deliver(EMMessage.createTxtSendMessage("在吗", me.getHxUsername()), peer.getHxUsername());
        deliver(EMMessage.createImageSendMessage(imageFile("mine.png").getPath(), false, peer.getHxUsername()), me.getHxUsername());
        ChatActivity chat = openChat();
        row(chat, 1).findViewById(R.id.iv_image).performClick();
        EaseShowBigImageActivity big = next(chat, EaseShowBigImageActivity.class);
        await(() -> big.photoView.getDrawable() instanceof BitmapDrawable);
        // A single tap on the photo finishes the viewer.
        tap(big.photoView);
        assertTrue(big.isFinishing());

        // The peer's avatar opens UserInfoActivity with the peer's id; my own avatar opens
        // MyInfoActivity instead.
        row(chat, 0).findViewById(R.id.iv_user_avatar).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(peer.getId(), profile.getStringExtra("extra_name_1"));
        row(chat, 1).findViewById(R.id.iv_user_avatar).performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receivedImageIsDownloadedForTheBigViewer() throws Exception {
        ChatActivity chat = openChat();
        String local = receiveImage("theirs.png").getLocalUrl();
        // The received image body's local file does not exist until the big viewer downloads it.
        assertFalse(new File(local).exists());
        row(chat, 0).findViewById(R.id.iv_image).performClick();
        EaseShowBigImageActivity big = next(chat, EaseShowBigImageActivity.class);
        await(() -> big.photoView.getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(local).exists());
    }

    @Test
    public void failedImageDownloadShowsThePlaceholder() throws Exception {
        ChatActivity chat = openChat();
        receiveImage("gone.png");
        // With the file that the peer's image message was built from deleted, the viewer's load
        // fails and it shows the default image resource.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").delete();
        row(chat, 0).findViewById(R.id.iv_image).performClick();
        EaseShowBigImageActivity big = next(chat, EaseShowBigImageActivity.class);
        assertEquals(R.drawable.ease_default_image, shadowOf(big.photoView.getDrawable()).getCreatedFromResId());
    }
}
