// Stand-in for the OkGo library (com.lzy.okgo): progress of a download.
package com.lzy.okgo.model;

public class Progress {
}
