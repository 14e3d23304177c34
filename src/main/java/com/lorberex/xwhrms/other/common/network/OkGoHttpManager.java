/*
 * Declares the three transport primitives that OkGoHttpUtil implements: a JSON-body POST, a GET
 * with query parameters and a single-file upload. It also declares the callback types they report
 * through.
 */
package com.lorberex.xwhrms.other.common.network;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.Map;

/*******************************该类是请求管理部分（控制类）*********************************/
public interface OkGoHttpManager extends Serializable {
    //post请求
    void RequestJsonPost(String url, Map<Object,Object> map,Callback responseCallback);
    //异步get请求
    void asyncGet(String url, Map<String,String> map, Callback responseCallback);
    //上传文件
    void RequestUploadPictures(String url, String filePath, Callback responseCallback);
    /**
     * onResponse gets the raw response body text; onError gets the whole OkGo response, so a
     * caller can inspect the status or failure.
     */
    interface Callback{
        void onResponse(String response);
        void onError(Response<String> response);
    }
    /**
     * Adds progress and completion hooks alongside the response and error methods; the upload
     * method above takes Callback instead.
     */
    interface UploadCallback{
        public void onProgress(float progress, long networkSpeed);
        public void onResponse(String response);
        public void onError(String msg);
        public void onFinish();
    }
}
