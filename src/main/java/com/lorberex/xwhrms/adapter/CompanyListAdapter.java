/*
 * Binds the company picker list. The row whose dept_id matches the current company is tinted in
 * the main colour and ticked; every other row is black and unticked.
 */
package com.lorberex.xwhrms.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.common.model.CompanyModel;

import java.util.List;

/**
 * 公司选择列表，当前公司打勾
 */
public class CompanyListAdapter extends BaseQuickAdapter<CompanyModel, BaseViewHolder> {

    /**
     * This is the company to mark. It may be null, in which case no row is ticked.
     */
    private CompanyModel curModel;

    public CompanyListAdapter(CompanyModel curModel, List<CompanyModel> data) {
        super(R.layout.item_company_list, data);
        this.curModel = curModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyModel item) {
        // Rows are matched only by dept_id. Given curModel.dept_id "7", every row with dept_id "7"
        // counts as selected; a null dept_id on either side never does.
        boolean selected = curModel != null && item.dept_id != null && item.dept_id.equals(curModel.dept_id);
        helper.setText(R.id.name_tv, item.dept_name)
                .setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, selected ? R.color.main_color : R.color.system_black_color))
                .setImageResource(R.id.select_img, selected ? R.mipmap.selected : R.mipmap.unselected);
    }
}
