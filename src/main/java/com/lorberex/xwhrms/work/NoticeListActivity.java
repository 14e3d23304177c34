/*
 * Shows a paged list of notices for the current user's merchant, ten per page, and opens a tapped
 * notice in WebViewActivity. initRecyclerView wires the adapter, the item click handler and the
 * pull-to-refresh and load-more listeners, then loads the first page. Both loaders call
 * NetworkMethodsUtil.requestNoticeListData with the page number held in current and change the
 * shared noticeList, which item clicks read by position. requestNoticeListData resets current and
 * replaces the list, while requestNoticeMoreData appends to it.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.NoticeListAdapter;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.activity.WebViewActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.NoticeListModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inflated once against the RecyclerView's parent for layout params but not attached; it is
     * handed to the adapter only when the first page comes back empty.
     */
    private View emptyView;
    private NoticeListAdapter noticeListAdapter;
    /**
     * Next page to request; starts at 1 and goes up by one after each non-empty reply, so after
     * two non-empty loads it is 3.
     */
    private int current = 1;
    /**
     * The list given to the adapter; it is only changed in place (clear, addAll), never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<NoticeListModel> noticeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {

        title_bar.setText(R.string.notice_title_text);

        initRecyclerView();
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view){
        if(view.getId()==R.id.left_bar) finish();
    }

    //初始化列表
    private void initRecyclerView() {

        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler_view.getParent(), false);

        noticeListAdapter = new NoticeListAdapter(noticeList);
        noticeListAdapter.openLoadAnimation(2);

        recycler_view.setAdapter(noticeListAdapter);


        noticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes noticeList directly, so the list and the adapter rows must stay
                // in the same order.
                NoticeListModel model = noticeList.get(position);
                Intent intent = new Intent(NoticeListActivity.this, WebViewActivity.class);
                // The page address is the base info URL with news_id appended; the notice title
                // goes along under "webviewtitle".
                intent.putExtra("url", InterfaceUrl.Base_infor_url + model.news_id);
                intent.putExtra("webviewtitle", model.title);
                startActivity(intent);
            }
        });


        if(refreshLayout!=null) {
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Both handlers wait 500 ms on the layout's handler before fetching;
                    // finishRefresh and finishLoadMore run right after the request call returns,
                    // not from its callback.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNoticeListData();
                            refreshLayout.finishRefresh();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNoticeMoreData();
                            refreshLayout.finishLoadMore();
                        }
                    }, 500);
                }
            });
        }

        // First load happens here, after the listeners are in place.
        requestNoticeListData();
    }


    //重置页码
    private void requestNoticeListData(){

        // Reset before the request so a pull-to-refresh always fetches page 1 again.
        current = 1;

        NetworkMethodsUtil.requestNoticeListData(UserConfigCache.user_info().merchant_id, 10, current, new NetworkMethodsUtil.CallNoticeBack() {
            @Override
            public void resultDataList(List<NoticeListModel> dataList) {
                // Cleared inside the callback, not before the request, so the old rows stay
                // visible until the reply arrives.
                noticeList.clear();
                if (dataList.size() > 0) {
                    current++;
                    noticeList.addAll(dataList);
                } else {
                    // Only an empty first page sets the empty view; an empty later page in
                    // requestNoticeMoreData leaves the list as it is.
                    noticeListAdapter.setEmptyView(emptyView);
                }
                noticeListAdapter.notifyDataSetChanged();
            }
        });
    }



    private void requestNoticeMoreData(){

        NetworkMethodsUtil.requestNoticeListData(UserConfigCache.user_info().merchant_id, 10, current, new NetworkMethodsUtil.CallNoticeBack() {
            @Override
            public void resultDataList(List<NoticeListModel> dataList) {
                // An empty page leaves current unchanged, so the next load-more asks for the same
                // page again; for example, if page 3 comes back empty, current stays 3.
                if (dataList.size() > 0) {
                    current++;
                    noticeList.addAll(dataList);
                    noticeListAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
