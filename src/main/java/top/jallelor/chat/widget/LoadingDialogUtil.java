package top.jallelor.chat.widget;

import android.content.Context;

import com.afollestad.materialdialogs.j;
import com.afollestad.materialdialogs.o;

public class LoadingDialogUtil {
    private static j progressDialog;
    
    public static j showLoading(Context context) {
        if (progressDialog == null) {
            progressDialog = new o(context)
                    .b("正在加载中")
                    .a(true, 0)
                    .b();
        } else if (progressDialog.getContext() != context){
            progressDialog = new o(context)
                    .b("正在加载中")
                    .a(true, 0)
                    .b();
        }
        progressDialog.show();
        return progressDialog;
    }
    
    public static void hideLoading() {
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
