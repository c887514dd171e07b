/*
 * Receives the result of the Hyphenate chat login started on the splash screen. It dismisses the
 * progress dialog and posts message 1 or 2 to the splash handler.
 */
package top.jallelor.chat.activity;

import com.hyphenate.EMCallBack;

import top.jallelor.chat.log.Logger;
import top.jallelor.chat.util.ToastUtil;

class SplashLoginCallback implements EMCallBack {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.info("xiaoming", "环信登录成功");
        // Sending a message passes the navigation to the handler, whatever thread this callback
        // runs on.
        activity.handler.sendEmptyMessage(1);
        activity.progressDialog.dismiss();

    }

    @Override
    public void onError(int code, String error) {
        activity.progressDialog.dismiss();
        activity.handler.sendEmptyMessage(2);
        // The toast is posted with runOnUiThread, so it is shown on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("登陆失败请检查网络");
            }
        });
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {

    }
}
