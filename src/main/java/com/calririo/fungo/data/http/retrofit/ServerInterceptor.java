package com.calririo.fungo.data.http.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the system property "fungo.server" holds an address such as
 * http://127.0.0.1:8099, every request goes to its scheme, host and port with path and query
 * unchanged. Unset, the request keeps its own address. The property is read per request. Both
 * FungoRequest's client and ZdOkHttpUtils' client use this one instance.
 */
public class ServerInterceptor implements Interceptor {
    public static final ServerInterceptor INSTANCE = new ServerInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("fungo.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.parse(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
