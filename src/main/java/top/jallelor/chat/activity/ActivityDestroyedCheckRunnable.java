/*
 * Runnable bound to a DownloadImageCallback whose run checks whether that callback's activity is
 * finishing or destroyed.
 */
package top.jallelor.chat.activity;

class ActivityDestroyedCheckRunnable implements Runnable {
  final DownloadImageCallback host;

  ActivityDestroyedCheckRunnable(DownloadImageCallback host) {
    this.host = host;
  }

  @Override public void run() {
    if (!host.activity.isFinishing()) {
      if (host.activity.isDestroyed()) {

      }
    }
  }
}
