/*
 * Robolectric tests drive UserInfoActivity, the screen showing another user's profile, and the
 * PhotoViewActivity it opens. Each test first calls twoUsers to build data on the test server
 * through the API, then opens her profile as the signed-in second user, passing her id as
 * "extra_name_1". The tests act through clicks, touch events and dialog buttons, then check views,
 * dialogs, started intents and server state. Server state covers the favourite list, the report
 * list read by reflection, and orders marked paid. The payment tests chain payWithAlipay and
 * finishPayment: the requested PaymentActivity is built and run, and its result is handed back to
 * the profile.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.api.OrderApi;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.RetrofitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile: details, like, report, flower and payment, chat; the photo viewer. */
public class UserProfileTest extends AppTest {
    /**
     * Both fields are set by twoUsers, so every test must call it before using them.
     */
    private Login me;
    private Login her;

    /** "小丽" (sex "0" a woman, "1" a man) with a filled profile and {@code pictures} wall pictures; the app is signed in as "小伟". */
    private void twoUsers(String sex, int pictures) throws Exception {
        her = register("小丽", sex);
        // The profile edit and the wall pictures below are sent under her token, so they have to
        // run before the sign-in at the end of this method.
        prefs().setToken(her.getToken());
        UserBody info = new UserBody();
        info.setSelfIntroduce("爱旅行");
        info.setIndustry("教育");
        info.setLocation("杭州");
        info.setHeight("165");
        info.setIncome("5000-8000");
        api().editInfo(info).toBlocking().first();
        // The URLs follow the same p1..pN form that picture(i) builds, so the assertions can match
        // them. With pictures 0 the wall stays empty.
        for (int i = 1; i <= pictures; i++) {
            UserBody picture = new UserBody();
            picture.setUrl(server.url() + "files/picture/p" + i + ".jpg");
            api().insertPictureWall(picture).toBlocking().first();
        }
        // The sign-in comes last, so every request the opened activity makes is made as 小伟.
        me = signIn(register("小伟", "1"));
    }

    private UserInfoActivity openProfile() throws Exception {
        UserInfoActivity activity = open(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("extra_name_1", her.getId()));
        // It waits for both conditions because the user can be set before the loading dialog is
        // dismissed. Checking the user alone could catch the dialog still showing.
        await(() -> activity.user != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String picture(int i) {
        return server.url() + "files/picture/p" + i + ".jpg";
    }

    /** The image a drawee was given, as its Fresco controller names it. */
    private static String imageOf(View drawee) {
        // The check relies on the controller's toString naming the image URI. A drawee with no
        // controller gives the string "null".
        return String.valueOf(((SimpleDraweeView) drawee).getController());
    }

    private static ViewPager bannerPager(UserInfoActivity activity) {
        // InfiniteIndicator adds its ViewPager as child 0 and the "n/N" TextView as child 1.
        return (ViewPager) activity.banner.getChildAt(0);
    }

    private static Dialog dialog() {
        // This is the latest dialog shown anywhere, so it changes whenever the activity opens a
        // new one. The tests re-read it after each step instead of keeping a stale reference.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileShowsTheUserBehindALoadingDialog() throws Exception {
        twoUsers("0", 2);
        // The activity is opened directly instead of through openProfile, so the loading dialog
        // can be caught before the load finishes.
        UserInfoActivity activity = open(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("extra_name_1", her.getId()));
        Dialog loading = dialog();
        assertNotNull(find(loading.getWindow().getDecorView(), "正在加载中"));
        await(() -> activity.user != null);
        assertFalse(loading.isShowing());

        // The count is 3: the head picture is page 0, followed by the 2 wall pictures.
        assertEquals(3, bannerPager(activity).getAdapter().getCount());
        assertTrue(imageOf(bannerPager(activity).getChildAt(0)).contains("head_picture/小丽.jpg"));
        assertEquals("1/3", ((android.widget.TextView) activity.banner.getChildAt(1)).getText().toString());
        // The age is read from the loaded user rather than computed here, so the expected headline
        // does not depend on today's date.
        String age = activity.user.getAge();
        assertEquals("小丽，" + age + "岁", text(activity, R.id.tv_headline));
        assertEquals("相册(2)", text(activity, R.id.tv_pictures_count));
        assertTrue(imageOf(activity.findViewById(R.id.iv_picture1)).contains(picture(1)));
        assertTrue(imageOf(activity.findViewById(R.id.iv_picture2)).contains(picture(2)));
        // With 2 pictures the third slot gets no wall file.
        assertFalse(imageOf(activity.findViewById(R.id.iv_picture3)).contains("files/"));
        assertEquals("爱旅行", text(activity, R.id.tv_selfIntroDuce));
        assertEquals("教育", text(activity, R.id.tv_industry));
        assertEquals("杭州", text(activity, R.id.tv_location));
        assertEquals("165", text(activity, R.id.tv_height));
        assertEquals("双子座", text(activity, R.id.tv_zodiac));
        assertEquals("5000-8000", text(activity, R.id.tv_income));
        // The text says "她" because sex "0" was registered. talkToAFriendOpensTheChat registers
        // "1" and expects "对他心动".
        assertEquals("对她心动", text(activity, R.id.tv_like_text));
    }

    @Test
    public void likeTogglesTheFavouriteAndTheText() throws Exception {
        twoUsers("0", 0);
        UserInfoActivity activity = openProfile();
        // A one-element array lets the pre-draw lambda keep the lowest translationY it has seen.
        // It starts at 0, so only upward movement lowers it.
        float[] lowest = {0};
        activity.likeIcon.getViewTreeObserver().addOnPreDrawListener(() -> {
            lowest[0] = Math.min(lowest[0], activity.likeIcon.getTranslationY());
            return true;
        });
        click(activity, R.id.like);
        // Advancing the main looper by 500 ms runs the bounce animation, and each drawn frame
        // feeds the listener above.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A lowest value below -10 px shows the icon moved up at some point.
        assertTrue("the icon bounces", lowest[0] < -10);
        await(() -> "取消心动".equals(text(activity, R.id.tv_like_text)));
        // This is the server-side check: page 1 of the favourite list, requested as 小伟, now holds
        // exactly her.
        assertEquals(1, api().getFavoriteUserList(1).toBlocking().first().data.getFavorites().size());

        click(activity, R.id.like);
        await(() -> "对她心动".equals(text(activity, R.id.tv_like_text)));
        assertEquals(0, api().getFavoriteUserList(1).toBlocking().first().data.getFavorites().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportSendsTheReportOrCancels() throws Exception {
        twoUsers("0", 0);
        UserInfoActivity activity = openProfile();
        // The reports list is private to the test server, so it is read by reflection. Each entry
        // is {reporter id, reported id}.
        Field field = server.getClass().getDeclaredField("reports");
        field.setAccessible(true);
        List<String[]> reports = (List<String[]>) field.get(server);

        activity.navigationBar.getMoreView().performClick();
        // idle lets the menu dialog opened by the more button appear before the test reads it.
        idle();
        assertTrue(dialog().isShowing());
        clickDialogText("取消");
        assertFalse(dialog().isShowing());

        activity.navigationBar.getMoreView().performClick();
        idle();
        clickDialogText("举报");
        assertFalse(dialog().isShowing());
        awaitToast("举报成功");
        // The list is read while holding the server's lock, since the server appends to it while
        // handling the report request.
        synchronized (server) {
            assertEquals(1, reports.size());
            assertEquals(me.getId(), reports.get(0)[0]);
            assertEquals(her.getId(), reports.get(0)[1]);
        }
    }

    @Test
    public void talkToAFriendOpensTheChat() throws Exception {
        // She is registered as a man ("1") here. Creating an order for her and marking it paid
        // before the profile loads lets "talk" open the chat directly.
        twoUsers("1", 0);
        OrderBody order = new OrderBody();
        order.setRelation_id(her.getId());
        server.markPaid(RetrofitProvider.getRetrofit().create(OrderApi.class).createOrder(order).toBlocking().first().data.getNo());
        UserInfoActivity activity = openProfile();
        assertEquals("对他心动", text(activity, R.id.tv_like_text));
        click(activity, R.id.talk);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her.getId(), ((User) chat.getSerializableExtra("extra_name_1")).getId());
        // The default passed here is true, so a missing extra fails the test just as a true value
        // would.
        assertFalse(chat.getBooleanExtra("extra_name_2", true));
    }

    /** Talk to a stranger: the flower dialog, an order, the pay dialog, Alipay; returns the payment screen's request. */
    private ShadowActivity.IntentForResult payWithAlipay(UserInfoActivity activity) throws Exception {
        click(activity, R.id.talk);
        // For a stranger, talk starts no activity and shows the flower dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("送她一朵小花", ((android.widget.TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(imageOf(dialog().findViewById(R.id.iv_user_avatar)).contains("head_picture/小丽.jpg"));
        Dialog flower = dialog();
        clickDialogText("送花");
        // Sending the flower closes the flower dialog and shows the pay dialog, recognised by its
        // rl_alipay view. This first round only checks that "关闭" dismisses the pay dialog.
        await(() -> !flower.isShowing() && dialog().findViewById(R.id.rl_alipay) != null);
        clickDialogText("关闭");
        assertFalse(dialog().isShowing());

        click(activity, R.id.talk);
        clickDialogText("送花");
        await(() -> dialog().findViewById(R.id.rl_alipay) != null && dialog().isShowing());
        Dialog pay = dialog();
        clickDialogText("支付宝");
        // The payment screen is started after the order request returns, so the test waits for the
        // startActivityForResult call.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertFalse(pay.isShowing());
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, payment.requestCode);
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        // Robolectric records a start-for-result in the plain started list as well. Draining it
        // here means later getNextStartedActivity checks see only what follows, such as the chat.
        shadowOf(activity).getNextStartedActivity(); // the same start, in the plain list
        return payment;
    }

    /** The payment screen runs and its result goes back to the profile. */
    private static void finishPayment(Activity activity, ShadowActivity.IntentForResult payment) {
        // setup() runs the screen's lifecycle. Whatever result code and intent it sets there are
        // what the profile receives.
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, payment.intent).setup().get();
        shadowOf(activity).receiveResult(payment.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // idle lets the profile's handling of the result run, including the toast, the chat start
        // and the user reload.
        idle();
    }

    private static String orderNo(ShadowActivity.IntentForResult payment) {
        // The charge extra is a JSON string, and its order_no is the server's order number.
        String charge = payment.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
        return new JsonParser().parse(charge).getAsJsonObject().get("order_no").getAsString();
    }

    @Test
    public void paidFlowerOpensTheChatWithTheCard() throws Exception {
        twoUsers("0", 0);
        UserInfoActivity activity = openProfile();
        ShadowActivity.IntentForResult payment = payWithAlipay(activity);
        Pingpp.setPaidForTest(true);
        // The order is marked paid on the server as well as in Pingpp. The later isFriend check
        // waits for the profile to see the server's change.
        server.markPaid(orderNo(payment));
        finishPayment(activity, payment);
        assertEquals("支付成功", toast());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A true value here means the chat opens with the flower card, unlike the friend case.
        assertTrue(chat.getBooleanExtra("extra_name_2", false));
        await(() -> activity.user.getIsFriend() == 1);
    }

    @Test
    public void unpaidFlowerOpensNoChat() throws Exception {
        twoUsers("0", 0);
        UserInfoActivity activity = openProfile();
        finishPayment(activity, payWithAlipay(activity));
        // Without the paid flag the toast is another message or none at all.
        assertNotEquals("支付成功", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void tap(View view) {
        // A down and an up at the same point (5,5), 50 ms apart, count as a tap rather than a
        // drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private static View photo(PhotoViewActivity viewer) {
        ViewPager pager = viewer.viewpager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps off-screen neighbours as children in no fixed order. The current
            // page is therefore found by matching its image against imageUrls at the current item.
            if (imageOf(page.findViewById(R.id.pv_view)).contains(viewer.imageUrls.get(pager.getCurrentItem()))) {
                return page.findViewById(R.id.pv_view);
            }
        }
        throw new AssertionError("no page for the current picture");
    }

    @Test
    public void bannerAndPictureSlotsOpenTheViewer() throws Exception {
        twoUsers("0", 2);
        UserInfoActivity activity = openProfile();
        ViewPager banner = bannerPager(activity);
        // Banner position 1 is the first wall picture, because position 0 is the head picture. The
        // loop clicks whichever child shows it.
        banner.setCurrentItem(1, false);
        idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (imageOf(banner.getChildAt(i)).contains(picture(1))) {
                banner.getChildAt(i).performClick();
            }
        }
        PhotoViewActivity viewer = next(activity, PhotoViewActivity.class);
        assertEquals(3, viewer.viewpager.getAdapter().getCount());
        // The viewer opens at the clicked position 1 of 3, hence "2/3".
        assertEquals(1, viewer.viewpager.getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.tv_index));
        assertTrue(imageOf(photo(viewer)).contains(picture(1)));
        viewer.viewpager.setCurrentItem(2);
        idle();
        assertEquals("3/3", text(viewer, R.id.tv_index));
        // A tap on the photo finishes the viewer.
        tap(photo(viewer));
        assertTrue(viewer.isFinishing());

        // The picture slots open the viewer over the wall pictures only. With 2 pictures, slot 2
        // shows "2/2".
        click(activity, R.id.iv_picture2);
        PhotoViewActivity slot = next(activity, PhotoViewActivity.class);
        assertEquals("2/2", text(slot, R.id.tv_index));
        assertTrue(imageOf(photo(slot)).contains(picture(2)));
        click(activity, R.id.iv_picture3);
        // The empty third slot starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSinglePictureHidesTheIndex() throws Exception {
        twoUsers("0", 1);
        UserInfoActivity activity = openProfile();
        click(activity, R.id.iv_picture1);
        PhotoViewActivity viewer = next(activity, PhotoViewActivity.class);
        // With a single picture the "n/N" index is hidden entirely.
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_index).getVisibility());
    }
}
