/*
 * Callback pair receiving a parsed JSON object on success or an error text.
 */
package com.lorberex.xwhrms.other.common.network;

import org.json.JSONObject;

public interface OkGoCallback {
    void onSuccess(JSONObject data);
    void onError(String data);
}
