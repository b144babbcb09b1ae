/*
 * Builds and caches two Retrofit clients for the app's base address: a plain one and one whose
 * responses are gzip-decompressed. Each getter is synchronized and rebuilds its client whenever
 * HttpAddress.APP_ADDRESS differs from the address it was built with, so a changed address takes
 * effect on the next call. Both clients share the same OkHttp timeouts and the header interceptor;
 * the gzip one adds GzipInterceptor after it. Response bodies are converted with Gson and calls
 * are adapted to RxJava 2 types.
 */
package com.dalmelor.exchanges.common.http;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GzipUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例
 * <p>
 * 根地址为 HttpAddress.APP_ADDRESS（地址改变时重新创建）。每个请求带上 token（已登录时）和
 * version 请求头，接口已自带的不覆盖。gzip 实例用于 _gzip 接口：服务器返回的整个 JSON 经 gzip
 * 压缩、不带 Content-Encoding，先用 GzipUtils 解压再交给 Gson。
 */
public class RetrofitFactory {

    /**
     * Applied separately to the connect, read and write timeouts.
     */
    private static final int TIMEOUT_SECONDS = 20;

    private static Retrofit mRetrofit;
    private static String mRetrofitAddress;

    private static Retrofit mGzipRetrofit;
    private static String mGzipRetrofitAddress;

    public static synchronized Retrofit getServiceRetrofit() {
        String address = HttpAddress.APP_ADDRESS;
        // TextUtils.equals also copes with a null address. A Retrofit instance a caller already
        // holds keeps the old address after a rebuild.
        if (mRetrofit == null || !TextUtils.equals(address, mRetrofitAddress)) {
            mRetrofit = create(address, false);
            mRetrofitAddress = address;
        }
        return mRetrofit;
    }

    public static synchronized Retrofit getServiceGzipRetrofit() {
        String address = HttpAddress.APP_ADDRESS;
        if (mGzipRetrofit == null || !TextUtils.equals(address, mGzipRetrofitAddress)) {
            mGzipRetrofit = create(address, true);
            mGzipRetrofitAddress = address;
        }
        return mGzipRetrofit;
    }

    private static Retrofit create(String address, boolean gzip) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor());
        if (gzip) {
            // Application interceptors run in the order added, so HeaderInterceptor edits the
            // request first and GzipInterceptor rewrites the response before HeaderInterceptor
            // returns it.
            builder.addInterceptor(new GzipInterceptor());
        }
        return new Retrofit.Builder()
                .baseUrl(address)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 添加 token、version 请求头
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // A token header already on the request is kept; when no user is logged in, no token
            // header is added.
            if (request.header("token") == null && GlobalVariable.isLogined()) {
                builder.header("token", GlobalVariable.getUserInfo().getToken());
            }
            // The version is read on every request; when the name cannot be read, AppUtils gives
            // an empty string and that empty value is sent.
            if (request.header("version") == null && MyApplication.getInstance() != null) {
                builder.header("version", AppUtils.getVersionName(MyApplication.getInstance()));
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * 解压 gzip 响应体
     */
    private static class GzipInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            // bytes() reads the whole body into memory and consumes it, which is why a new body
            // must be built below in both branches.
            byte[] bytes = body.bytes();
            // gzip 数据以 0x1f 0x8b 开头，否则按原文处理
            boolean isGzip = bytes.length >= 2 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b;
            // Both branches label the new body as UTF-8 JSON, whatever content type the server
            // sent.
            MediaType json = MediaType.parse("application/json; charset=utf-8");
            ResponseBody newBody;
            if (isGzip) {
                String text = GzipUtils.decompress(bytes);
                // When decompression gives null, the body becomes an empty string.
                newBody = ResponseBody.create(json, text == null ? "" : text);
            } else {
                newBody = ResponseBody.create(json, bytes);
            }
            return response.newBuilder().body(newBody).build();
        }
    }
}
