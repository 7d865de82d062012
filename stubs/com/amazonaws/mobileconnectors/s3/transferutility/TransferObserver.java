/*
 * Stand-in for the AWS SDK's TransferObserver: hands one upload's outcome to its listener on the
 * main thread, also when the listener is set after the upload has ended.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private TransferListener listener;
    private boolean ended;
    private long bytes;
    private Exception error;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (ended) report();
    }

    /** Called from the upload thread. */
    void end(long bytes, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            this.bytes = bytes;
            this.error = error;
            ended = true;
            if (listener != null) report();
        });
    }

    private void report() {
        if (error == null) {
            listener.onProgressChanged(id, bytes, bytes);
            listener.onStateChanged(id, TransferState.COMPLETED);
        } else {
            listener.onError(id, error);
            listener.onStateChanged(id, TransferState.FAILED);
        }
    }
}
