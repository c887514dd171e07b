// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    final String thumbnailPath;
    volatile EMDownloadStatus thumbnailStatus = EMDownloadStatus.PENDING;

    EMImageMessageBody(String localUrl, String remoteUrl, String thumbnailPath) {
        super(localUrl, remoteUrl);
        this.thumbnailPath = thumbnailPath;
    }

    public String thumbnailLocalPath() {
        return thumbnailPath;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailStatus;
    }
}
