/*
 * Builds the app's HTTP stack as component-wide singletons: a disk cache, Gson, a custom
 * interceptor and a body-level logger. It combines these with an authenticator into one
 * OkHttpClient and builds a Retrofit instance on top of that client. Because the module takes the
 * application in its constructor, Dagger cannot create it, so the component must be given an
 * instance.
 */
package com.pelbetra.base.module;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.network.PotatoAuthenticator;
import com.pelbetra.base.network.PotatoInterceptor;
import com.pelbetra.base.utils.GsonFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

@Module
public class RetrofitModule {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the cache's maximum size on disk.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024; // 10 mb
    private static final String CACHE_FILE = "httpCache";
    private final Context context;
    private final BasePotatoApplication application;
    private final PotatoAuthenticator authenticator;

    public RetrofitModule(BasePotatoApplication application) {
        this.application = application;
        this.context = application.getApplicationContext();
        // One authenticator is created per module instance and captured by the OkHttpClient's
        // authenticator lambda.
        this.authenticator = new PotatoAuthenticator(application);
    }

    @Provides
    @Singleton
    public Cache provideCache() {
        return new Cache(new File(context.getCacheDir(), CACHE_FILE), CACHE_SIZE);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return GsonFactory.defaultGson();
    }

    @Provides
    @Singleton
    public PotatoInterceptor providePotatoInterceptor() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new PotatoInterceptor(cm, application);
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // BODY logs the headers and full bodies of each request and response through Timber under
        // the OkHttp tag.
        return new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(PotatoInterceptor potatoInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
        // OkHttp calls the authenticator on 401 responses, and a null return means the request is
        // not retried. Interceptors run in registration order, so the logger sees requests after
        // PotatoInterceptor has handled them.
        return new OkHttpClient.Builder()
                .authenticator((route, response) -> authenticator.authenticateRequest(response))
                .addInterceptor(potatoInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Retrofit.Builder builder) {
        return builder
                .client(okHttpClient)
                .build();
    }

    @Provides
    Retrofit.Builder defaultBuilder(Config config, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }
}
