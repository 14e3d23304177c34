// Stand-in for the OkGo library (com.lzy.okgo): progress of a download.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;   //-1 when the server gives no length
    public float fraction;
}
