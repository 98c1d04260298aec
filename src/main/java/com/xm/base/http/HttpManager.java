/*
 * Lazily creates one shared Retrofit client, wired to OkhttpManager's client, Gson for bodies and
 * RxJava 2 call adapters, and hands out the IAppService proxy built from it. changeBaseUrl
 * rebuilds both around a new base address and replaces the shared proxy. Later getHttpApi callers
 * then also reach the new address until it is changed again.
 */
package com.xm.base.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    private Retrofit mRetrofit;
    private static HttpManager mManager;
    private IAppService httpApi;

    private HttpManager() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(IAppService.BASE_URL)
                .client(OkhttpManager.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        httpApi = mRetrofit.create(IAppService.class);
    }

    public static HttpManager getInstance() {
        if (mManager == null) {
            mManager = new HttpManager();
        }
        return mManager;
    }

    public IAppService changeBaseUrl(String url) {
        // url must be a valid http or https address whose path ends with "/", or
        // Retrofit.Builder.baseUrl throws.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(OkhttpManager.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        httpApi = mRetrofit.create(IAppService.class);
        return httpApi;
    }

    public IAppService getHttpApi() {
        return httpApi;
    }
}
