/*
 * Binds the contract list. Each row shows the contract's name, its effective time after a 生效时间
 * label, and its status text coloured by the status code.
 */
package com.lorberex.xwhrms.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.model.ContractListModel;

import java.util.List;

/**
 * 合同列表
 */
public class ContractListAdapter extends BaseQuickAdapter<ContractListModel, BaseViewHolder> {

    public ContractListAdapter(List<ContractListModel> data) {
        super(R.layout.item_contract_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListModel item) {
        // 0 待签 橙色, 1 已签 绿色, 2 过期 灰色
        int color = item.status == 0 ? R.color.orange_five_color : item.status == 1 ? R.color.green_color : R.color.grayOne_color;
        // Any status other than 0 or 1 falls to the gray colour, so a status of 3 is shown like an
        // expired one. The text itself comes from getStatus_str.
        helper.setText(R.id.name_tv, item.contract_name)
                .setText(R.id.time_tv, "生效时间：" + item.effective_time)
                .setText(R.id.status_tv, item.getStatus_str())
                .setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, color));
    }
}
