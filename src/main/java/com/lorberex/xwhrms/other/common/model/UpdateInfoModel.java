/*
 * Version update info: a description, a download url and the update status.
 */
package com.lorberex.xwhrms.other.common.model;

import lombok.Data;

/**
 * 版本更新信息
 */
@Data
public class UpdateInfoModel {
    public String update_describe;
    public String url;
    /**
     * 2 强制更新
     */
    public int update_status;
}
