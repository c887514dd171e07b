/*
 * Holds the wall position it was created for. The dialog choice decides replace or delete, and for
 * replace it also acts as the upload callback, so the new URL goes back to that same position.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import top.jallelor.chat.network.UploadCallback;

// Options of an existing wall picture: 0 = pick a new one in its place, 1 = delete it.
class PictureOptionCallback implements MaterialDialog.ListCallback, UploadCallback {
    final InfoEditActivity activity;
    final int position;

    PictureOptionCallback(InfoEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Any index other than 0 or 1 does nothing.
        if (which == 0) {
            activity.pickPicture(position, this);
        } else if (which == 1) {
            activity.deletePicture(position);
        }
    }

    /**
     * A failed upload leaves the old picture in place.
     */
    @Override
    public void onUploadFailure() {
    }

    @Override
    public void onUploadSuccess(String url) {
        activity.updatePicture(position, url);
    }
}
