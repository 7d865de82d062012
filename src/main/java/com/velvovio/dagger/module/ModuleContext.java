/*
 * Gives Dagger the Context passed to the constructor; provideContext returns that same object on
 * every call.
 */
package com.velvovio.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context to the component.
 */
@Module
public class ModuleContext {
    private final Context mContext;

    public ModuleContext(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
