package com.velvovio.dagger.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvovio.R;
import com.velvovio.helperutils.ApiHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the ApiHelper through Retrofit, OkHttp and Gson. The server's address is the
 * api_base_url setting; the Places calls that ApiHelper names by their full URL go to places_base_url.
 * Answers come back on the main thread, as on a device.
 */
@Module
public class ApiModule {

    @Provides
    @Singleton
    ApiHelper provideApiHelper(Context context) {
        HttpUrl places = HttpUrl.get(context.getString(R.string.places_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (!url.host().equals("maps.googleapis.com")) return chain.proceed(request);
                    HttpUrl moved = url.newBuilder().scheme(places.scheme()).host(places.host()).port(places.port())
                            .encodedPath(places.encodedPath() + url.encodedPath().substring(1)).build();
                    return chain.proceed(request.newBuilder().url(moved).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiHelper.class);
    }
}
