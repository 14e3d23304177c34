/*
 * Binds rows of department staff for both the address book and search. Each row shows the avatar,
 * name, position and phone number of one worker.
 */
package com.lorberex.xwhrms.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.book.model.DepartmentListModel;

import java.util.List;

/**
 * 部门员工列表（通讯录、搜索）
 */
public class BookWorkerAdapter extends BaseQuickAdapter<DepartmentListModel, BaseViewHolder> {

    public BookWorkerAdapter(List<DepartmentListModel> data) {
        super(R.layout.item_book_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentListModel item) {
        // The avatar goes through Glide, not the helper, because the helper can only set resources
        // and text.
        ImageView avatar_img = helper.getView(R.id.avatar_img);
        // The default avatar shows while the image loads.
        Glide.with(avatar_img).load(item.img).placeholder(R.mipmap.default_avatar).into(avatar_img);
        helper.setText(R.id.name_tv, item.user_name)
                .setText(R.id.position_tv, item.position)
                .setText(R.id.phone_tv, item.user_tel);
    }
}
