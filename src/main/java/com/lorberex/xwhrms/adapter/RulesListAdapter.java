/*
 * Binds the list of company rules. Each row shows the rule's name and its confirmation status,
 * coloured by the status code.
 */
package com.lorberex.xwhrms.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.model.RulesListModel;

import java.util.List;

/**
 * 公司制度列表
 */
public class RulesListAdapter extends BaseQuickAdapter<RulesListModel, BaseViewHolder> {

    public RulesListAdapter(List<RulesListModel> data) {
        super(R.layout.item_rules_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RulesListModel item) {
        // 0 未确认 橙色, 1 已确认 绿色, 2 过期 灰色
        int color = item.status == 0 ? R.color.orange_five_color : item.status == 1 ? R.color.green_color : R.color.grayOne_color;
        // The name shown is read from the model's contract_name field. As in the contract list,
        // any status other than 0 or 1 is drawn gray.
        helper.setText(R.id.name_tv, item.contract_name)
                .setText(R.id.status_tv, item.getStatus_str())
                .setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, color));
    }
}
