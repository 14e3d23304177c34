// Stand-in for the OkGo library (com.lzy.okgo): base of the chained requests, sent through OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.putAll(httpHeaders.getHeaders());
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    //the OkHttp request with url, query or body; headers and tag are added by execute
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(AbsCallback<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            handler.post(() -> callback.onStart(this));
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            request = builder.tag(tag).build();
        } catch (IllegalArgumentException e) {
            // Unlike OkGo, whose error response carries the exception and the raw call, every
            // error passed to onError here holds only a null body.
            handler.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every non-2xx code counts as an error here, whereas OkGo sends only 404 and
                // codes of 500 or more to onError and runs convertResponse for the rest.
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> callback.onError(new Response<>(null)));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    handler.post(() -> callback.onError(new Response<>(null)));
                    return;
                }
                handler.post(() -> callback.onSuccess(new Response<>(body)));
            }
        });
    }
}
