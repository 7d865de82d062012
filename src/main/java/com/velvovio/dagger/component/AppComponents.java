package com.velvovio.dagger.component;

import com.velvovio.dagger.module.ApiModule;
import com.velvovio.dagger.module.ModuleContext;
import com.velvovio.helperutils.ApiHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's component: hands out the ApiHelper that every screen calls.
 */
@Singleton
@Component(modules = {ModuleContext.class, ApiModule.class})
public interface AppComponents {
    ApiHelper getApiHelper();
}
