/*
 * Holds the integer result code of a network response.
 */
package com.lorberex.xwhrms.other.common.model;

import lombok.Data;

/**
 * 网络请求返回结果
 */
@Data
public class NetResultModel {
    public int result;
}
