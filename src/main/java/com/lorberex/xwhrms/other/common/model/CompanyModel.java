/*
 * A company entry; dept_id identifies it in the picker.
 */
package com.lorberex.xwhrms.other.common.model;

import lombok.Data;

/**
 * 公司（组织）
 */
@Data
public class CompanyModel {
    public String dept_id;
    public String dept_name;
}
