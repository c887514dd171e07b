/*
 * Robolectric tests for start-up routing, the guide, SMS-code login and two-step registration.
 * Each test either starts from a clean state or seeds stored prefs, then opens an activity and
 * follows the chain of started activities with next or awaitNext. Verification codes are read back
 * from the test server, and the chat client's current user shows whether the chat login ran.
 */
package top.jallelor.chat.activity;

import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import top.jallelor.chat.R;
import top.jallelor.chat.model.user.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and routing, the guide, login with an SMS code, registration in two steps. */
public class StartLoginRegisterTest extends AppTest {

    /**
     * The splash acts only after a delay, so the main looper is advanced two seconds before the
     * next activity is read.
     */
    private static void waitSplash() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstLaunchShowsTheGuideOnceThenLoginRegister() {
        SplashActivity splash = open(SplashActivity.class);
        waitSplash();
        GuideActivity guide = next(splash, GuideActivity.class);
        // The guide has four pages. After moving to the last one, the pager can still hold other
        // pages as children, so the loop keeps the go button that is visible.
        assertEquals(4, guide.viewpager.getAdapter().getCount());
        guide.viewpager.setCurrentItem(3);
        idle();
        View go = null;
        for (int i = 0; i < guide.viewpager.getChildCount(); i++) {
            View candidate = guide.viewpager.getChildAt(i).findViewById(R.id.go);
            if (candidate.getVisibility() == View.VISIBLE) {
                go = candidate;
            }
        }
        go.performClick();
        // Clicking go must clear the first-launch flag, so the next splash skips the guide.
        assertFalse(prefs().isFirstLaunch());
        next(guide, LoginRegisterActivity.class);
        assertTrue(guide.isFinishing());

        SplashActivity again = open(SplashActivity.class);
        waitSplash();
        next(again, LoginRegisterActivity.class);
    }

    @Test
    public void loggedInStartLogsIntoTheChatThenOpensMain() throws Exception {
        Login login = register("小明", "1");
        // A stored token and chat credentials route the splash through the chat login, with its
        // progress dialog showing, before MainActivity opens.
        prefs().setFirstLaunch(false);
        prefs().setToken(login.getToken());
        prefs().setHxUsername(login.getHxUsername());
        prefs().setHxPassword(login.getHxPassword());
        SplashActivity splash = open(SplashActivity.class);
        assertSame(splash.progressDialog, ShadowDialog.getLatestDialog());
        awaitNext(splash, MainActivity.class);
        assertEquals(login.getHxUsername(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void chatLoginErrorAtStartToastsAndOpensLoginRegister() throws Exception {
        Login login = register("小红", "0");
        prefs().setFirstLaunch(false);
        prefs().setToken(login.getToken());
        prefs().setHxUsername(login.getHxUsername());
        // A wrong chat password makes the start-up chat login fail. The splash toasts and falls
        // back to login/register.
        prefs().setHxPassword("wrong");
        SplashActivity splash = open(SplashActivity.class);
        awaitToast("登陆失败请检查网络");
        awaitNext(splash, LoginRegisterActivity.class);
    }

    @Test
    public void loginWithAnSmsCode() throws Exception {
        Login user = register("小刚", "1");
        String phone = lastPhone;
        LoginActivity activity = open(LoginActivity.class);
        // The login button stays disabled until a code is entered.
        assertFalse(activity.login.isEnabled());

        activity.editPhone.setText("12345");
        click(activity, R.id.tv_verify);
        assertEquals("请输入正确的手机号", toast());
        assertNull(server.lastCode("12345", "1"));

        activity.editPhone.setText(phone);
        click(activity, R.id.tv_verify);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送(59)", activity.tvVerify.getText().toString());
        awaitToast("发送成功");
        String code = server.lastCode(phone, "1");

        // Any code that differs from the real one. The activity must stay open and start nothing.
        activity.editVerify.setText("000000".equals(code) ? "111111" : "000000");
        assertTrue(activity.login.isEnabled());
        click(activity, R.id.login);
        awaitToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The right code stores the uid, the chat username and a token, finishes the activity,
        // opens main and logs into chat.
        activity.editVerify.setText(code);
        click(activity, R.id.login);
        await(() -> activity.isFinishing());
        assertEquals(user.getId(), prefs().getUid());
        assertEquals(user.getHxUsername(), prefs().getHxUsername());
        assertFalse(prefs().getToken().isEmpty());
        next(activity, MainActivity.class);
        await(() -> EMClient.getInstance().getCurrentUser() != null);
    }

    @Test
    public void registerInTwoSteps() throws Exception {
        LoginRegisterActivity start = open(LoginRegisterActivity.class);
        click(start, R.id.register);
        RegisterActivity one = next(start, RegisterActivity.class);
        String phone = newPhone();
        one.editPhone.setText(phone);
        click(one, R.id.tv_verify);
        awaitToast("发送成功");
        assertFalse(one.navigationBar.getMoreView().isEnabled());
        one.editVerify.setText(server.lastCode(phone, "2"));
        one.navigationBar.getMoreView().performClick();
        RegisterStepTwoActivity two = awaitNext(one, RegisterStepTwoActivity.class);

        // Submit checks the avatar, nickname, birthday and gender in that order, with one toast
        // per missing item. Each step fills the item the previous toast named.
        View submit = two.navigationBar.getMoreView();
        submit.performClick();
        assertEquals("头像不能为空", toast());
        click(two, R.id.iv_user_avatar);
        pickAndCrop(two, "avatar.png");
        submit.performClick();
        assertEquals("昵称不能为空", toast());
        ((EditText) two.findViewById(R.id.et_nickname)).setText("小美");
        submit.performClick();
        assertEquals("出生日期不能为空", toast());
        click(two, R.id.tv_birthday);
        // Confirming the date dialog without changes sets its initial date, "1990-01-01".
        clickDialogText("确定");
        assertEquals("1990-01-01", text(two, R.id.tv_birthday));
        submit.performClick();
        assertEquals("性别不能为空", toast());
        click(two, R.id.tv_gender);
        clickDialogText("女");
        clickDialogText("确定");
        assertEquals("女", text(two, R.id.tv_gender));

        submit.performClick();
        awaitToast("注册成功");
        // A successful registration finishes step two, step one and the login/register screen,
        // then opens main with a token stored.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        assertTrue(start.isFinishing());
        assertFalse(prefs().getToken().isEmpty());
        next(two, MainActivity.class);
    }
}
