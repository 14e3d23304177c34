/*
 * Holds the user or staff details parsed from the server, plus a nested department. Lombok @Data
 * generates accessors, equals and hashCode for both classes. status and is_flow decide which page
 * BaseApplication.selectEnterActivity opens.
 */
package com.lorberex.xwhrms.other.common.model;

import lombok.Data;

import org.zyq.core.lang.Str;

/**
 * 用户信息（app_user_info、员工详情）
 */
@Data
public class UserInforModel {
    public String user_name;
    public String name;
    public String img;
    public String logo;
    public String user_tel;
    public String email;
    public String position;
    /**
     * 0 女, 1 男
     */
    public String gender;
    public String remark;
    public int age;
    public String signature_img;
    /**
     * 所属部门id，app_company_list 的 ids
     */
    public String department_ids;
    /**
     * 所属公司id，notice_list 的 merchant_id
     */
    public String merchant_id;
    /**
     * 1 正式员工
     */
    public int status;
    /**
     * 是否已开始入职流程
     */
    public boolean is_flow;
    /**
     * Department and company names. This may be null if the response has none.
     */
    public DepartmentModel department;

    @Data
    public static class DepartmentModel {
        public String company_name;
        public String department_name;

        //显示的部门名称，无部门时显示公司名称
        public String getShowName() {
            // For department "Sales" and company "Acme", this returns "Sales"; if the department
            // is blank, it returns "Acme".
            return Str.notBlank(department_name) ? department_name : company_name;
        }
    }
}
