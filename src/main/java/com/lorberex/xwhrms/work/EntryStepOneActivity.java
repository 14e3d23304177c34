/*
 * Shows a four-step onboarding screen whose state comes from the server. getData fetches the step
 * list into dataSource, and updateContentView paints each step's name and highlight. It then uses
 * the index of the step flagged is_now_step to choose which connector lines are gray or black, and
 * which action labels are visible and what they say. viewsOnclick reads those label texts to
 * decide which screen to open and with which extras, so the strings written during painting also
 * act as the click state. entryDataModel is captured from the second step during painting and
 * supplies that step's record id and approval state. Data is reloaded on every onStart, and on
 * each pull-to-refresh or load-more gesture after a 500 ms delay.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.EntryStepModel;

import java.util.ArrayList;
import java.util.List;

//入职流程界面
public class EntryStepOneActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Each step uses the same set of views: a layout whose background marks the current step, a
     * name label, an action label with a clickable view bound to viewsOnclick, and a connector
     * line to the next step. The fourth step has no connector line.
     */
    @BindView(R.id.step_one_layout)
    RelativeLayout step_one_layout;
    @BindView(R.id.step_one)
    TextView step_one;
    @BindView(R.id.check_one_tv)
    TextView check_one_tv;
    @BindView(R.id.check_one_view)
    View check_one_view;
    @BindView(R.id.line_one)
    View line_one;
    @BindView(R.id.step_two_layout)
    RelativeLayout step_two_layout;
    @BindView(R.id.step_two)
    TextView step_two;
    @BindView(R.id.check_two_tv)
    TextView check_two_tv;
    @BindView(R.id.check_two_view)
    View check_two_view;
    /**
     * Only step two has status and reason labels. updateContentView also reuses state_tv to show
     * the approved state once the current step is beyond two.
     */
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.line_two)
    View line_two;
    @BindView(R.id.step_three_layout)
    RelativeLayout step_three_layout;
    @BindView(R.id.step_three)
    TextView step_three;
    @BindView(R.id.check_three_tv)
    TextView check_three_tv;
    @BindView(R.id.check_three_view)
    View check_three_view;
    @BindView(R.id.line_three)
    View line_three;
    @BindView(R.id.step_four_layout)
    RelativeLayout step_four_layout;
    @BindView(R.id.step_four)
    TextView step_four;
    @BindView(R.id.check_four_tv)
    TextView check_four_tv;
    @BindView(R.id.check_four_view)
    View check_four_view;









    /**
     * Replaced wholesale on each response. A step's position in this list, not any of its fields,
     * decides which row of views it is drawn into, and only positions 0 to 3 are drawn.
     */
    private List<EntryStepModel> dataSource=new ArrayList<EntryStepModel>();

    /**
     * Taken from the second entry of dataSource on each repaint. It is null until a list with at
     * least two entries arrives, or when that entry has no entry_data. Both the step-two click
     * branches and the step-two status branch check for null.
     */
    private EntryStepModel.EntryDataModel entryDataModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_step_one;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {
        super.initView();

        title_bar.setText("入职流程");


        // Both gestures call getData and then immediately end the refresh or load-more indicator
        // inside the same 500 ms delayed post. The indicator therefore closes as soon as getData
        // returns, not when its response callback runs.
        if (refreshLayout!=null){
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                            refreshlayout.finishRefresh();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                            refreshlayout.finishLoadMore();
                        }
                    }, 500);
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here, and not only at view setup, refreshes the step labels each time the
        // activity comes back to the foreground, including after returning from any screen opened
        // by viewsOnclick.
        getData();
    }

    /**
     * Dispatches by view id, then within each step by the action label's current text, so the
     * branches match only strings that updateContentView writes. A label holding any other text
     * makes the click do nothing. Every screen started here receives isFromStep=true, and the
     * read-only variants also receive isCheck=true.
     */
    @OnClick({R.id.left_bar,R.id.check_one_view,R.id.check_two_view,R.id.check_three_view,R.id.check_four_view})
    public void viewsOnclick(View view){
        if (view.getId()==R.id.left_bar){
            // The back button asks for confirmation first. Confirming calls BaseApplication.logout
            // with this activity.
            MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                @Override
                public void resultNullData() {
                    BaseApplication.logout(EntryStepOneActivity.this);
                }
            });
        }else if (view.getId()==R.id.check_one_view){
            // Step one opens EntryOfferActivity in both cases; the "查看" (view) case differs only
            // by the isCheck extra.
            if (check_one_tv.getText().equals("开始签订")){
                Intent intent=new Intent(this,EntryOfferActivity.class);
                intent.putExtra("isFromStep",true);
                startActivity(intent);
            }else if (check_one_tv.getText().equals("查看")){
                Intent intent=new Intent(this,EntryOfferActivity.class);
                intent.putExtra("isFromStep",true);
                intent.putExtra("isCheck",true);
                startActivity(intent);
            }
        }else if (view.getId()==R.id.check_two_view){
            if (check_two_tv.getText().equals("开始填写")) {
                Intent intent=new Intent(this,EntryInfoActivity.class);
                intent.putExtra("isFromStep",true);
                startActivity(intent);
            }else if (check_two_tv.getText().equals("重新提交")) {
                // Both resubmit and view need the record id from entryDataModel. Without it, a
                // centered error toast is shown and no screen is opened.
                if (entryDataModel==null){
                    DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                    return;
                }
                Intent intent=new Intent(this,EntryReInfoActivity.class);
                intent.putExtra("isFromStep",true);
                intent.putExtra("id", entryDataModel.id);
                startActivity(intent);
            }else if (check_two_tv.getText().equals("查看")){
                if (entryDataModel==null){
                    DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                    return;
                }
                Intent intent=new Intent(this,EntryReInfoActivity.class);
                intent.putExtra("isFromStep",true);
                intent.putExtra("id", entryDataModel.id);
                intent.putExtra("isCheck",true);
                startActivity(intent);
            }
        }else if (view.getId()==R.id.check_three_view){
            if (check_three_tv.getText().equals("开始办理")) {
                Intent intent=new Intent(this,SignContractActivity.class);
                intent.putExtra("isFromStep",true);
                startActivity(intent);
            }else if (check_three_tv.getText().equals("查看")){
                Intent intent=new Intent(this,SignContractActivity.class);
                intent.putExtra("isFromStep",true);
                intent.putExtra("isCheck",true);
                startActivity(intent);
            }
        }else if (view.getId()==R.id.check_four_view){
            // For step four, only the "开始办理" label opens a screen.
            if (check_four_tv.getText().equals("开始办理")) {
                Intent intent=new Intent(this,RulesListActivity.class);
                intent.putExtra("isFromStep",true);
                startActivity(intent);
            }else if (check_four_tv.getText().equals("查看")){

            }
        }
    }



    /**
     * Asks the server for the step list. The callback replaces dataSource with the result and
     * repaints; totalCount is not read.
     */
    private void getData() {
        NetworkMethodsUtil.requestEntryStep(new NetworkMethodsUtil.CallStepListBack() {
            @Override
            public void resultDataList(List<EntryStepModel> dataSourceList, int totalCount) {
                dataSource.clear();
                dataSource.addAll(dataSourceList);
                updateContentView();
            }
        });
    }

    /**
     * 更新页面显示
     */
    private void updateContentView(){
        // currentIndex starts at -1, so an empty list, or one with no entry flagged is_now_step,
        // matches no case in the second switch and leaves the action views unchanged. If several
        // entries are flagged, the last one wins because the loop keeps overwriting the index.
        int currentIndex=-1;
        for (int i=0;i<dataSource.size();i++){
            EntryStepModel model=dataSource.get(i);
            if (model.is_now_step)
                currentIndex=i;

            // Positions beyond 3 match no case and are not drawn. The current step gets main_color
            // text and the selected background; every other drawn step gets gray text and the
            // normal background.
            switch (i){
                case 0:
                    step_one.setText(model.name);
                    step_one.setTextColor(model.is_now_step?getResources().getColor(R.color.main_color):getResources().getColor(R.color.grayOne_color));
                    step_one_layout.setBackgroundResource(model.is_now_step?R.drawable.entry_step_selected_bg:R.drawable.entry_step_normal_bg);
                    break;
                case 1:
                    step_two.setText(model.name);
                    step_two.setTextColor(model.is_now_step?getResources().getColor(R.color.main_color):getResources().getColor(R.color.grayOne_color));
                    step_two_layout.setBackgroundResource(model.is_now_step?R.drawable.entry_step_selected_bg:R.drawable.entry_step_normal_bg);
                    // Reassigned on every repaint that includes a second entry. If that entry's
                    // entry_data is null, this field becomes null again.
                    entryDataModel=model.entry_data;
                    break;
                case 2:
                    step_three.setText(model.name);
                    step_three.setTextColor(model.is_now_step?getResources().getColor(R.color.main_color):getResources().getColor(R.color.grayOne_color));
                    step_three_layout.setBackgroundResource(model.is_now_step?R.drawable.entry_step_selected_bg:R.drawable.entry_step_normal_bg);
                    break;
                case 3:
                    step_four.setText(model.name);
                    step_four.setTextColor(model.is_now_step?getResources().getColor(R.color.main_color):getResources().getColor(R.color.grayOne_color));
                    step_four_layout.setBackgroundResource(model.is_now_step?R.drawable.entry_step_selected_bg:R.drawable.entry_step_normal_bg);
                    break;
            }
        }

        // Lines before the current step turn gray, the rest stay black, and only steps up to the
        // current one show an action. For example, if the third entry is current, currentIndex is
        // 2. line_one and line_two turn gray, line_three stays black, steps one and two show "查看",
        // step three shows "开始办理", and step four's action is hidden.
        switch (currentIndex){
            case 0:
                line_one.setBackgroundResource(R.drawable.bg_dot_black_line);
                line_two.setBackgroundResource(R.drawable.bg_dot_black_line);
                line_three.setBackgroundResource(R.drawable.bg_dot_black_line);
                check_one_tv.setVisibility(View.VISIBLE);
                check_one_tv.setText("开始签订");
                check_one_view.setVisibility(View.VISIBLE);
                check_two_tv.setVisibility(View.GONE);
                check_two_view.setVisibility(View.GONE);
                check_three_tv.setVisibility(View.GONE);
                check_three_view.setVisibility(View.GONE);
                check_four_tv.setVisibility(View.GONE);
                check_four_view.setVisibility(View.GONE);
                state_tv.setVisibility(View.GONE);
                reason_tv.setVisibility(View.GONE);
                break;
            case 1:
                line_one.setBackgroundResource(R.drawable.bg_dot_gray_line);
                line_two.setBackgroundResource(R.drawable.bg_dot_black_line);
                line_three.setBackgroundResource(R.drawable.bg_dot_black_line);
                check_one_tv.setVisibility(View.VISIBLE);
                check_one_tv.setText("查看");
                check_one_view.setVisibility(View.VISIBLE);
                check_two_tv.setVisibility(View.VISIBLE);
                check_two_view.setVisibility(View.VISIBLE);
                check_three_tv.setVisibility(View.GONE);
                check_three_view.setVisibility(View.GONE);
                check_four_tv.setVisibility(View.GONE);
                check_four_view.setVisibility(View.GONE);
                // While step two is current, its label depends on approve_state. A value of -1
                // shows the rejection with its remark and offers "重新提交" (resubmit). Values 0 and 1
                // show pending or approved with "查看". Any other value leaves state_tv, reason_tv
                // and the label as they were. With no record at all, the label becomes "开始填写".
                if (entryDataModel!=null){
                    switch (entryDataModel.approve_state){
                        case -1:
                            state_tv.setVisibility(View.VISIBLE);
                            state_tv.setText("审核不通过");
                            state_tv.setTextColor(getResources().getColor(R.color.red_seven_color));
                            reason_tv.setText("原因："+entryDataModel.remark);
                            reason_tv.setVisibility(View.VISIBLE);
                            check_two_tv.setText("重新提交");
                            break;
                        case 0:
                            state_tv.setVisibility(View.VISIBLE);
                            state_tv.setText("待审核");
                            state_tv.setTextColor(getResources().getColor(R.color.orange_six_color));
                            reason_tv.setVisibility(View.GONE);
                            check_two_tv.setText("查看");
                            break;
                        case 1:
                            state_tv.setVisibility(View.VISIBLE);
                            state_tv.setText("审核通过");
                            state_tv.setTextColor(getResources().getColor(R.color.green_color));
                            reason_tv.setVisibility(View.GONE);
                            check_two_tv.setText("查看");
                            break;
                    }
                }else {
                    check_two_tv.setText("开始填写");
                    state_tv.setVisibility(View.GONE);
                    reason_tv.setVisibility(View.GONE);
                }
                break;
            case 2:
                line_one.setBackgroundResource(R.drawable.bg_dot_gray_line);
                line_two.setBackgroundResource(R.drawable.bg_dot_gray_line);
                line_three.setBackgroundResource(R.drawable.bg_dot_black_line);
                check_one_tv.setVisibility(View.VISIBLE);
                check_one_tv.setText("查看");
                check_one_view.setVisibility(View.VISIBLE);
                check_two_tv.setVisibility(View.VISIBLE);
                check_two_tv.setText("查看");
                check_two_view.setVisibility(View.VISIBLE);
                check_three_tv.setVisibility(View.VISIBLE);
                check_three_tv.setText("开始办理");
                check_three_view.setVisibility(View.VISIBLE);
                check_four_tv.setVisibility(View.GONE);
                check_four_view.setVisibility(View.GONE);
                // Beyond step two, the approved status is shown without consulting entryDataModel;
                // it follows from the step index alone.
                state_tv.setVisibility(View.VISIBLE);
                state_tv.setText("审核通过");
                state_tv.setTextColor(getResources().getColor(R.color.green_color));
                reason_tv.setVisibility(View.GONE);
                break;
            case 3:
                line_one.setBackgroundResource(R.drawable.bg_dot_gray_line);
                line_two.setBackgroundResource(R.drawable.bg_dot_gray_line);
                line_three.setBackgroundResource(R.drawable.bg_dot_gray_line);
                check_one_tv.setVisibility(View.VISIBLE);
                check_one_tv.setText("查看");
                check_one_view.setVisibility(View.VISIBLE);
                check_two_tv.setVisibility(View.VISIBLE);
                check_two_tv.setText("查看");
                check_two_view.setVisibility(View.VISIBLE);
                check_three_tv.setVisibility(View.VISIBLE);
                check_three_tv.setText("查看");
                check_three_view.setVisibility(View.VISIBLE);
                // check_four_tv is made visible here, but its text is not set, so it shows
                // whatever it last held. The click handler opens a screen only when that text is
                // "开始办理".
                check_four_tv.setVisibility(View.VISIBLE);
                check_four_view.setVisibility(View.VISIBLE);
                state_tv.setVisibility(View.VISIBLE);
                state_tv.setText("审核通过");
                state_tv.setTextColor(getResources().getColor(R.color.green_color));
                reason_tv.setVisibility(View.GONE);
                break;
        }

    }
}
