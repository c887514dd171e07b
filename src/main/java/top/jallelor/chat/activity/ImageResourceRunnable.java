/*
 * Runnable that puts the activity's placeholder image into its photo view, but only while that
 * activity is neither finishing nor destroyed.
 */
package top.jallelor.chat.activity;

class ImageResourceRunnable implements Runnable {
  final DownloadImageCallback host;

  ImageResourceRunnable(DownloadImageCallback host) {
    this.host = host;
  }

  @Override public void run() {

    if (!host.activity.isFinishing() && !host.activity.isDestroyed()) {

        host.activity.photoView.setImageResource(host.activity.placeholderRes);
    }

  }
}
