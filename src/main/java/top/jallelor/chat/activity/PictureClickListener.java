/*
 * Each constructor sets exactly one of the two activity fields, and onClick chooses its branch by
 * which one is non-null.
 */
package top.jallelor.chat.activity;

import android.view.View;

// A wall picture tapped: in InfoEditActivity it opens the picture options, in MyInfoActivity the photo viewer.
class PictureClickListener implements View.OnClickListener {
    final InfoEditActivity infoEditActivity;
    final MyInfoActivity myInfoActivity;

    PictureClickListener(InfoEditActivity activity) {
        this.infoEditActivity = activity;
        this.myInfoActivity = null;
    }

    PictureClickListener(MyInfoActivity activity) {
        this.infoEditActivity = null;
        this.myInfoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer; a missing tag makes the unboxing throw
        // NullPointerException.
        int position = (Integer) v.getTag();
        // This branch has no bounds check and passes the position to showPictureOptions unchanged.
        if (infoEditActivity != null) {
            infoEditActivity.showPictureOptions(position);
        } else if (myInfoActivity.user != null && myInfoActivity.user.getPictures() != null
                && position < myInfoActivity.user.getPictures().size()) {
            // Runs only when the pictures are loaded and the position is in range; for example,
            // position 3 with three pictures is skipped.
            PhotoViewActivity.start(myInfoActivity, position, myInfoActivity.user.parsePictures());
        }
    }
}
