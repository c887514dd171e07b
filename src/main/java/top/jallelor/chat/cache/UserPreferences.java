/*
 * Keeps the signed-in user's session values (token, uid, nickname, home picture, HX username and
 * HX password) and a first-launch flag in one process-wide instance backed by a SharedPrefs
 * object. Each setter writes one string or boolean key, and each getter reads it back with a fixed
 * default: an empty string for strings, true for the flag. getInstance creates the instance on the
 * first call, so later calls ignore the Context they pass. clear overwrites each session key with
 * "" instead of removing it.
 */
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
            // The static instance holds the application context rather than the passed one, so an
            // Activity handed in here is not kept alive by the singleton.
            prefs = new SharedPrefs(appContext, null);
        }
    }

    public static UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }
        return instance;
    }

    private static final String HOME_PICTURE = "CACHE07";
    private static final String TOKEN = "CACHE08";
    /**
     * Public, unlike the other keys, so code outside this class can name this key directly.
     */
    public static final String FIRST_LAUNCH = "CACHE30";
    private static final String HX_PASSWORD = "HX_PASSWORD";
    private static final String HX_USERNAME = "HX_USERNAME";

    public void setHomePicture(String homePicture) {
        prefs.putString(HOME_PICTURE, homePicture);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.putBoolean(FIRST_LAUNCH, firstLaunch);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so on a fresh install this reports a first launch until
        // setFirstLaunch(false) is called.
        return prefs.getBoolean(FIRST_LAUNCH, true);
    }

    /**
     * 头像
     */
    public String getHomePicture() {
        return prefs.getString(HOME_PICTURE, "");
    }

    public void setToken(String token) {
        prefs.putString(TOKEN, token);
    }

    /**
     * token
     */
    public String getToken() {
        return prefs.getString(TOKEN, "");
    }

    private static final String UID = "CACHE00";

    public void setUid(String uid) {
        prefs.putString(UID, uid);
    }

    /**
     * 用户id
     */
    public String getUid() {
        return prefs.getString(UID, "");
    }

    private static final String NICK_NAME = "CACHE04";

    public void setNickName(String nickName) {
        prefs.putString(NICK_NAME, nickName);
    }

    /**
     * 昵称
     */
    public String getNickName() {
        return prefs.getString(NICK_NAME, "");
    }

    public void setHxUsername(String hxUsername) {
        prefs.putString(HX_USERNAME, hxUsername);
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
     * Same value as getUid, since both read the UID key.
     */
    public String getId() {
        return getUid();
    }

    /**
     * 退出登录:清除会话,保留首次启动标记
     */
    public void clear() {
        // Afterwards each getter returns "", the same value as a key that was never set, so a
        // logged-out user and a never-logged-in user look alike here.
        setToken("");
        setUid("");
        setNickName("");
        setHomePicture("");
        setHxUsername("");
        setHxPassword("");
    }

}
