/*
 * Static string helpers: an 11-digit mobile number check, null-tolerant trimming and emptiness
 * tests, and random lowercase alphanumeric strings.
 */
package top.jallelor.chat.util;

import java.util.Random;
import java.util.regex.Pattern;

public class PhoneUtil {

    /**
     * A 1, then a digit 3-9, then nine digits: "13812345678" matches, "12812345678" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /**
     * 是否为手机号
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text also counts as empty, because it is trimmed first.
        return text == null || trim(text).length() == 0;
    }

    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    public static String randomString(int length) {
        // A length of zero gives an empty string.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
