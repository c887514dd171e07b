/*
 * Robolectric tests for the settings screen, the account info screen and the two-step phone
 * change, each run against the test server with a freshly registered user. account() reads the
 * server's account so assertions can compare screen text with stored state. Verification codes are
 * read back from the server with lastCode, and wrong() produces a code that is sure to be refused.
 */
package top.jallelor.chat.activity;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.rey.material.app.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import top.jallelor.chat.R;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (cache, logout), account info (nickname, birthday), changing the phone number. */
public class SettingsAccountTest extends AppTest {

    private static User account() {
        return api().getAccountInfo().toBlocking().first().data;
    }

    /**
     * Returns a six-digit code that differs from the given one: "000000" maps to "111111", and
     * anything else, null included, maps to "000000".
     */
    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void settingsClearTheCacheOpenAccountInfoAndLogOut() throws Exception {
        Login login = signIn(register("小明", "1"));
        // Clearing the first-launch flag makes the splash at the end route to login rather than
        // the guide.
        prefs().setFirstLaunch(false);
        // 2048 bytes in the cache directory must show as "2.00KB" (2048 / 1024 = 2, with two
        // decimals), and after clearing as "0.00B".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("2.00KB", text(settings, R.id.tv_cache_size));

        click(settings, R.id.clean_disk_cache);
        awaitToast("已清除");
        assertEquals("0.00B", text(settings, R.id.tv_cache_size));
        assertFalse(cached.exists());

        click(settings, R.id.account_info);
        next(settings, AccountInfoActivity.class);

        click(settings, R.id.logout);
        assertEquals("确定退出?", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        clickDialogText("确定");
        // Logout finishes asynchronously, so this waits for the next activity to be started.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent intent = next(settings, LoginRegisterActivity.class).getIntent();
        // Masks the flags so that only NEW_TASK and CLEAR_TASK are checked, whatever other flags
        // are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", prefs().getToken());
        assertEquals("", prefs().getHxUsername());
        assertNull(EMClient.getInstance().getCurrentUser());
        // Putting the old token back briefly shows that the server now answers 401, so logout
        // revoked it on the server and not only on the device. The token is cleared again
        // afterwards.
        prefs().setToken(login.getToken());
        assertEquals(401, api().getAccountInfo().toBlocking().first().resultCode);
        prefs().setToken("");

        SplashActivity splash = open(SplashActivity.class);
        // The splash navigates after a delay, so the main looper is advanced two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, LoginRegisterActivity.class);
    }

    @Test
    public void accountInfoEditsNicknameAndBirthday() throws Exception {
        signIn(register("小红", "0"));
        String phone = lastPhone;
        AccountInfoActivity info = open(AccountInfoActivity.class);
        await(() -> !text(info, R.id.tv_nickname).isEmpty());
        assertEquals("小红", text(info, R.id.tv_nickname));
        assertEquals("女", text(info, R.id.tv_gender));
        // The picker below reports month 5 for this June date, so its months count from 0.
        assertEquals("1995-06-15", text(info, R.id.tv_birthday));
        assertEquals(phone, text(info, R.id.tv_phone));

        click(info, R.id.rl_nickname);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("小红花");
        clickDialogText("确定");
        await(() -> "小红花".equals(text(info, R.id.tv_nickname)));
        assertEquals("小红花", account().getNickName());

        click(info, R.id.rl_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1995, picker.getYear());
        assertEquals(5, picker.getMonth());
        assertEquals(15, picker.getDay());
        // The arguments are day, month, year. Day 3, month index 1 and year 1996 must appear as
        // "1996-02-03" after confirming.
        picker.date(3, 1, 1996);
        // Cancelling must close the dialog and leave both the text and the stored birthday
        // unchanged.
        clickDialogText("取消");
        assertFalse(picker.isShowing());
        assertEquals("1995-06-15", text(info, R.id.tv_birthday));

        click(info, R.id.rl_birthday);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.date(3, 1, 1996);
        clickDialogText("确定");
        assertFalse(picker.isShowing());
        await(() -> "1996-02-03".equals(account().getBirthday()));
        assertEquals("1996-02-03", text(info, R.id.tv_birthday));
    }

    /** Opened from the account info's phone row; the account info shows the new phone after. */
    @Test
    public void changeThePhoneInTwoSteps() throws Exception {
        signIn(register("小刚", "1"));
        String phone = lastPhone;
        AccountInfoActivity info = open(AccountInfoActivity.class);
        await(() -> phone.equals(text(info, R.id.tv_phone)));
        click(info, R.id.rl_phone);
        PhoneEditActivity edit = next(info, PhoneEditActivity.class);
        assertEquals(phone, edit.editPhone.getText().toString());
        // Next stays disabled until a code is entered.
        assertFalse(edit.navigationBar.getMoreView().isEnabled());

        edit.editPhone.setText("12345");
        click(edit, R.id.tv_verify);
        assertEquals("请输入正确的手机号", toast());
        // A malformed number is refused on the device, so the server has no code for it under this
        // flow's type.
        assertNull(server.lastCode("12345", "3"));

        edit.editPhone.setText(phone);
        click(edit, R.id.tv_verify);
        // One second after sending, the button shows a countdown of 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送(59)", edit.tvVerify.getText().toString());
        await(() -> server.lastCode(phone, "3") != null);
        edit.editVerify.setText(server.lastCode(phone, "3"));
        assertTrue(edit.navigationBar.getMoreView().isEnabled());
        edit.navigationBar.getMoreView().performClick();
        // Passing step one switches the label to the new-phone step, clears both fields, resets
        // the button and slides the content sideways.
        await(() -> "新手机号".equals(text(edit, R.id.phone_text)));
        assertEquals("", edit.editPhone.getText().toString());
        assertEquals("", edit.editVerify.getText().toString());
        assertEquals("获取验证码", edit.tvVerify.getText().toString());
        assertNotEquals(0f, edit.llContent.getTranslationX());

        String newPhone = newPhone();
        edit.editPhone.setText(newPhone);
        click(edit, R.id.tv_verify);
        await(() -> server.lastCode(newPhone, "3") != null);
        edit.editVerify.setText(server.lastCode(newPhone, "3"));
        edit.navigationBar.getMoreView().performClick();
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        // Step two stores the new phone on the server, and the account info screen refreshes to
        // show it.
        assertEquals(newPhone, account().getPhone());
        await(() -> newPhone.equals(text(info, R.id.tv_phone)));
    }

    @Test
    public void aWrongCodeAtEachPhoneStepIsRefused() throws Exception {
        signIn(register("小美", "0"));
        String phone = lastPhone;
        // Opening directly needs the current phone in the extra_name_1 extra, which the account
        // info row would otherwise supply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneEditActivity.class)
                .putExtra("extra_name_1", phone);
        PhoneEditActivity edit = open(PhoneEditActivity.class, intent);
        click(edit, R.id.tv_verify);
        awaitToast("发送成功");
        String code = server.lastCode(phone, "3");
        edit.editVerify.setText(wrong(code));
        edit.navigationBar.getMoreView().performClick();
        // A wrong code at step one leaves the screen on step one.
        awaitToast("验证码错误");
        assertNotEquals("新手机号", text(edit, R.id.phone_text));

        edit.editVerify.setText(code);
        edit.navigationBar.getMoreView().performClick();
        await(() -> "新手机号".equals(text(edit, R.id.phone_text)));
        String newPhone = newPhone();
        edit.editPhone.setText(newPhone);
        click(edit, R.id.tv_verify);
        awaitToast("发送成功");
        edit.editVerify.setText(wrong(server.lastCode(newPhone, "3")));
        edit.navigationBar.getMoreView().performClick();
        awaitToast("验证码错误");
        // A wrong code at step two keeps the screen open and leaves the stored phone unchanged.
        assertFalse(edit.isFinishing());
        assertEquals(phone, account().getPhone());
    }
}
