// stand-in for chanven CommonPullToRefresh's PtrDefaultHandler (not served by any registry)
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler {
    /** The frame starts refreshing (pull released far enough, or autoRefresh()). */
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
