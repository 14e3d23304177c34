/*
 * Holds one notice-list row and derives its display label and icon resource from news_type.
 */
package com.lorberex.xwhrms.work.model;

import com.lorberex.xwhrms.R;

import lombok.Data;

@Data
public class NoticeListModel {
    public String news_id;
    public String title;
    public Integer news_type;
    public String top_time;
    public String create_date;

    public int getType_icon() {
        return type_img(news_type);
    }

    private static int type_img(Integer integer) {
        if (integer == null) return R.mipmap.default_avatar;
        switch (integer) {
            case 1:
                return R.mipmap.default_avatar;
        }
        return R.mipmap.default_avatar;
    }

    public String getType_str() {
        return type_str(news_type);
    }

    private static String type_str(Integer integer) {
        // The null check must come first, because comparing a null Integer with 0 would unbox it
        // and throw; null and every nonzero type fall through to the second label.
        if (integer != null && integer == 0) {
            return "资讯";
        }
        return "公告";
    }
}
