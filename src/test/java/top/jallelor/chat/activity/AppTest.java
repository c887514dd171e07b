/*
 * Base for the Robolectric activity tests. It starts one ApiServer for the whole JVM and resets
 * shared singletons, chat login and the payment flag before each test. It keeps every activity it
 * opens so they can be torn down afterwards. Its helpers run the main looper, poll conditions
 * while API answers arrive on other threads, find dialog views by their text, feed picker and crop
 * results, and create or sign in users through UserApi. register must run before signIn, because
 * signIn takes the Login that register returns.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.conversation.AccountHelper;
import top.jallelor.chat.model.body.RegisterBody;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What every job test shares: the API stand-in, a clean app state, activities as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Static, so every test in every subclass talks to the same server; it is started lazily in
     * cleanState and never stopped here.
     */
    static ApiServer server;
    /**
     * Static and only ever incremented, so phone numbers stay unique across all tests run in one
     * JVM, even though users pile up on the shared server.
     */
    static int phones = 1000;
    /**
     * Written by register, holding the phone of the most recently registered user.
     */
    static String lastPhone;

    /**
     * Per test instance; open adds each controller here, and next and awaitNext go through open
     * too, so closeActivities covers every activity they open.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void cleanState() throws Exception {
        // The null check starts the server only on the first test, so later tests reuse its
        // accumulated state.
        if (server == null) {
            server = ApiServer.start();
        }
        // singletons that would otherwise outlive the previous test's application
        setStatic(UserPreferences.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // Signs out of the chat client so no user from the previous test stays current.
        EMClient.getInstance().logout(true);
        // Resets the payment flag so that only a test that sets it sees a paid result.
        Pingpp.setPaidForTest(false);
    }

    @After
    public void closeActivities() {
        // Runs the lifecycle down to destroy in the order the activities were opened, so their
        // callbacks run before the next test resets state.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reflection on a declared field: it throws NoSuchFieldException for an unknown name, and
     * set(null, …) only works on static fields.
     */
    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static UserPreferences prefs() {
        return UserPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    static UserApi api() {
        return RetrofitProvider.getRetrofit().create(UserApi.class);
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // is fully on screen.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        // Runs tasks posted during startup before the caller inspects views.
        idle();
        return controller.get();
    }

    <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the activity that {@code from} started, which must be of class {@code cls}. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would see the following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers of the API stand-in arrive from other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Idles before each check, so an already true condition returns with no sleep. Otherwise
        // it gives up after 1000 rounds of at least 10 ms, which is about ten seconds.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    static String toast() {
        // Returns null when no toast was shown. Otherwise it reads the app's custom toast layout,
        // which must contain custom_toast_text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(toast()));
    }

    /** Waits until {@code from} starts an activity (after an API answer), then opens it. */
    <T extends Activity> T awaitNext(Activity from, Class<T> cls) throws Exception {
        // peek leaves the intent queued, so next can still take it and check its class.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        // Idles after the click so the handler's posted work has run before the test asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the latest dialog's button or list item that shows that text. */
    static void clickDialogText(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        // An AdapterView row's item listener is not reached by performClick, so list entries go
        // through performItemClick with their position and id.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Depth-first, so the first match in child order wins. A non-clickable label resolves
            // to its parent, which is usually the clickable row, unless the parent is not a View,
            // as at the window root.
            return view.isClickable() || !(view.getParent() instanceof View) ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A real PNG file, as the gallery or the crop screen would hand over. */
    static Uri imageFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64 by 48 bitmap filled with red, so decoders receive a valid PNG with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the crop flow of ImagePickActivity: the picker gives an image, the crop screen its square copy. */
    static void pickAndCrop(Activity activity, String name) throws Exception {
        // Takes the queued for-result start and checks its request code before answering it, so a
        // wrong flow fails here.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(imageFile(name)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        // The crop intent carries its output Uri. The answer writes a fresh PNG in the cache
        // directory named after that Uri's last segment and returns that file's Uri.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, imageFile(output.getLastPathSegment())));
        idle();
    }

    static String newPhone() {
        // Zero-pads the counter to eight digits after the 139 prefix. With phones at 1000, the
        // result is 139 followed by 00001000, and the counter moves to 1001.
        return "139" + String.format("%08d", phones++);
    }

    /** A user registered through the API stand-in, as step one and two of registration do. */
    static Login register(String nickName, String sex) {
        // The chained assignment records the phone in lastPhone as well.
        String phone = lastPhone = newPhone();
        VerifyCodeBody code = new VerifyCodeBody();
        code.setPhone(phone);
        // The same type string is passed to lastCode below, so the test reads the code the server
        // recorded for this phone and this request type.
        code.setType("2");
        // toBlocking().first() waits for the answer on this thread, so each step finishes before
        // the next request.
        api().getVerifyCode(code).toBlocking().first();
        code.setVerifyCode(server.lastCode(phone, "2"));
        api().confirmRegister(code).toBlocking().first();
        RegisterBody body = new RegisterBody();
        body.setPhone(phone);
        body.setNickName(nickName);
        body.setSex(sex);
        body.setBirthday("1995-06-15");
        // The avatar URL is built from the nickname, and HomeAndLikesTest.shows rebuilds this same
        // path to check which picture a view shows.
        body.setHomePicture(server.url() + "files/head_picture/" + nickName + ".jpg");
        return api().register(body).toBlocking().first().data;
    }

    /** Signs this app in as that user, as the login screen does, and waits for the chat login. */
    static Login signIn(Login login) throws Exception {
        // A bare activity, built but not set up, used only as the context that AccountHelper.login
        // needs.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AccountHelper.login(activity, login);
        // Done once the chat client's current user equals this login's chat username.
        await(() -> login.getHxUsername().equals(EMClient.getInstance().getCurrentUser()));
        return login;
    }
}
