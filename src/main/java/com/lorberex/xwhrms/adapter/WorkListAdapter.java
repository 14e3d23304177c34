/*
 * Binds the feature grid of the work page. Each cell shows a bitmap icon, a title and a
 * subheading.
 */
package com.lorberex.xwhrms.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.model.WorkListModel;

import java.util.List;

/**
 * 工作页功能列表
 */
public class WorkListAdapter extends BaseQuickAdapter<WorkListModel, BaseViewHolder> {

    public WorkListAdapter(Context context, List<WorkListModel> data) {
        super(R.layout.item_work_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListModel item) {
        ImageView icon_img = helper.getView(R.id.icon_img);
        // The icon is a Bitmap already held by the model, so it is set directly with no image
        // loader.
        icon_img.setImageBitmap(item.icon);
        helper.setText(R.id.title_tv, item.title)
                .setText(R.id.headings_tv, item.getHeadings());
    }
}
