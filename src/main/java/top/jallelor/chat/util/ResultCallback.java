/*
 * Reports whether an operation succeeded, along with a numeric code.
 */
package top.jallelor.chat.util;

public interface ResultCallback {
    void onResult(boolean success, int code);
}
