/*
 * Binds the company news and notice list. Each row shows a type icon and label, taken from the
 * model's type, then the title and the creation date.
 */
package com.lorberex.xwhrms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.model.NoticeListModel;

import java.util.List;

/**
 * 公司资讯、公告列表
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListModel, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeListModel> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListModel item) {
        // Both the icon and the label are derived by the model from its type, so the adapter holds
        // no mapping of its own.
        helper.setImageResource(R.id.type_img, item.getType_icon())
                .setText(R.id.type_tv, item.getType_str())
                .setText(R.id.title_tv, item.title)
                .setText(R.id.time_tv, item.create_date);
    }
}
