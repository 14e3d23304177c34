/*
 * Holds one contract record as mutable public fields with matching accessors, a status label, a
 * download URL and value equality. getStatus_str maps the integer status to the labels listed in
 * the class comment. getTarget_url rewrites contract_url into a file address under a fixed API
 * path. equals, hashCode and toString all read the same ten strings and status through the
 * getters, so two records with identical field values are equal and hash alike.
 */
package com.lorberex.xwhrms.work.model;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class ContractListModel {
    /**
     * status : 0 待签, 1 已签, 2 过期
     */

    public String id;
    public String user_id;
    public String merchant_id;
    public String effective_time;
    public String create_time;
    public String name;
    public String contract_name;
    public String signature_img;
    public String contract_url;
    public String sign_contract_url;
    /**
     * Only 0, 1 and 2 have labels, and getStatus_str turns any other value, such as -1 or 3, into
     * an empty string. An unset field reads as 0.
     */
    public int status;

    /**
     * Prints every field through its getter, so null fields show as the text null.
     */
    @Override
    public String toString() {
        return "ContractListModel(id=" + this.getId() + ", user_id=" + this.getUser_id() + ", merchant_id=" + this.getMerchant_id() + ", effective_time=" + this.getEffective_time() + ", create_time=" + this.getCreate_time() + ", name=" + this.getName() + ", contract_name=" + this.getContract_name() + ", signature_img=" + this.getSignature_img() + ", contract_url=" + this.getContract_url() + ", sign_contract_url=" + this.getSign_contract_url() + ", status=" + this.getStatus() + ")";
    }

    public String getId() {
        return this.id;
    }

    public String getUser_id() {
            return this.user_id;
    }

    public String getMerchant_id() {
            return this.merchant_id;
    }

    public String getEffective_time() {
            return this.effective_time;
    }

    public String getCreate_time() {
            return this.create_time;
    }

    public String getName() {
            return this.name;
    }

    public String getContract_name() {
            return this.contract_name;
    }

    public String getSignature_img() {
            return this.signature_img;
    }

    public String getContract_url() {
            return this.contract_url;
    }

    public String getSign_contract_url() {
        return this.sign_contract_url;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * The default branch is listed first, but a switch still tries the matching cases first. So
     * status 1 returns the second label and status 5 falls through to the empty string.
     */
    public String getStatus_str() {
        switch (this.status) {
            default:
                return "";
            case 0:
                return "待签";
            case 1:
                return "已签";
            case 2:
                return "过期";
        }
    }

    // File URL built from the part of contract_url after "com/", Base64-encoded without line wraps
    public String getTarget_url() {
        String[] parts = contract_url.split("com/");
        // Only the piece between the first and second "com/" is kept, so a path that itself
        // contains "com/" loses everything after it. A URL without "com/" gives a one-element
        // array and throws ArrayIndexOutOfBoundsException here. So does a URL ending in "com/",
        // because split drops trailing empty pieces.
        String target = parts[1];
        try {
            // Base64 uses the standard alphabet with padding and no line breaks. So "hr/a.pdf"
            // becomes "aHIvYS5wZGY=", and the output may contain '+', '/' or '=', which are
            // appended to the path as they are.
            target = "https://hr-portal.example/hr/v1/openApi/aliyun/oss/file/" + new String(Base64.encode(target.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            target = "";
            e.printStackTrace();
        }
        return target;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public void setSignature_img(String signature_img) {
        this.signature_img = signature_img;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public void setSign_contract_url(String sign_contract_url) {
        this.sign_contract_url = sign_contract_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * with this class and keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ContractListModel;
    }

    /**
     * Compares the ten strings null-safely, treating two nulls as equal, then compares status; the
     * first mismatch returns false at once.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ContractListModel)) return false;
        final ContractListModel other = (ContractListModel)o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$user_id = this.getUser_id();
        final Object other$user_id = other.getUser_id();
        if (this$user_id == null ? other$user_id != null : !this$user_id.equals(other$user_id)) return false;
        final Object this$merchant_id = this.getMerchant_id();
        final Object other$merchant_id = other.getMerchant_id();
        if (this$merchant_id == null ? other$merchant_id != null : !this$merchant_id.equals(other$merchant_id)) return false;
        final Object this$effective_time = this.getEffective_time();
        final Object other$effective_time = other.getEffective_time();
        if (this$effective_time == null ? other$effective_time != null : !this$effective_time.equals(other$effective_time)) return false;
        final Object this$create_time = this.getCreate_time();
        final Object other$create_time = other.getCreate_time();
        if (this$create_time == null ? other$create_time != null : !this$create_time.equals(other$create_time)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$contract_name = this.getContract_name();
        final Object other$contract_name = other.getContract_name();
        if (this$contract_name == null ? other$contract_name != null : !this$contract_name.equals(other$contract_name)) return false;
        final Object this$signature_img = this.getSignature_img();
        final Object other$signature_img = other.getSignature_img();
        if (this$signature_img == null ? other$signature_img != null : !this$signature_img.equals(other$signature_img)) return false;
        final Object this$contract_url = this.getContract_url();
        final Object other$contract_url = other.getContract_url();
        if (this$contract_url == null ? other$contract_url != null : !this$contract_url.equals(other$contract_url)) return false;
        final Object this$sign_contract_url = this.getSign_contract_url();
        final Object other$sign_contract_url = other.getSign_contract_url();
        if (this$sign_contract_url == null ? other$sign_contract_url != null : !this$sign_contract_url.equals(other$sign_contract_url)) return false;
        if (this.getStatus() != other.getStatus()) return false;
        return true;
    }

    /**
     * Folds each field into result with multiplier 59, using 43 for a null string and status as it
     * is. Starting from 1, a null id gives 1*59+43 = 102, and a null user_id then gives 102*59+43
     * = 6061; larger values wrap around on int overflow. Because the fields are public and
     * mutable, changing one after the record is placed in a hash-based collection changes its
     * hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $user_id = this.getUser_id();
        result = result * PRIME + ($user_id == null ? 43 : $user_id.hashCode());
        final Object $merchant_id = this.getMerchant_id();
        result = result * PRIME + ($merchant_id == null ? 43 : $merchant_id.hashCode());
        final Object $effective_time = this.getEffective_time();
        result = result * PRIME + ($effective_time == null ? 43 : $effective_time.hashCode());
        final Object $create_time = this.getCreate_time();
        result = result * PRIME + ($create_time == null ? 43 : $create_time.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $contract_name = this.getContract_name();
        result = result * PRIME + ($contract_name == null ? 43 : $contract_name.hashCode());
        final Object $signature_img = this.getSignature_img();
        result = result * PRIME + ($signature_img == null ? 43 : $signature_img.hashCode());
        final Object $contract_url = this.getContract_url();
        result = result * PRIME + ($contract_url == null ? 43 : $contract_url.hashCode());
        final Object $sign_contract_url = this.getSign_contract_url();
        result = result * PRIME + ($sign_contract_url == null ? 43 : $sign_contract_url.hashCode());
        result = result * PRIME + this.getStatus();
        return result;
    }

}
