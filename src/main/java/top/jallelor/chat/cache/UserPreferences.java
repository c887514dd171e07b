package top.jallelor.chat.cache;

import android.content.Context;

public class UserPreferences {

    private Context appContext = null;
    private static UserPreferences instance = null;
    private SharedPrefs prefs;


    /**
     * 用户信息设定
     */
    private UserPreferences(Context context) {
        if (prefs == null) {
            Context appContext = context.getApplicationContext();
            prefs = new SharedPrefs(appContext, null);
        }
    }

    public static UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }
        return instance;
    }

    private static final String CACHE07 = "CACHE07";
    private static final String CACHE08 = "CACHE08";
    public static final String CACHE30 = "CACHE30";
    private static final String HX_PASSWORD = "HX_PASSWORD";
    private static final String HX_USERNAME = "HX_USERNAME";

    public void setCache07(String cache07) {
        prefs.putString(CACHE07, cache07);
    }

    public void setCache30(boolean cache) {
        prefs.putBoolean(CACHE30, cache);
    }

    public boolean isCache30() {
        return prefs.getBoolean(CACHE30, true);
    }

    public String getCache07() {
        return prefs.getString(CACHE07, "");
    }

    public void setCache08(String cache08) {
        prefs.putString(CACHE08, cache08);
    }

    /**
     * token
     */
    public String getToken() {
        return prefs.getString(CACHE08, "");
    }

    private static final String CACHE00 = "CACHE00";

    public void setCache00(String cache00) {
        prefs.putString(CACHE00, cache00);
    }

    public String getCache00() {
        return prefs.getString(CACHE00, "");
    }

    private static final String CACHE04 = "CACHE04";

    public void setCache04(String cache04) {
        prefs.putString(CACHE04, cache04);
    }

    public String getCache04() {
        return prefs.getString(CACHE04, "");
    }

    public void setHxUsername(String cache04) {
        prefs.putString(HX_USERNAME, cache04);
    }

    public String getHxUsername() {
        return prefs.getString(HX_USERNAME, "");
    }

    public void setHxPassword(String password) {
        prefs.putString(HX_PASSWORD, password);
    }

    public String getHxPassword() {
        return prefs.getString(HX_PASSWORD, "");
    }

    /**
     * 用户id
     */
    public String getUid() {
        return getCache00();
    }

    public String getId() {
        return getUid();
    }

    /**
     * 昵称
     */
    public String getNickName() {
        return getCache04();
    }

    /**
     * 头像
     */
    public String getHomePicture() {
        return getCache07();
    }

    /**
     * 退出登录:清除会话,保留首次启动标记
     */
    public void clear() {
        setCache08("");
        setCache00("");
        setCache04("");
        setCache07("");
        setHxUsername("");
        setHxPassword("");
    }

}
