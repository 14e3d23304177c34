/*
 * Holds one work-menu entry with its URL, title and icon; the getter computes the subtitle from
 * value and ignores the stored headings field.
 */
package com.lorberex.xwhrms.work.model;

import android.graphics.Bitmap;

import lombok.Data;

@Data
public class WorkListModel {
    public String url;
    public String title;
    public int value;
    public String headings;
    public Bitmap icon;

    public String getHeadings() {
        return headings_str(value);
    }

    private static String headings_str(int i) {
        switch (i) {
            case 0:
                return "查看所有合同协议资料";
            case 1:
                return "查看公司员工联系方式";
            case 2:
                return "填写提交入职资料";
            case 3:
                return "查看公司资讯";
        }
        // Values other than 0 to 3 get a placeholder subtitle.
        return "...";
    }
}
