// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(String localUrl, String remoteUrl, int length) {
        super(localUrl, remoteUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
