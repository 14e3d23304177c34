/*
 * Lists the user's contracts in a paged RecyclerView with pull-to-refresh and opens the chosen
 * contract in PdfShowActivity. The list reloads from page 1 on every onStart and on each
 * pull-to-refresh, and pulling up appends the next page. current holds the next page to fetch.
 * dataSource is a single list shared by the adapter, the click handler and both request callbacks.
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
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.ContractListAdapter;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.ContractListModel;

import java.util.ArrayList;
import java.util.List;

public class ContractListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ContractListAdapter adapter;
    /**
     * Page to request next: a full reload resets it to 1, and only a non-empty page advances it.
     * Example: the first load returns items, so current becomes 2; a load-more then fetches page 2
     * and moves it to 3. An empty page leaves current unchanged, so the same page is requested
     * next time.
     */
    private int current = 1;
    /**
     * The adapter holds this same list instance, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<ContractListModel> dataSource = new ArrayList<>();
    private View emptyView;

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view) {
        if (view.getId() == R.id.left_bar) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected void initView() {
        super.initView();
        title_bar.setText("合同协议");

        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reloading in onStart refreshes the list each time the screen becomes visible again.
        requestContractListData();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it only when a reload returns no items.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler_view.getParent(), false);

        adapter = new ContractListAdapter(dataSource);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractListModel model = dataSource.get(position);
                // Status 2 contracts are blocked with an "expired" toast; every other contract is
                // passed on as JSON in the "model" extra.
                if (model.status == 2) {//合同过期
                    DialogUIUtils.showToastCenter("该合同已过期");
                    return;
                }

                Intent intent = new Intent(ContractListActivity.this, PdfShowActivity.class);
                intent.putExtra("model", new Gson().toJson(model));
                startActivity(intent);
            }
        });

        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                    // Waits 500 ms, then starts the reload and ends the refresh animation right
                    // after issuing the request.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestContractListData();
                            refreshLayout.finishRefresh();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore(final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestContractMoreData();
                            refreshLayout.finishLoadMore();
                        }
                    }, 500);
                }
            });
        }
    }

    private void requestContractListData() {
        current = 1;
        NetworkMethodsUtil.requestContractList(current, new NetworkMethodsUtil.CallContractBack() {
            @Override
            public void resultDataList(List<ContractListModel> dataList) {
                // The old list is cleared before the result is checked, so an empty reply empties
                // the screen and shows the empty view.
                dataSource.clear();
                if (dataList.size() > 0) {
                    current++;
                    dataSource.addAll(dataList);
                } else {
                    adapter.setEmptyView(emptyView);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestContractMoreData() {
        NetworkMethodsUtil.requestContractList(current, new NetworkMethodsUtil.CallContractBack() {
            @Override
            public void resultDataList(List<ContractListModel> dataList) {
                // An empty page changes nothing, so repeated load-more at the end of the data
                // leaves the list as it is.
                if (dataList.size() > 0) {
                    current++;
                    dataSource.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
