/*
 * Holds one employee agreement entry, maps its numeric status to a label and turns contract_url
 * into a download link.
 */
package com.lorberex.xwhrms.work.model;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class RulesListModel {
    public String id;
    public String group_id;
    public int now_step;
    public int status;
    public String contract_name;
    public String contract_url;
    public String sign_contract_url;
    public String signature_img;

    /***
     * status	员工协议书状态1、已确认 2、过期 0、未确认,
     * @return status_str
     */
    public String getStatus_str() {
        // Codes outside 0 to 2 yield an empty string instead of failing.
        switch (status) {
            case 0:
                return "未确认";
            case 1:
                return "已确认";
            case 2:
                return "过期";
            default:
                return "";
        }
    }

    // Builds the file URL from the Base64-encoded object path after "com/".
    public String getTarget_url() {
        // Index 1 is the text between the first and any second "com/", so a URL ending in
        // "x.com/a/b.pdf" gives "a/b.pdf".
        String local_url = contract_url.split("com/")[1];
        try {
            // The path is UTF-8 encoded, then Base64 encoded with NO_WRAP so no newline ends up
            // inside the URL.
            return "https://www.hr-portal.example/hr/v1/openApi/aliyun/oss/file/" +
                    new String(Base64.encode(local_url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
