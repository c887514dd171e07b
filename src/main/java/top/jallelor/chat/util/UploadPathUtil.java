/*
 * Builds upload names under head_picture/ or user_picture/ from PhoneUtil.randomString(3), then
 * the current millisecond time, then .jpg.
 */
package top.jallelor.chat.util;

public class UploadPathUtil {

    /**
     * 头像路径
     */
    public static String headPicturePath() {
        return "head_picture/" + PhoneUtil.randomString(3) + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 用户照片路径
     */
    public static String userPicturePath() {
        return "user_picture/" + PhoneUtil.randomString(3) + System.currentTimeMillis() + ".jpg";
    }

}
