/** Stand-in for Qiniu's UpCancellationSignal (com.qiniu.android.storage): asked before sending whether the upload is cancelled. */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
