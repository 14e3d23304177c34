/*
 * Shows the company rules fetched from the server in a two-column grid, opens a rule's detail
 * screen on tap, and completes an onboarding step once every rule is confirmed. initView builds
 * the grid over dataList and reads the isFromStep extra. onStart fetches the list again each time
 * the screen becomes visible, so status changes made elsewhere appear when the user returns.
 * clicksure reads the same list and moves the step forward only if the list is non-empty and no
 * entry has status 0. After that it opens the password screen and requests the user info again.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.RulesListAdapter;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.mine.ModifyPasswordActivity;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.decoration.SpacesItemDecoration;
import com.lorberex.xwhrms.other.toolclass.utils.GeneralMethodUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.RulesListModel;

import java.util.ArrayList;
import java.util.List;

public class RulesListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private RulesListAdapter rulesListAdapter;
    /**
     * Passed to the adapter when it is built and indexed by position in the item click handler.
     * requestListData refills it in place, so the adapter and the handler keep reading the same
     * list.
     */
    private List<RulesListModel> dataList = new ArrayList();
    /**
     * Taken from the isFromStep extra. When it is true, the back button just finishes; otherwise a
     * prompt asks whether to leave onboarding.
     */
    private boolean isFromStep;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules_list;
    }

    @Override
    protected void initView() {
        super.initView();
        title_bar.setText("公司制度查阅");
        initRecyclerView();
        isFromStep = getIntent().getBooleanExtra("isFromStep", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestListData();
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view){
        switch (view.getId()){
            case R.id.left_bar:
                // Confirming the prompt hands off to BaseApplication.selectEnterActivity instead
                // of finishing this screen.
                if (isFromStep)
                    finish();
                else
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), RulesListActivity.this,
                            "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                                @Override
                                public void resultNullData() {
                                    BaseApplication.selectEnterActivity(RulesListActivity.this);
                                }
                            });
                break;
        }
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new GridLayoutManager(RulesListActivity.this, 2));
        rulesListAdapter = new RulesListAdapter(dataList);
        rulesListAdapter.openLoadAnimation(1);
        recycler_view.setAdapter(rulesListAdapter);
        // The 50 and 25 values go through GeneralMethodUtil.dip2px before they reach
        // SpacesItemDecoration as the horizontal and vertical spacing.
        int leftRight = GeneralMethodUtil.dip2px(RulesListActivity.this, 50);
        int topBottom = GeneralMethodUtil.dip2px(RulesListActivity.this, 25);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(leftRight, topBottom);
        recycler_view.addItemDecoration(spacesItemDecoration);
        rulesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, so the list must match what the grid
                // shows. The chosen model is serialized to JSON with Gson and passed as the
                // "model" string extra for RulesDetailActivity.
                RulesListModel dataModel=dataList.get(position);
                Intent intent=new Intent(RulesListActivity.this,RulesDetailActivity.class);
                Gson gson=new Gson();
                String modelStr=gson.toJson(dataModel);
                intent.putExtra("model", modelStr);
                startActivity(intent);
            }
        });
    }

    private void requestListData(){
        NetworkMethodsUtil.requestRulesInfo(new NetworkMethodsUtil.CallRulesListBack() {
            @Override
            public void resultDataList(List<RulesListModel> list) {
                // The list is cleared before it is refilled, so repeated onStart fetches replace
                // the rules instead of appending duplicates. notifyDataSetChanged then redraws the
                // whole grid.
                dataList.clear();
                dataList.addAll(list);
                rulesListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Any rule with status 0 stops the step with a toast before any network call. The status loop
     * runs first, so an empty list passes it and reaches the "no data" toast below.
     */
    public void clicksure(View view){
        for (RulesListModel model:dataList){
            if (model.status == 0){
                DialogUIUtils.showToastCenter ("您尚有未确认的公司制度，请认真查阅并签字确认！");
                return;
            }
        }
        if (dataList.isEmpty()) {
            DialogUIUtils.showToastCenter("没有数据");
            return;
        }
        // now_step and group_id are read from the first rule only; the other entries' values are
        // not used for the step change.
        RulesListModel firstData = dataList.get(0);
        NetworkMethodsUtil.requestChangeStep(String.valueOf(firstData.now_step), firstData.group_id,
                new NetworkMethodsUtil.CallBack() {
                    @Override
                    public void resultNullData() {
                        // Runs only after the server accepts the step change. The password screen
                        // is opened with isFromStep set to true, and the user info request
                        // follows.
                        DialogUIUtils.showToastCenter ("恭喜您已成功完成入职流程，请修改初始密码");
                        Intent intent = new Intent(RulesListActivity.this, ModifyPasswordActivity.class);
                        intent.putExtra("isFromStep", true);
                        startActivity(intent);
                        requestUserInfo();
                    }
                });
    }

    private void requestUserInfo(){
        NetworkMethodsUtil.requestUserInfo(new NetworkMethodsUtil.CallResultBack() {
            @Override
            public void resultResultData(boolean result) {

            }
        });
    }

}
