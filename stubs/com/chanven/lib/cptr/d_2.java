// stand-in for chanven CommonPullToRefresh's PtrDefaultHandler (not served by any registry)
package com.chanven.lib.cptr;

public abstract class d_2 {
    /** The frame starts refreshing (pull released far enough, or d() auto refresh). */
    public abstract void a(e_2 frame);
}
