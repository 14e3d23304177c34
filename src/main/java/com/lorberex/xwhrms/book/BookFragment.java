/*
 * Shows the companies that the cached user can see, and the book list of the selected company.
 * initView fills the header from the cached user and sets up the list. requestNewData then loads
 * the company list, sets up the header chooser and picks a company, and requestOrganizationData
 * loads that company's book list into the adapter. Pull to refresh repeats this chain, and the
 * search box opens BookSearchActivity for the selected company.
 */
package com.lorberex.xwhrms.book;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.BookListAdapter;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.base.BaseImmersionFragment;
import com.lorberex.xwhrms.book.model.BookListModel;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.CompanyModel;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;

import java.util.ArrayList;
import java.util.List;

public class BookFragment extends BaseImmersionFragment {
    @BindView(R.id.left_bar)
    ImageView left_bar;
    @BindView(R.id.right_bar_img)
    ImageView right_bar_img;
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.company_tv)
    TextView company_tv;
    @BindView(R.id.logo_img)
    ImageView logo_img;
    @BindView(R.id.arrow_img)
    ImageView arrow_img;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    private BookListAdapter bookListAdapter;
    private View empty_view;


    private int current = 1;
    /**
     * The adapter is built on this same list, so the request callbacks change it in place and then
     * notify the adapter.
     */
    private List<BookListModel> bookList = new ArrayList<>();

    private List<CompanyModel> companyList = new ArrayList<>();
    /**
     * Null until the first company list arrives. requestOrganizationData and the search tap both
     * read it.
     */
    private CompanyModel curCompanyModel;

    @Override
    protected void initView() {
        title_bar.setText(R.string.book_title_text);
        left_bar.setVisibility(View.GONE);
        right_bar_img.setVisibility(View.GONE);
        updateContentView();
        initRecyclerView();
        requestNewData();
    }

    /**
     * Returns without touching the header when no user is cached. The logo shows a placeholder
     * until it loads, and clearing the compound drawables removes any icon set on the company
     * text.
     */
    private void updateContentView() {
        UserInforModel userInforModel = UserConfigCache.user_info();
        if (userInforModel == null) {
            return;
        }
        company_tv.setText(userInforModel.department.getShowName());
        Glide.with(logo_img).
                load(userInforModel.logo).
                placeholder(R.mipmap.company_default_img)
                .into(logo_img);
        company_tv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.system_black_color)
                .init();
    }

    @OnClick({R.id.search_bg})
    public void viewsOnclick(View view) {
        if (view.getId() == R.id.search_bg && curCompanyModel != null) {
            Intent intent = new Intent(getContext(), BookSearchActivity.class);
            // Search is limited to the dept_id of the company currently selected in the header;
            // until the company list has loaded the tap does nothing.
            intent.putExtra("dept_id", curCompanyModel.dept_id);
            startActivity(intent);
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        bookListAdapter = new BookListAdapter(getActivity(), bookList);
        bookListAdapter.openLoadAnimation(1);
        recycler_view.setAdapter(bookListAdapter);
        // Inflated once without being attached. It is handed to the adapter only when a load
        // returns no rows.
        empty_view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler_view.getParent(), false);
        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is passed as a Gson JSON string under "model", so the receiving
                // screen has to parse it back into a BookListModel.
                BookListModel bookListModel = bookList.get(position);
                Intent intent = new Intent(getContext(), BookWorkerActivity.class);
                Gson gson = new Gson();
                intent.putExtra("model",gson.toJson(bookListModel));
                startActivity(intent);
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // After a 500 ms delay the request is started and the header is closed at
                    // once. The list changes later, when the callback runs.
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
        // With no cached user there are no department ids to send, so nothing is requested.
        if(UserConfigCache.user_info() == null){
            return;
        }
        // getActivity() is cast to MainActivity, so this fragment has to be hosted there or the
        // cast throws.
        NetworkMethodsUtil.requestCompanyList((MainActivity) getActivity(), UserConfigCache.user_info().department_ids, new NetworkMethodsUtil.CallCompanyBack() {
            @Override
            public void resultDataList(List<CompanyModel> dataSource) {
                //做一次缓存
                companyList.clear();
                // The cache is replaced as a whole, and setupTopEvent reads it to decide whether
                // the header can open the chooser.
                companyList.addAll(dataSource);
                setupTopEvent();
                // The first company becomes the default selection; a company picked in the header
                // stays selected on refresh. The callback expects at least one entry.
                if (!companyList.contains(curCompanyModel)) {
                    curCompanyModel = dataSource.get(0);
                }
                requestOrganizationData();
            }
        });
    }

    private void setupTopEvent() {
        // With two or more companies the header opens the chooser. With one or none it is made
        // unclickable and the arrow is hidden.
        if (companyList.size() > 1) {
            //允许弹出部门选择框
            top_layout.setClickable(true);
            top_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodsUtil.companiesChoosShow(curCompanyModel, companyList, getParentFragmentManager(), BaseApplication.mContext, new MethodsUtil.CallCompanyBack() {
                        @Override
                        public void resultData(CompanyModel companyModel) {
                            // A choice changes only the selection, the header text (taken from
                            // dept_name) and the book list. companyList is left as it is.
                            curCompanyModel = companyModel;
                            company_tv.setText(curCompanyModel.dept_name);
                            requestOrganizationData();
                        }
                    });
                }
            });
            arrow_img.setVisibility(View.VISIBLE);
        } else {
            top_layout.setClickable(false);
            arrow_img.setVisibility(View.GONE);
        }
    }

    private void requestOrganizationData() {
        // Uses the selected company's dept_id. Callers run this only after curCompanyModel has
        // been set.
        NetworkMethodsUtil.requestOrganization((MainActivity) getActivity(), curCompanyModel.dept_id, new NetworkMethodsUtil.CallBookListBack() {
            @Override
            public void resultDataList(List<BookListModel> dataSource) {
                // The old rows are always cleared, so an empty reply shows the empty view instead
                // of stale rows.
                bookList.clear();
                if (dataSource.size() > 0) {
                    bookList.addAll(dataSource);
                } else {
                    bookListAdapter.setEmptyView(empty_view);
                }
                if (bookListAdapter != null) {
                    bookListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void requestMoreData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }
}
