/*
 * Wraps one Android SharedPreferences file opened in private mode in the constructor. Each put
 * goes through the single shared editor and commits synchronously before returning, so a later get
 * on this instance sees the value.
 */
package top.jallelor.chat.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefs {

    private Context context = null;
    /**
     * Default file name, used when the constructor is given a null or empty name.
     */
    private String name = "paopao_conf";
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    public SharedPrefs(Context context, String name) {
        this.context = context;
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        prefs = this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }


}
