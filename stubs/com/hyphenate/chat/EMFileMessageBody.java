// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    final String localUrl;
    // the sender's file, for a received copy (null on the sender's side)
    final String remoteUrl;

    EMFileMessageBody(String localUrl, String remoteUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
