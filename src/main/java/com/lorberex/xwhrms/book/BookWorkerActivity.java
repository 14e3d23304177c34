/*
 * Shows the people in one department as a paged list. The department arrives as JSON in the
 * "model" intent extra. The title shows the department's title and amount. Rows come from
 * NetworkMethodsUtil.requestAddressList one page at a time, and current tracks the next page to
 * fetch. Pull-to-refresh starts again from page 1, load-more appends the next page, and tapping a
 * row opens WorkerDetailsActivity for that person's user_id.
 */
package com.lorberex.xwhrms.book;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.BookWorkerAdapter;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.book.model.BookListModel;
import com.lorberex.xwhrms.book.model.DepartmentListModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;

import java.util.ArrayList;
import java.util.List;

public class BookWorkerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private BookListModel model;
    /**
     * Next page number to request. It is reset to 1 by a refresh and goes up only when a reply
     * holds rows, so after the first page loads it is 2.
     */
    private int current = 1;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called. Reassigning the field would disconnect the adapter.
     */
    private List<DepartmentListModel> departmentList = new ArrayList<>();
    private BookWorkerAdapter bookWorkerAdapter;
    private View empty_view;

    @Override
    protected void initView() {
        String str = getIntent().getStringExtra("model");
        // model has to be parsed before initRecyclerView, because the first request there reads
        // model.dept_id.
        model = new Gson().fromJson(str, BookListModel.class);
        // The amount is shown in full-width parentheses, for example a title "Sales" with amount
        // 12 reads "Sales（12）".
        title_bar.setText(model.title + "（" + model.amount + "）");
        initRecyclerView();
    }

    @OnClick(R.id.left_bar)
    public void viewsOnclick(View view){
        if(view.getId() == R.id.left_bar){
            finish();
        }
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        bookWorkerAdapter = new BookWorkerAdapter(departmentList);
        bookWorkerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler_view.setAdapter(bookWorkerAdapter);
        // Inflated against the RecyclerView's parent to get layout params but not attached; the
        // adapter shows it only when a fresh load returns no rows.
        empty_view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler_view.getParent(), false);
        bookWorkerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes departmentList directly, which works because the adapter wraps
                // that same list.
                DepartmentListModel data = departmentList.get(position);
                Intent intent = new Intent(BookWorkerActivity.this, WorkerDetailsActivity.class);
                intent.putExtra("user_id", data.user_id);
                BookWorkerActivity.this.startActivity(intent);
            }
        });

        //刷新控件监听对象
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // After a 500 ms delay the request is sent and the indicator is closed at
                    // once. The indicator does not wait for the network callback.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewData();
                            refreshLayout.finishRefresh();
                        }
                    },500);
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMoreData();
                            refreshLayout.finishLoadMore();
                        }
                    },500);
                }
            });
        }

        // Initial load, run once the adapter and listeners are in place.
        requestNewData();
    }

    /**
     * 请求最新数据
     */
    private void requestNewData(){
        // Resetting before the request makes every refresh fetch page 1.
        current = 1;
        NetworkMethodsUtil.requestAddressList(this, model.dept_id, null, current, new NetworkMethodsUtil.CallDepartmentListBack() {
            @Override
            public void resultDataList(List<DepartmentListModel> list) {
                // The list is cleared on every reply, so an empty reply leaves no stale rows and
                // shows the empty view instead.
                departmentList.clear();
                if(list.size() > 0){
                    // A non-empty first page moves current from 1 to 2, ready for load-more.
                    current++;
                    departmentList.addAll(list);
                }else {
                    bookWorkerAdapter.setEmptyView(empty_view);
                }
                if(bookWorkerAdapter != null){
                    bookWorkerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 请求更多数据
     */
    private void requestMoreData(){
        NetworkMethodsUtil.requestAddressList(this, model.dept_id, null, current, new NetworkMethodsUtil.CallDepartmentListBack() {
            @Override
            public void resultDataList(List<DepartmentListModel> list) {
                // An empty page leaves current unchanged, so the next load-more asks for the same
                // page again.
                if(list.size() > 0){
                    current++;
                    departmentList.addAll(list);
                    bookWorkerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_worker;
    }
}
