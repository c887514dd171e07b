/*
 * Reports an image pick's outcome: the picked Uri, or failure.
 */
package top.jallelor.chat.activity;

import android.net.Uri;

public interface ImagePickCallback {
    void onPickFailed();

    void onPicked(Uri uri);


}
