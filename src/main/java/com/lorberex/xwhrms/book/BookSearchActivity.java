/*
 * Searches within one department. The dept_id extra from the caller scopes every request, and the
 * text submitted from the keyboard becomes the query. A submitted query loads page 1 into a list
 * shared with the adapter. Pull to refresh reloads page 1 with the last query, and load more
 * appends the next page. Tapping a result opens WorkerDetailsActivity with that row's user_id.
 */
package com.lorberex.xwhrms.book;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.BookWorkerAdapter;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.book.model.DepartmentListModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.zyq.core.lang.Str;

public class BookSearchActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_bar_et)
    XEditText search_bar_et;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the intent at the end of initView. It is null if the caller gave no dept_id extra.
     */
    private  String dept_id;
    private BookWorkerAdapter bookWorkerAdapter;
    private View empty_view;

    /**
     * The next page to request. Example: a search sends page 1 and a non-empty reply makes this 2,
     * so load more sends 2. An empty page leaves the value unchanged, so the same page is asked
     * for again.
     */
    private int current = 1;
    private List<DepartmentListModel> dataSource = new ArrayList<>();


    //搜索内容
    private String mess = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_search;
    }


    @Override
    protected void initView() {
        title_bar.setVisibility(View.GONE);
        search_layout.setVisibility(View.VISIBLE);
        search_bar_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH); //设置键盘的搜索属性
        search_bar_et.setHint(R.string.book_search_text);
        search_bar_et.setMaxLines(1);
        //键盘为搜索模式（可以点击搜索键来进行搜索操作）
        search_bar_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置输入框点击搜索按钮搜索
        search_bar_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only the key-up goes on to search, so one Enter press searches once; the
                    // key-down is consumed. The soft keyboard's search key comes with no event.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    XEditText xEditText = (XEditText)v;
                    mess = xEditText.getTextEx();
                    // Blank input shows a toast and leaves the list as it was.
                    if(Str.notBlank(mess)){
                        requestNewData();
                        // Closes any pull-refresh header that is showing when the search runs.
                        refreshLayout.finishRefresh();
                        KeyboardUtils.hideKeyboard(BookSearchActivity.this);
                    }else{
                        DialogUIUtils.showToastCenter("搜索内容不能为空");
                    }
                    // Returning true consumes the action. Other actions return false and get
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        initRecyclerView();
        dept_id = getIntent().getStringExtra("dept_id");
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view){
        if(view.getId() == R.id.left_bar){
            finish();
        }
    }


    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Built on dataSource itself, so clearing and adding to that list and then notifying
        // refreshes the rows.
        bookWorkerAdapter = new BookWorkerAdapter(dataSource);
        bookWorkerAdapter.openLoadAnimation(1);
        recycler_view.setAdapter(bookWorkerAdapter);
        // Inflated once and attached to the adapter only when page 1 comes back empty.
        empty_view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler_view.getParent(), false);
        bookWorkerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DepartmentListModel departmentListModel = dataSource.get(position);
                Intent intent = new Intent(BookSearchActivity.this, WorkerDetailsActivity.class);
                // Only the user_id of the tapped row is passed on.
                intent.putExtra("user_id",departmentListModel.user_id);
                startActivity(intent);
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh reloads page 1 with the last submitted text, which is empty before
                    // the first search.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewData();
                            refreshLayout.finishRefresh();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMoreData();
                            refreshLayout.finishLoadMore();
                        }
                    }, 500);
                }
            });
        }
    }

    private void requestNewData() {
        // Resets paging so that the reply replaces the list instead of extending it.
        current = 1;
        NetworkMethodsUtil.requestAddressList(BookSearchActivity.this, dept_id,mess,current, new NetworkMethodsUtil.CallDepartmentListBack() {
            @Override
            public void resultDataList(List<DepartmentListModel> dataSource) {
                // The callback parameter shadows the field, which is why the qualified name is
                // used. The list is cleared before the new rows go in, so the adapter, which
                // shares it, shows only this reply.
                BookSearchActivity.this.dataSource.clear();
                if (dataSource.size() > 0) {
                    current++;
                    BookSearchActivity.this.dataSource.addAll(dataSource);
                } else {
                    bookWorkerAdapter.setEmptyView(empty_view);
                }
                if (bookWorkerAdapter != null) {
                    bookWorkerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void requestMoreData() {
        // Nothing is loaded while mess has length zero, as it does before the first search.
        if(mess.length() == 0){
            return;
        }
        NetworkMethodsUtil.requestAddressList(BookSearchActivity.this, dept_id,mess, current, new NetworkMethodsUtil.CallDepartmentListBack() {
            @Override
            public void resultDataList(List<DepartmentListModel> dataSource) {
                // Rows are appended and the page advanced only on a non-empty reply. An empty
                // reply changes nothing.
                if (dataSource.size() > 0) {
                    current++;
                    BookSearchActivity.this.dataSource.addAll(dataSource);
                    bookWorkerAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
