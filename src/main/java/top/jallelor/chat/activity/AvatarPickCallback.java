/*
 * Reacts to a picked image by showing it in the edit screen's avatar view, then uploading the file
 * found at the URI's path.
 */
package top.jallelor.chat.activity;

import android.net.Uri;

class AvatarPickCallback implements ImagePickCallback {
  final InfoEditActivity activity;

  AvatarPickCallback(InfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onPickFailed() {

  }

  @Override public void onPicked(Uri filePath) {
    activity.ivUserAvatar.setImageURI(filePath);
    activity.uploadImage(filePath.getPath());
  }
}
