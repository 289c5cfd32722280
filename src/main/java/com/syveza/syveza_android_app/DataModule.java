package com.syveza.syveza_android_app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syveza.syveza_android_app.core.api.ApiModule;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.SongDeserializer;
import com.syveza.syveza_android_app.di.ApplicationScope;
import com.syveza.syveza_android_app.features.explore.popular.TopSongsDeserializer;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.model.ExplorePromotionsResponse;
import com.syveza.syveza_android_app.model.PromotionDeserializer;
import com.syveza.syveza_android_app.utils.AppPrefs;

import java.io.File;
import java.io.IOException;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack of the API services in ApiModule: Gson, the cache, the OkHttp clients and the one
 * Retrofit.
 */
@Module(includes = ApiModule.class)
public class DataModule {

    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Raised by the API client when the device has no network, before any request is sent.
     * BaseInteractor hands it to onNoConnection instead of onError.
     */
    public static class NoConnectivityException extends IOException {
        public NoConnectivityException() {
            super("No internet connection");
        }
    }

    /**
     * Songs arrive as the abstract BaseSong, promotions and top tracks as wrappers whose content
     * type depends on a "type" key, so each gets its deserializer.
     */
    @Provides
    @ApplicationScope
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(BaseSong.class, new SongDeserializer())
                .registerTypeAdapter(ExplorePromotionsResponse.class, new PromotionDeserializer())
                .registerTypeAdapter(TopTracksResponse.class, new TopSongsDeserializer())
                .create();
    }

    @Provides
    @ApplicationScope
    Cache provideHttpCache(SyvezaApplication application) {
        return new Cache(new File(application.getCacheDir(), "http"), HTTP_CACHE_SIZE);
    }

    @Provides
    @ApplicationScope
    @Named("base")
    OkHttpClient provideBaseOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    /**
     * The base client plus the API's rules: no request without a network, and the signed-in
     * user's API token sent as the query parameter t, unless the call already passes its own t.
     */
    @Provides
    @ApplicationScope
    OkHttpClient provideSyvezaHttpClient(@Named("base") OkHttpClient baseClient, AppPrefs appPrefs,
                                         NetworkConnectivityManager networkConnectivityManager) {
        return baseClient.newBuilder()
                .addInterceptor(chain -> {
                    if (!networkConnectivityManager.hasInternetConnection()) {
                        throw new NoConnectivityException();
                    }
                    Request request = chain.request();
                    String apiToken = appPrefs.getApiToken();
                    if (apiToken != null && request.url().queryParameter("t") == null) {
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("t", apiToken)
                                .build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * The base URL is read from the server address setting (see AppPrefs) when the component
     * first builds the services.
     */
    @Provides
    @ApplicationScope
    Retrofit provideSyvezaRetrofit(Gson gson, OkHttpClient syvezaHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(SyvezaApplication.appPrefs.getServerAddress() + "/api/v5/")
                .client(syvezaHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
