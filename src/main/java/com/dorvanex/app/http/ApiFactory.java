/*
 * Builds and caches Retrofit service proxies over one shared OkHttp client. Static fields
 * initialise in declaration order: first the client builder and a Retrofit builder bound to the
 * API base URL and the shared Gson converter, then the cache and queue, then the static block that
 * adds interceptors and 30-second timeouts and builds the client. The base URL is therefore read
 * once, when the class loads.
 */
package com.dorvanex.app.http;

import com.dorvanex.app.AppEnvironment;

import io.galvafen.utils.util.gson.Gsons;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API工厂类
 */
public class ApiFactory {
    private static OkHttpClient client;
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(AppEnvironment.getApiUrl())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gsons.getGson()));
    private static Map<Class, Object> serviceCache = new ConcurrentHashMap<>();
    private static Deque<Object> placeholderTasks = new LinkedList<>();
    static {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        EncryptInterceptor encryptInterceptor = new EncryptInterceptor();
        logInterceptor.setLevel(AppEnvironment.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order added, so the logger sees requests after the header
        // interceptor and before the encrypt interceptor.
        clientBuilder.interceptors().add(headerInterceptor);
        clientBuilder.interceptors().add(logInterceptor);
        clientBuilder.interceptors().add(encryptInterceptor);
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        addPlaceholderTask();
        client = clientBuilder.build();
    }

    static Map<String, String> headers = new HashMap<String, String>() {
    };

    /**
     * The first call for an interface builds a Retrofit with the shared client and caches the
     * proxy; later calls return that proxy. The unchecked cast holds because each cached value was
     * created from its own key.
     */
    public static <S> S createService(Class<S> service) {
        Object obj;
        if (serviceCache.containsKey(service)) {
            obj = serviceCache.get(service);
        } else {
            obj = retrofitBuilder.client(client).build().create(service);
            serviceCache.put(service, obj);
        }
        return (S) obj;
    }

    private static void addPlaceholderTask() {
        placeholderTasks.add(new TaskPlaceholder());
    }
}
