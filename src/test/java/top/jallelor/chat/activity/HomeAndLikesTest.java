/*
 * Tests for MainActivity's home list, its left menu drawer and right conversation drawer, and
 * FavoriteUserListActivity. Users are registered and liked through the API, and chat messages are
 * injected with EMHub.deliver. The looper clock is advanced with pass for delayed work and
 * animations, and rows are found by laying out the ListView at a selected position. Results are
 * checked both on screen and through the favorites API, including paging, concurrent unlikes and
 * failures caused by a bad token.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMHub;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import top.jallelor.chat.R;
import top.jallelor.chat.api.ActionApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.RetrofitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home recommendations, the two drawers of MainActivity, the liked-users list. */
public class HomeAndLikesTest extends AppTest {

    /**
     * Whole years elapsed since the birthday register sets, followed by 岁, so the expected age
     * stays right as the current date changes.
     */
    private static final String AGE = Period.between(LocalDate.parse("1995-06-15"), LocalDate.now()).getYears() + "岁";

    private static void pass(int millis) {
        // Unlike idle, this moves the main looper's clock forward, so tasks delayed up to that
        // many milliseconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen drawn frame by frame for a second, as the drawers' slide needs. */
    private static void frames(Activity activity) {
        // Sixty steps of 16 ms each give about one second of clock. Drawing the decor view each
        // step lets the drawer slide advance. The decor must already have a size, or the bitmap
        // cannot be created.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            pass(16);
            decor.draw(canvas);
        }
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(ListView list, int position) {
        // setSelection alone does not create the child, so the list is measured and laid out at
        // its current size. The row is then the child offset by the first visible position.
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static int indexOf(List<User> users, String id) {
        // Returns -1 when the id is not in the list, which the await conditions test against.
        return users.stream().map(User::getId).collect(Collectors.toList()).indexOf(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The avatar shows the picture that user registered with. */
    private static boolean shows(View avatar, String nickName) {
        String url = server.url() + "files/head_picture/" + nickName + ".jpg";
        // Matches the URL that register builds from the nickname against the drawee controller's
        // string form, which contains its image URI.
        return ((SimpleDraweeView) avatar).getController().toString().contains(url);
    }

    /** What the screen started, which must be of that class. */
    private static Intent started(Activity from, Class<?> cls) {
        // Consumes the started intent, so the next call checks the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> favoriteIds() {
        // Only the first page of favorites, for whichever user's token the preferences hold.
        List<User> users = api().getFavoriteUserList(1).toBlocking().first().data.getFavorites();
        return users.stream().map(User::getId).collect(Collectors.toList());
    }

    private static ActionApi actions() {
        return RetrofitProvider.getRetrofit().create(ActionApi.class);
    }

    /**
     * The like is made as the user whose token is currently stored, usually the one signed in.
     */
    private static void like(Login user) {
        UserBody body = new UserBody();
        body.setUid(user.getId());
        actions().favoriteUser(body).toBlocking().first();
    }

    private static void send(Login from, Login to, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to.getHxUsername());
        message.setFrom(from.getHxUsername());
        EMHub.deliver(message);
    }

    /** The liked-users screen once those users are liked, with them all shown. */
    private FavoriteUserListActivity likedList(Login... liked) throws Exception {
        // Likes are sent before the screen opens, so its first load already contains them.
        for (Login user : liked) {
            like(user);
        }
        FavoriteUserListActivity activity = open(FavoriteUserListActivity.class);
        // Runs the screen's work delayed by up to 150 ms, then waits for the answer to fill the
        // adapter.
        pass(150);
        await(() -> activity.adapter.getCount() == liked.length);
        return activity;
    }

    /** A finger pulling the frame down from its top, past the refresh distance. */
    private static void pull(View frame) {
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        // Down near the top, two moves to 100 and then 300, and up at 300: a 290 px drag spread
        // over 150 ms.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 300, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 300, 0));
        idle();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the clock past the long-press timeout, so the long-press callback fires before
        // the finger lifts and no click follows.
        pass(ViewConfiguration.getLongPressTimeout() + 200);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void homeShowsMyInfoAndRecommendationsLikesUnlikesRefreshesAndOpensAUser() throws Exception {
        Login peer = register("阿花", "0");
        // With the peer's token stored, editInfo changes the peer's profile; signing in as 阿明
        // comes after.
        prefs().setToken(peer.getToken());
        UserBody info = new UserBody();
        info.setIndustry("教育");
        info.setLocation("杭州");
        info.setHeight("165");
        info.setSelfIntroduce("喜欢旅行");
        api().editInfo(info).toBlocking().first();
        signIn(register("阿明", "1"));

        MainActivity main = open(MainActivity.class);
        // The left drawer's nickname and avatar load asynchronously for the signed-in user.
        await(() -> "阿明".equals(main.leftViewHolder.tvNickname.getText().toString()));
        assertTrue(shows(main.leftViewHolder.ivUserAvatar, "阿明"));
        pass(150);
        await(() -> indexOf(main.users, peer.getId()) >= 0);
        View row = row(main.lv, indexOf(main.users, peer.getId()));
        assertEquals("阿花", text(row, R.id.tv_nickname));
        assertEquals("教育", text(row, R.id.tv_industry));
        assertEquals("现居杭州", text(row, R.id.tv_location));
        assertEquals("喜欢旅行", text(row, R.id.tv_selfIntroDuce));
        ViewGroup tags = row.findViewById(R.id.tagview);
        // The tag row holds the age, the height with cm, and the star sign for the registered
        // birthday, in that order.
        assertEquals(List.of(AGE, "165cm", "双子座"), IntStream.range(0, tags.getChildCount())
                .mapToObj(i -> ((TextView) tags.getChildAt(i)).getText().toString()).collect(Collectors.toList()));
        assertTrue(shows(row.findViewById(R.id.iv_user_avatar), "阿花"));

        ImageView heart = row.findViewById(R.id.like);
        assertEquals(R.drawable.unlike_btn, resId(heart.getDrawable()));
        heart.performClick();
        // The heart's scale animation starts on the click itself, before the API answers.
        assertTrue("the bang plays", heart.getScaleX() < 1f);
        await(() -> resId(heart.getDrawable()) == R.drawable.like_btn);
        // The like is checked against the server as well as the drawable.
        assertTrue(favoriteIds().contains(peer.getId()));
        heart.performClick();
        await(() -> resId(heart.getDrawable()) == R.drawable.unlike_btn);
        assertFalse(favoriteIds().contains(peer.getId()));

        row.findViewById(R.id.iv_user_avatar).performClick();
        assertEquals(peer.getId(), started(main, UserInfoActivity.class).getStringExtra("extra_name_1"));

        Login newcomer = register("新来", "0");
        // Scrolls back to the top before pulling, so the drag is taken as a refresh.
        row(main.lv, 0);
        pull(main.ptr);
        await(() -> indexOf(main.users, newcomer.getId()) >= 0);
    }

    @Test
    public void leftDrawerClosesOrOpensEditLikesAndSetting() throws Exception {
        signIn(register("小李", "1"));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.drawer_left);
        frames(main);
        assertTrue(main.leftDrawer.isDrawerOpen());
        // The home entry in the open left drawer closes the drawer.
        main.leftViewHolder.home.performClick();
        frames(main);
        assertFalse(main.leftDrawer.isDrawerOpen());

        main.leftViewHolder.edit.performClick();
        started(main, InfoEditActivity.class);
        main.leftViewHolder.likes.performClick();
        started(main, FavoriteUserListActivity.class);
        main.leftViewHolder.setting.performClick();
        started(main, SettingActivity.class);
    }

    @Test
    public void rightDrawerListsConversationsShowsNewMessagesOpensAndDeletesThem() throws Exception {
        Login early = register("小丽", "0");
        Login later = register("小芳", "0");
        Login me = signIn(register("小王", "1"));
        send(early, me, "在吗");
        // The earlier conversation is marked read, so only the later one can show the new-message
        // dot.
        EMClient.getInstance().chatManager().getConversation(early.getHxUsername()).markAllMessagesAsRead();

        MainActivity main = open(MainActivity.class);
        await(() -> main.contactAdapter.getCount() == 1);
        assertEquals(View.GONE, main.justNewFeature.getVisibility());

        send(later, me, "你好");
        // The badge appears as soon as the message is delivered, before the conversation list has
        // grown.
        assertEquals(View.VISIBLE, main.justNewFeature.getVisibility());
        await(() -> main.contactAdapter.getCount() == 2);
        click(main, R.id.drawer_right);
        frames(main);
        // Opening the right drawer hides the badge again.
        assertEquals(View.GONE, main.justNewFeature.getVisibility());

        // The latest conversation sorts first and carries its unread dot; the read one below does
        // not.
        View row = row(main.rightViewHolder.lv, 0);
        assertEquals("小芳", text(row, R.id.tv_nickname));
        assertEquals("你好", text(row, R.id.tv_last_message));
        assertEquals(View.VISIBLE, row.findViewById(R.id.just_new_feature).getVisibility());
        assertTrue(shows(row.findViewById(R.id.iv_user_avatar), "小芳"));
        View read = row(main.rightViewHolder.lv, 1);
        assertEquals("小丽", text(read, R.id.tv_nickname));
        assertEquals(View.GONE, read.findViewById(R.id.just_new_feature).getVisibility());

        row.performClick();
        User peer = (User) started(main, ChatActivity.class).getSerializableExtra("extra_name_1");
        assertEquals(later.getId(), peer.getId());

        // A long press on the same row opens a dialog and must not start a chat.
        longPress(row);
        assertNull("a long press opens no chat", shadowOf(main).getNextStartedActivity());
        clickDialogText("删除");
        // Deleting removes the row and also the conversation from the chat client.
        assertEquals(1, main.contactAdapter.getCount());
        assertEquals("小丽", text(row(main.rightViewHolder.lv, 0), R.id.tv_nickname));
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(later.getHxUsername()));
    }

    @Test
    public void likedUsersLoadPageByPageUntilTheLastPage() throws Exception {
        List<Login> liked = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Even indexes register with sex 1 and odd ones with 0, which the icon check below
            // relies on: row 0 shows the man icon and row 1 the woman icon.
            liked.add(register("心动" + i, i % 2 == 0 ? "1" : "0"));
        }
        signIn(register("小赵", "1"));
        for (Login user : liked) {
            like(user);
        }

        FavoriteUserListActivity activity = open(FavoriteUserListActivity.class);
        pass(150);
        // The first page holds 10 of the 11 liked users.
        await(() -> activity.adapter.getCount() == 10);
        for (int i = 0; i < 2; i++) {
            View row = row(activity.lv, i);
            assertEquals("心动" + i, text(row, R.id.tv_nickname));
            assertTrue(shows(row.findViewById(R.id.iv_user_avatar), "心动" + i));
            TextView age = row.findViewById(R.id.tv_age);
            assertEquals(AGE, age.getText().toString());
            assertEquals(i == 0 ? R.drawable.man_small_icon : R.drawable.women_small_icon,
                    resId(age.getCompoundDrawables()[0]));
            assertEquals("双子座", text(row, R.id.tv_zodiac));
        }

        // Bringing the last loaded row into view loads the next page, which holds the 11th user.
        row(activity.lv, 9);
        await(() -> activity.adapter.getCount() == 11);
        assertEquals("心动10", text(row(activity.lv, 10), R.id.tv_nickname));
        // Real time and idling give any further load a chance to start; the page counter must stay
        // at 3 and the count at 11.
        Thread.sleep(300);
        idle();
        assertEquals("no load after the last page", 3, activity.page);
        assertEquals(11, activity.adapter.getCount());
    }

    @Test
    public void likedUserRowsUnlikeBySwipeDeleteOrLongPressAndOpenTheUser() throws Exception {
        Login first = register("甲", "1");
        Login second = register("乙", "0");
        Login third = register("丙", "1");
        signIn(register("小钱", "0"));
        FavoriteUserListActivity activity = likedList(first, second, third);

        // Clicking the row's root opens that user's profile with their id.
        row(activity.lv, 2).findViewById(R.id.root).performClick();
        assertEquals(third.getId(), started(activity, UserInfoActivity.class).getStringExtra("extra_name_1"));

        // The delete button unlikes the first user and removes only that row.
        row(activity.lv, 0).findViewById(R.id.del).performClick();
        await(() -> activity.adapter.getCount() == 2);
        assertEquals("乙", text(row(activity.lv, 0), R.id.tv_nickname));
        assertFalse(favoriteIds().contains(first.getId()));

        // A long press opens a dialog instead of a profile; its unlike entry removes the row and
        // the favorite.
        longPress(row(activity.lv, 0).findViewById(R.id.root));
        assertNull("a long press opens no user", shadowOf(activity).getNextStartedActivity());
        clickDialogText("取消喜欢");
        await(() -> activity.adapter.getCount() == 1);
        assertEquals("丙", text(row(activity.lv, 0), R.id.tv_nickname));
        assertEquals(List.of(third.getId()), favoriteIds());
    }

    @Test
    public void twoUnlikesInFlightRemoveTheirOwnRows() throws Exception {
        Login first = register("戊", "1");
        Login second = register("己", "0");
        Login third = register("庚", "1");
        signIn(register("小吴", "0"));
        FavoriteUserListActivity activity = likedList(first, second, third);

        // The second delete is clicked while the first may still be in flight, so row 1 may still
        // be 己 at that moment. Only 庚 may remain, so each answer must remove the row of its own
        // user, not a position.
        row(activity.lv, 0).findViewById(R.id.del).performClick();
        Thread.sleep(300);
        row(activity.lv, 1).findViewById(R.id.del).performClick();
        await(() -> activity.adapter.getCount() == 1);
        assertEquals("庚", text(row(activity.lv, 0), R.id.tv_nickname));
        assertEquals(List.of(third.getId()), favoriteIds());
    }

    @Test
    public void failedListLoadsLetAPullTryAgain() throws Exception {
        Login liked = register("辛", "0");
        Login me = signIn(register("小郑", "1"));
        like(liked);
        // With an invalid token, both the liked list and the home list fail their first load, and
        // the login toast appears.
        prefs().setToken("expired");
        FavoriteUserListActivity likes = open(FavoriteUserListActivity.class);
        MainActivity main = open(MainActivity.class);
        pass(150);
        awaitToast("请先登录");
        Thread.sleep(300);
        idle();

        // After the real token is restored, a pull on each screen loads again and succeeds.
        prefs().setToken(me.getToken());
        pull(likes.ptr);
        await(() -> likes.adapter.getCount() == 1);
        pull(main.ptr);
        await(() -> indexOf(main.users, liked.getId()) >= 0);
    }

    @Test
    public void failedUnlikeLeavesTheRow() throws Exception {
        Login liked = register("丁", "0");
        signIn(register("小孙", "1"));
        FavoriteUserListActivity activity = likedList(liked);

        // The user is unliked behind the screen's back, so the delete click fails with a
        // not-favorited toast and the row stays.
        actions().unfavoriteUser(liked.getId()).toBlocking().first();
        row(activity.lv, 0).findViewById(R.id.del).performClick();
        awaitToast("未收藏该用户");
        assertEquals(1, activity.adapter.getCount());
        assertEquals("丁", text(row(activity.lv, 0), R.id.tv_nickname));
    }
}
