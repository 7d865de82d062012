/*
 * Stand-in for Play services' GoogleApiClient (play-services-base is not served here; Play
 * services don't run here): connect() reports onConnected on the main thread, as the real client
 * does once it has bound to Play services.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /** Never called here: connecting to the stand-in does not fail. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * This stub builds a client even when addApi was never called, whereas the real builder
         * throws IllegalArgumentException without at least one API.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        handler.post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            // Nothing in this stub ever calls onConnectionSuspended, whereas the real client calls
            // it when its Play services connection is interrupted.
            for (ConnectionCallbacks c : callbacks) c.onConnected(null);
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
