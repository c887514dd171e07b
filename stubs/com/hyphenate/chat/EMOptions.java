// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true;

    public EMOptions() {
    }

    public void setAcceptInvitationAlways(boolean accept) {
        acceptInvitationAlways = accept;
    }
}
