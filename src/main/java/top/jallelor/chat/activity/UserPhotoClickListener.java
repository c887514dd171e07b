/*
 * Opens the photo viewer at the clicked photo, whose index comes from the view's tag.
 */
package top.jallelor.chat.activity;

import android.view.View;

class UserPhotoClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    UserPhotoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer; a missing tag throws on unboxing.
        int position = (Integer) v.getTag();
        // Skips the click when the user or picture list is absent or the index is past its end;
        // tag 3 with 3 pictures is ignored.
        if (activity.user != null && activity.user.getPictures() != null && position < activity.user.getPictures().size()) {
            PhotoViewActivity.start(activity, position, activity.user.parsePictures());
        }
    }
}
