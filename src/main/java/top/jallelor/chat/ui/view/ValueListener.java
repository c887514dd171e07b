/*
 * Single-method callback that receives a new integer value whenever an implementer's caller
 * reports a change.
 */
package top.jallelor.chat.ui.view;

public interface ValueListener {
    void onValueChanged(int value);
}
