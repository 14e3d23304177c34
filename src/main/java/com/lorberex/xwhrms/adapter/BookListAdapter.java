/*
 * Binds the department list of the address book: each row shows a department title and its head
 * count. The base adapter calls convert once for every row it binds.
 */
package com.lorberex.xwhrms.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.book.model.BookListModel;

import java.util.List;

/**
 * 通讯录部门列表
 */
public class BookListAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {

    public BookListAdapter(Context context, List<BookListModel> data) {
        super(R.layout.item_book_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        // The count is joined with 人, so an amount of 12 shows as "12人".
        helper.setText(R.id.title_tv, item.title)
                .setText(R.id.amount_tv, item.amount + "人");
    }
}
