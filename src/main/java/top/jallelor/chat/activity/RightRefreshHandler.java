/*
 * Pulling the right drawer reloads the conversation list. ContactUsersCallback ends the refresh
 * whether the load succeeds or fails.
 */
package top.jallelor.chat.activity;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class RightRefreshHandler extends PtrDefaultHandler {
    final MainActivity activity;

    RightRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadConversations();
    }
}
