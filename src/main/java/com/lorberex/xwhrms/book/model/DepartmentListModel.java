/*
 * Flat record of one department member as strings: identity, avatar, contact, position, department
 * and merchant fields and creation time, with Lombok-generated accessors, equality and toString.
 */
package com.lorberex.xwhrms.book.model;

import lombok.Data;

@Data
public class DepartmentListModel {
    public String id;
    public String name;
    public String img;
    public String user_name;
    public String user_tel;
    public String position;
    public String department_value;
    public String create_time;
    public String user_id;
    public String department_name;
    public String merchant_name;
    public String merchant_id;
    public String email;
}
