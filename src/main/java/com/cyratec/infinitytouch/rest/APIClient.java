/*
 * Hands out Retrofit instances that convert bodies with Gson and can return RxJava 2 types. Both
 * public methods build a fresh Retrofit on each call around one shared OkHttpClient, so
 * connections are pooled across base URLs.
 */
package com.cyratec.infinitytouch.rest;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.constants.WebConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base URL is read on every call, so a dealer's requests go to the stored dealer domain.
 */
public class APIClient {

    /**
     * One client serves every Retrofit built here, so the dealer and photo-edit endpoints share
     * its connection pool and default timeouts.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    public static Retrofit getClient() {
        return getRetrofit(CyraTec.getDatamanger().getDomainName());
    }

    public static Retrofit getPhotoEditClient() {
        return getRetrofit(WebConstants.photoEDIT_BASEURL);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
