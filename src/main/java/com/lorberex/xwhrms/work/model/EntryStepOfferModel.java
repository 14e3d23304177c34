/*
 * Holds the contract and step data for an entry offer as public fields with no getters or setters.
 * getTarget_url builds the same file address from contract_url as ContractListModel.getTarget_url
 * does.
 */
package com.lorberex.xwhrms.work.model;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class EntryStepOfferModel {

    public int status;
    public String contract_name;
    public String contract_url;
    public String sign_contract_url;
    public String signature_img;
    public String id;
    public String group_id;
    public int now_step;


    // File URL built from the part of contract_url after "com/", Base64-encoded without line wraps
    public String getTarget_url() {
        // A null contract_url throws NullPointerException in the split below. A value without
        // "com/" throws ArrayIndexOutOfBoundsException when parts[1] is read.
        String target = contract_url;
        String[] parts = target.split("com/");
        target = parts[1];
        try {
            target = "https://hr-portal.example/hr/v1/openApi/aliyun/oss/file/" + new String(Base64.encode(target.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            target = "";
            e.printStackTrace();
        }
        return target;
    }

}
