/*
 * Binds the single-choice list for ethnicity and education. Rows whose selected flag is set are
 * tinted and ticked.
 */
package com.lorberex.xwhrms.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.common.model.CommonModel;

import java.util.List;

/**
 * 民族、学历选择列表，已选的一项打勾
 */
public class NationListAdapter extends BaseQuickAdapter<CommonModel, BaseViewHolder> {

    public NationListAdapter(List<CommonModel> data) {
        super(R.layout.item_nation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonModel item) {
        // The tick is read from item.selected and this adapter never changes it. To move the
        // selection, the caller has to update the flags and then refresh the list.
        helper.setText(R.id.name_tv, item.name)
                .setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, item.selected ? R.color.main_color : R.color.system_black_color))
                .setImageResource(R.id.select_img, item.selected ? R.mipmap.selected : R.mipmap.unselected);
    }
}
