/*
 * Shows and hides one shared, indeterminate progress dialog. showLoading reuses the cached dialog
 * only when it was built for the same Context; otherwise it builds a new one. hideLoading
 * dismisses the dialog and clears the cache.
 */
package top.jallelor.chat.widget;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoadingDialogUtil {
    private static MaterialDialog progressDialog;
    
    public static MaterialDialog showLoading(Context context) {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(context)
                    .content("正在加载中")
                    .progress(true, 0)
                    .build();
        } else if (progressDialog.getContext() != context){
            progressDialog = new MaterialDialog.Builder(context)
                    .content("正在加载中")
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
        return progressDialog;
    }
    
    public static void hideLoading() {
        // A dialog that exists but is not showing stays cached, and the cache is cleared only if
        // dismiss does not throw.
        if (progressDialog != null && progressDialog.isShowing()) {
            try{
                progressDialog.dismiss();
                progressDialog = null;
            }catch (Exception e) {
                // do noting
            }
        }
    }
}
