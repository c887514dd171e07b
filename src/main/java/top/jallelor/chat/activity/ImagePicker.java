/*
 * Opens the picker at once before Marshmallow, or when read access is already granted. Otherwise
 * it asks for the permission, and the activity must forward its permission result to
 * onRequestPermissionsResult, which opens the picker only after a grant.
 */
package top.jallelor.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.soundcloud.android.crop.Crop;

// Opens the gallery (request code Crop.REQUEST_PICK), asking for the storage permission first on API 23+.
final class ImagePicker {
    static final int REQUEST_READ_STORAGE = 100;

    static void selectImageWithCheck(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        } else {
            Crop.pickImage(activity);
        }
    }

    static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        // Nothing opens for another request code, for an empty result array from an interrupted
        // request, or for a denial.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Crop.pickImage(activity);
        }
    }
}
