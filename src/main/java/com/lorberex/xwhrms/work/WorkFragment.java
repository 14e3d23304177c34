/*
 * Builds the work tab: a header with the department name and logo from the cached user info, and a
 * two-column grid of entry tiles. initView first runs initRecyclerView, which wires the adapter
 * and click handler and fills workList with two fixed tiles, and then runs updateContentView. Each
 * tile carries a value code, and the click handler switches on that code rather than on the tile's
 * position. Code 0 opens ContractListActivity and code 2 opens EntryInfoEdActivity.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.WorkListAdapter;
import com.lorberex.xwhrms.base.BaseImmersionFragment;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.toolclass.decoration.SpacesItemDecoration;
import com.lorberex.xwhrms.other.toolclass.utils.GeneralMethodUtil;
import com.lorberex.xwhrms.work.model.WorkListModel;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseImmersionFragment {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.left_bar)
    ImageView left_bar;
    @BindView(R.id.avatar_img)
    CircleImageView avatar_img;
    @BindView(R.id.company_tv)
    TextView company_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private WorkListAdapter workListAdapter;
    /**
     * Passed to the adapter and indexed by position in the click handler. requestListData clears
     * and refills it in place.
     */
    private List<WorkListModel> workList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        title_bar.setText(R.string.work_title_text);
        left_bar.setVisibility(View.GONE);
        initRecyclerView();
        updateContentView();
    }

    private void updateContentView() {
        // The cached user info and its department must be present here, because both are
        // dereferenced directly.
        UserInforModel user_info=UserConfigCache.user_info();
        //部门名称
        company_tv.setText(user_info.department.getShowName());
        //加载头像
        Glide.with(avatar_img).load(user_info.logo).placeholder(R.mipmap.company_default_img).into(avatar_img);
        company_tv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status-bar icons and a black navigation bar. keyboardEnable(false) leaves the
        // soft keyboard's effect on the layout to the system.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.system_black_color)
                .init();
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        workListAdapter = new WorkListAdapter(getContext(), workList);
        workListAdapter.openLoadAnimation(1);
        recycler_view.setAdapter(workListAdapter);
        // The check keeps a rebuilt view from getting a second spacing decoration, which would
        // double the gaps. Both values are 15, so their order does not matter.
        if (recycler_view.getItemDecorationCount() == 0) {
            int spacTop = GeneralMethodUtil.dip2px(getContext(), 15);
            int spacLeft = GeneralMethodUtil.dip2px(getContext(), 15);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(spacTop, spacLeft);
            recycler_view.addItemDecoration(spacesItemDecoration);
        }
        workListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switches on the tile's value code, not on its position. With tiles [0, 2],
                // tapping position 1 reads value 2 and opens EntryInfoEdActivity.
                switch (workList.get(position).value){
                    case 0:
                        Intent intent = new Intent(getContext(), ContractListActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        ((MainActivity)getActivity()).specifiesJumpIndex(1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), EntryInfoEdActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getContext(), NoticeListActivity.class);
                        startActivity(intent3);
                        break;
                }
            }
        });
        // The list is filled after the adapter exists, so the notify call in requestListData
        // reaches it.
        requestListData();
    }

    /**
     * The four arrays are parallel by index, and the loop bound of 2 must match their length. They
     * pair up into a contract-agreement tile with code 0 and an onboarding-information tile with
     * code 2.
     */
    private void requestListData(){
        workList.clear();
        String[] titlelist = {"合同协议", "入职资料"};
        String[] contentlist = {"查看合同协议资料", "查看入职资料"};
        // Both icons are decoded from resources into new Bitmaps on every call.
        Bitmap[] iconlist = {BitmapFactory.decodeResource(getResources(), R.mipmap.work_contract_img),
                BitmapFactory.decodeResource(getResources(), R.mipmap.work_entry_img)
        };
        int[] valuelist = {0, 2};
        for (int i = 0; i < 2; i++) {
            WorkListModel listModel = new WorkListModel();
            listModel.title = titlelist[i];
            listModel.headings = contentlist[i];
            listModel.value = valuelist[i];
            listModel.icon = iconlist[i];
            workList.add(listModel);
        }
        // The null check allows the list to be rebuilt even before an adapter exists; in that case
        // nothing is notified.
        if (workListAdapter != null) {
            workListAdapter.notifyDataSetChanged();
        }
    }

}
