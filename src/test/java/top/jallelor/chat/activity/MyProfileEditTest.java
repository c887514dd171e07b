/*
 * Tests, under Robolectric, the profile screen and the profile editor against the test server
 * reached through api(). Each test signs in a freshly registered user and seeds data through the
 * API. It then opens an activity, drives its views and dialogs, and checks both what the screen
 * shows and what the server returns through me(). pickSquare stands in for the gallery and the
 * crop screen by feeding their results back to the activity one after the other, and it must run
 * right after the click that starts the pick.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import top.jallelor.chat.R;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, and editing it: avatar, picture wall, the basic-data lists, height, introduction. */
public class MyProfileEditTest extends AppTest {
    /**
     * FIELDS and VALUES are parallel arrays: index i pairs a basic-data text view with the value
     * seeded for it. Every loop below walks both arrays by the same index, so the two must be
     * reordered together.
     */
    private static final int[] FIELDS = {R.id.tv_industry, R.id.tv_location, R.id.tv_height, R.id.tv_income};
    private static final String[] VALUES = {"金融", "杭州", "172", "8000-10000"};

    /** The image URI a drawee view was last given (its controller's image request). */
    private static String uri(SimpleDraweeView view) {
        String s = String.valueOf(view.getController());
        int start = s.indexOf("uri=") + 4;
        return s.substring(start, s.indexOf(',', start));
    }

    private static User me() {
        // Blocks on the first emission, so assertions compare against the server's copy of the
        // user rather than whatever the activity cached.
        return api().getMyInfo().toBlocking().first().data.getUser();
    }

    /** Signs a new user in with a filled profile and one wall picture; returns that picture's URL. */
    private static String signInWithProfile(String nickName) throws Exception {
        signIn(register(nickName, "1"));
        UserBody info = new UserBody();
        info.setSelfIntroduce("爱旅行");
        info.setIndustry(VALUES[0]);
        info.setLocation(VALUES[1]);
        info.setHeight(VALUES[2]);
        info.setIncome(VALUES[3]);
        // Blocks until the edit is stored, so an activity opened afterwards loads the filled
        // profile.
        api().editInfo(info).toBlocking().first();
        return addPicture("first.jpg");
    }

    private static String addPicture(String name) {
        UserBody body = new UserBody();
        // Only a URL under the test server's user_picture path is sent. The same URL is returned
        // so callers can compare it with the URI a slot shows.
        body.setUrl(server.url() + "files/user_picture/" + name);
        api().insertPictureWall(body).toBlocking().first();
        return body.getUrl();
    }

    private InfoEditActivity openEdit() throws Exception {
        InfoEditActivity edit = open(InfoEditActivity.class);
        // The editor fills its views only after its user loads, so every test waits here before
        // reading or clicking anything.
        await(() -> edit.user != null);
        return edit;
    }

    /** Answers the gallery with an image and checks the crop asked is square; the crop's output exists if {@code made}. */
    private static File pickSquare(Activity activity, boolean made) throws Exception {
        // The first activity started for a result is the gallery pick. It is answered with a local
        // image, and the activity must then start a crop whose aspect extras are 1 by 1.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(imageFile("picked.png")));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // With made true, an image is created under the crop's requested output name, and that
        // file must exist. With made false, the output URI is passed back untouched and must point
        // at no file, which plays a crop that produced nothing.
        Uri result = made ? imageFile(output.getLastPathSegment()) : output;
        assertEquals(made, new File(result.getPath()).exists());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, result));
        // Lets the activity handle the crop result, for example by starting an upload, before the
        // caller asserts.
        idle();
        return new File(result.getPath());
    }

    @Test
    public void myInfoShowsMeAndOpensPhotosAndTheEditor() throws Exception {
        String picture = signInWithProfile("阿明");
        MyInfoActivity activity = open(MyInfoActivity.class);
        await(() -> activity.user != null);
        assertEquals(prefs().getUid(), activity.user.getId());
        assertTrue(text(activity, R.id.tv_headline).startsWith("阿明"));
        assertEquals("爱旅行", text(activity, R.id.tv_selfIntroDuce));
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], text(activity, FIELDS[i]));
        }
        // Slot 1 shows the single wall picture added by signInWithProfile.
        assertEquals(picture, uri(activity.ivPicture1));

        // The banner's first child is its ViewPager. A count of 2 means the home picture plus the
        // one wall picture.
        ViewPager pager = (ViewPager) activity.banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping page 1 opens the viewer at index 1 of the list [home picture, wall picture].
        // Tapping slot 1 instead opens a list of wall pictures only, at index 0.
        pager.getChildAt(1).performClick();
        PhotoViewActivity photos = next(activity, PhotoViewActivity.class);
        assertEquals(1, photos.position);
        assertEquals(activity.user.getHomePicture(), photos.imageUrls.get(0));
        assertEquals(picture, photos.imageUrls.get(1));

        click(activity, R.id.iv_picture1);
        photos = next(activity, PhotoViewActivity.class);
        assertEquals(0, photos.position);
        assertEquals(picture, photos.imageUrls.get(0));

        // The navigation bar's more view is the entry point to the editor.
        activity.navigationBar.getMoreView().performClick();
        next(activity, InfoEditActivity.class);
    }

    @Test
    public void editorLoadsMyInfoAndEmptySlotsShowAddPicture() throws Exception {
        String picture = signInWithProfile("阿花");
        InfoEditActivity edit = openEdit();
        assertTrue(text(edit, R.id.tv_headline).startsWith("阿花"));
        assertEquals("爱旅行", text(edit, R.id.et_selfIntroDuce));
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], text(edit, FIELDS[i]));
        }
        // The avatar view shows the home picture the server reports, even though no avatar was
        // uploaded.
        assertEquals(me().getHomePicture(), uri(edit.ivUserAvatar));
        assertEquals(picture, uri(edit.ivPicture1));
        Uri empty = Uri.parse(uri(edit.ivPicture2));
        assertEquals("res://" + edit.getPackageName() + "/2130837685", empty.toString());
        assertEquals("add_picture", edit.getResources().getResourceEntryName(Integer.parseInt(empty.getLastPathSegment())));
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws Exception {
        signIn(register("阿亮", "1"));
        InfoEditActivity edit = openEdit();
        String before = me().getHomePicture();
        click(edit, R.id.iv_user_avatar);
        File cropped = pickSquare(edit, true);
        // The upload is asynchronous, so this polls the server until the home picture URL changes.
        await(() -> !me().getHomePicture().equals(before));
        String url = me().getHomePicture();
        assertTrue(url.startsWith(server.url() + "files/head_picture/"));
        // Downloads the new avatar and compares it byte for byte with the crop output, proving
        // that the cropped file is what gets uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
        // The view updates after the server does, so this is awaited too.
        await(() -> uri(edit.ivUserAvatar).equals(url));
    }

    @Test
    public void failedUploadLeavesTheAvatarAsItWas() throws Exception {
        signIn(register("阿强", "1"));
        InfoEditActivity edit = openEdit();
        String before = me().getHomePicture();
        click(edit, R.id.iv_user_avatar);
        // With made false, the crop yields no file. Both the view and the server must keep the
        // previous URL.
        pickSquare(edit, false);
        assertEquals(before, uri(edit.ivUserAvatar));
        assertEquals(before, me().getHomePicture());
    }

    @Test
    public void emptySlotAddsAPictureAndAFilledSlotIsReplaced() throws Exception {
        signIn(register("阿美", "0"));
        InfoEditActivity edit = openEdit();
        // An empty slot goes straight to the picker. A filled slot first shows a dialog, whose
        // "选择相片" entry leads to the picker.
        click(edit, R.id.iv_picture1);
        pickAndCrop(edit, "wall.png");
        awaitToast("添加成功");
        String added = me().getPictures().get(0).getUrl();
        assertTrue(added.startsWith(server.url() + "files/user_picture/"));
        await(() -> uri(edit.ivPicture1).equals(added));

        String id = me().getPictures().get(0).getId();
        click(edit, R.id.iv_picture1);
        clickDialogText("选择相片");
        pickAndCrop(edit, "wall2.png");
        // A replace keeps one picture with the same id and changes only its URL, so it updates the
        // entry rather than inserting a new one.
        await(() -> !me().getPictures().get(0).getUrl().equals(added));
        assertEquals(1, me().getPictures().size());
        assertEquals(id, me().getPictures().get(0).getId());
        await(() -> uri(edit.ivPicture1).equals(me().getPictures().get(0).getUrl()));
    }

    @Test
    public void deletingAFilledSlotEmptiesIt() throws Exception {
        signIn(register("阿丽", "0"));
        // Two pictures are added. Deleting slot 1 must shift the second one into slot 1 and leave
        // slot 2 showing the empty-slot image.
        addPicture("a.jpg");
        String second = addPicture("b.jpg");
        InfoEditActivity edit = openEdit();
        click(edit, R.id.iv_picture1);
        clickDialogText("删除");
        awaitToast("删除成功");
        assertEquals(1, me().getPictures().size());
        assertEquals(second, me().getPictures().get(0).getUrl());
        assertEquals(second, uri(edit.ivPicture1));
        assertTrue(uri(edit.ivPicture2).endsWith("/2130837685"));
    }

    @Test
    public void listsAreFetchedOnceAndHeightTakesThreeDigits() throws Exception {
        signIn(register("阿杰", "1"));
        InfoEditActivity edit = openEdit();
        // Indices 0, 1 and 3 are industry, location and income, which open list dialogs. Height,
        // index 2, uses an input dialog and is checked after the loop.
        for (int i : new int[]{0, 1, 3}) {
            click(edit, FIELDS[i]);
            // The list comes from the server, so the dialog is awaited. More than three rows shows
            // that real data arrived.
            await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(list.getListView().getAdapter().getCount() > 3);
            clickDialogText(VALUES[i]);
            assertEquals(VALUES[i], text(edit, FIELDS[i]));
            assertFalse(list.isShowing());
            // Reopening must show the same dialog instance, so the list is kept and not fetched or
            // built again.
            click(edit, FIELDS[i]);
            assertSame(list, ShadowDialog.getLatestDialog());
            assertTrue(list.isShowing());
            list.dismiss();
        }
        click(edit, R.id.tv_height);
        MaterialDialog height = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Two digits leave the positive button disabled, while three digits, as in "175", enable
        // it.
        height.getInputEditText().setText("17");
        assertFalse(height.getActionButton(DialogAction.POSITIVE).isEnabled());
        height.getInputEditText().setText("175");
        clickDialogText("确定");
        assertEquals("175", text(edit, R.id.tv_height));
    }

    @Test
    public void savingStoresTheFormAndReloadsTheHomeScreensInfo() throws Exception {
        signIn(register("阿伟", "1"));
        MainActivity main = open(MainActivity.class);
        await(() -> "阿伟".equals(main.leftViewHolder.tvNickname.getText().toString()));
        main.leftViewHolder.edit.performClick();
        InfoEditActivity edit = next(main, InfoEditActivity.class);
        await(() -> edit.user != null);
        // The rename goes through the API after the editor has loaded. The drawer can therefore
        // show the new nickname only if the home screen reloads from the server after saving.
        UserBody rename = new UserBody();
        rename.setNickName("阿伟伟");
        api().editInfo(rename).toBlocking().first();

        ((EditText) edit.findViewById(R.id.et_selfIntroDuce)).setText("喜欢爬山");
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) edit.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        edit.navigationBar.getMoreView().performClick();
        // The loading dialog must be showing while the save is in flight. After the success toast
        // it is dismissed and the editor is finishing.
        MaterialDialog loading = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在加载中", loading.getContentView().getText().toString());
        assertTrue(loading.isShowing());
        awaitToast("保存成功");
        assertFalse(loading.isShowing());
        assertTrue(edit.isFinishing());
        User me = me();
        assertEquals("喜欢爬山", me.getSelfIntroduce());
        assertEquals(VALUES[0], me.getIndustry());
        assertEquals(VALUES[1], me.getLocation());
        assertEquals(VALUES[2], me.getHeight());
        assertEquals(VALUES[3], me.getIncome());
        await(() -> "阿伟伟".equals(main.leftViewHolder.tvNickname.getText().toString()));
    }
}
