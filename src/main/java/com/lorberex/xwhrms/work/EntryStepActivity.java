/*
 * Runs a four-step onboarding progress screen. On every onStart, pull-to-refresh and load-more
 * gesture, getData asks NetworkMethodsUtil.requestEntryStep for the step list and the current step
 * index; its callback replaces dataSource and now_step and then calls updateContentView to repaint
 * the connecting lines, icons, colours and action labels. viewsOnclick routes taps on the step
 * rows to sub-screens. It decides by now_step for step one and by the current text of each row's
 * action label for the other steps, so the strings written by updateContentView also act as state.
 * The back button asks for confirmation and then logs the user out.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 入职流程界面
 */
public class EntryStepActivity extends BaseActivity {
    /**
     * Taken from the second list entry's entry_data during updateContentView, and reassigned on
     * every response. It stays null until such a response arrives, or whenever the server sends no
     * entry data. The step-two click handler checks it before reading its id.
     */
    private EntryStepModel.EntryDataModel entryDataModel;
    /**
     * Emptied and refilled on each response. Position 0 to 3 maps to step rows one to four, and
     * entries past index 3 are not drawn.
     */
    private List<EntryStepModel> dataSource = new ArrayList<>();
    /**
     * Zero-based index of the current step as reported by the server. It is 0 before the first
     * response arrives, so a tap on step one then opens the offer in signing mode.
     */
    private int now_step;

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The three connector images between the four rows, switched from gray to green as now_step
     * passes each one.
     */
    @BindView(R.id.line_one)
    ImageView line_one;
    @BindView(R.id.line_two)
    ImageView line_two;
    @BindView(R.id.line_three)
    ImageView line_three;

    //第一步
    @BindView(R.id.step_one_img)
    ImageView step_one_img;
    @BindView(R.id.step_one_name_tv)
    TextView step_one_name_tv;
    /**
     * Action label of step one. Its text is set by updateContentView, but clicks on row one are
     * decided by now_step, not by this text.
     */
    @BindView(R.id.step_one_check_tv)
    TextView step_one_check_tv;

    //第二步
    @BindView(R.id.step_two_img)
    ImageView step_two_img;
    @BindView(R.id.step_two_name_tv)
    TextView step_two_name_tv;
    /**
     * Action label of step two. viewsOnclick reads its text back to choose between filling in,
     * resubmitting and viewing.
     */
    @BindView(R.id.step_two_check_tv)
    TextView step_two_check_tv;
    /**
     * Review state line under step two, shown only once entry data exists or the step is behind
     * the current one.
     */
    @BindView(R.id.step_two_state_tv)
    TextView step_two_state_tv;
    /**
     * Rejection reason line, visible only when approve_state is -1.
     */
    @BindView(R.id.step_two_reason_tv)
    TextView step_two_reason_tv;

    //第三步
    @BindView(R.id.step_three_img)
    ImageView step_three_img;
    @BindView(R.id.step_three_name_tv)
    TextView step_three_name_tv;
    @BindView(R.id.step_three_check_tv)
    TextView step_three_check_tv;

    //第四步
    @BindView(R.id.step_four_img)
    ImageView step_four_img;
    @BindView(R.id.step_four_name_tv)
    TextView step_four_name_tv;
    @BindView(R.id.step_four_check_tv)
    TextView step_four_check_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_step;
    }

    @Override
    protected void initView() {
        super.initView();
        // Screen title, set in code rather than in the layout.
        title_bar.setText("入职流程");
        // The null check skips all refresh wiring if the layout has no refreshLayout.
        if (refreshLayout != null) {//显示下拉刷新
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Waits 500 ms before reloading. finishRefresh is called right after getData
                    // returns, not from the response callback.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                            refreshLayout.finishRefresh();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Load-more does not page. It reloads the whole step list, which replaces
                    // dataSource just like a refresh.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                            refreshLayout.finishLoadMore();
                        }
                    }, 500);
                }
            });
        }
    }

    @OnClick({R.id.left_bar, R.id.step_one_layout, R.id.step_two_layout, R.id.step_three_layout, R.id.step_four_layout})
    public void viewsOnclick(View v) {
        Intent intent;

        // Each case opens a sub-screen with isFromStep=true. isCheck=true is added when the step
        // has already been done and should only be viewed.
        switch (v.getId()) {
            case R.id.left_bar://返回按钮
                // Confirming does not just close this screen; it calls BaseApplication.logout.
                // Cancelling leaves the user here.
                MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                    @Override
                    public void resultNullData() {
                        BaseApplication.logout(EntryStepActivity.this);
                    }
                });
                break;
            case R.id.step_one_layout://入职offer
                // Only now_step 0 opens the offer for signing. Any other value, including ones
                // above 3, opens it with isCheck for viewing.
                if (now_step == 0) {
                    intent = new Intent(this, EntryOfferActivity.class);
                    intent.putExtra("isFromStep", true);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, EntryOfferActivity.class);
                    intent.putExtra("isFromStep", true);
                    intent.putExtra("isCheck", true);
                    startActivity(intent);
                }
                break;
            case R.id.step_two_layout://入职信息填写
                // Matching depends on updateContentView having written exactly these strings. If
                // the label holds any other text, for example before the first response arrives,
                // the tap does nothing.
                if (step_two_check_tv.getText().equals("开始填写")) {
                    intent = new Intent(this, EntryInfoActivity.class);
                    intent.putExtra("isFromStep", true);
                    startActivity(intent);
                } else if (step_two_check_tv.getText().equals("重新提交")) {//重新填写入职信息
                    // Resubmitting needs the id of the earlier entry, so a missing model shows an
                    // error toast and stops here.
                    if (entryDataModel == null) {
                        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                        return;
                    }
                    intent = new Intent(this, EntryReInfoActivity.class);
                    intent.putExtra("isFromStep", true);
                    intent.putExtra("id", entryDataModel.id);
                    startActivity(intent);
                } else if (step_two_check_tv.getText().equals("查看")) {//查看入职信息
                    // The same guard applies in view mode, since EntryReInfoActivity is given the
                    // entry id.
                    if (entryDataModel == null) {
                        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
                        return;
                    }
                    intent = new Intent(this, EntryReInfoActivity.class);
                    intent.putExtra("isFromStep", true);
                    intent.putExtra("id", entryDataModel.id);
                    intent.putExtra("isCheck", true);
                    startActivity(intent);
                }
                break;
            case R.id.step_three_layout://入职劳动合同
                // "开始签订" is written only when now_step is 2, and "查看" only when now_step is 3. Any
                // other label text leaves the tap ignored.
                if (step_three_check_tv.getText().equals("开始签订")) {
                    intent = new Intent(this, SignContractActivity.class);
                    intent.putExtra("isFromStep", true);
                    startActivity(intent);
                } else if (step_three_check_tv.getText().equals("查看")) {
                    intent = new Intent(this, SignContractActivity.class);
                    intent.putExtra("isFromStep", true);
                    intent.putExtra("isCheck", true);
                    startActivity(intent);
                }
                break;
            case R.id.step_four_layout://入职规章制度
                // Step four has only a signing path: when the label reads anything other than
                // "开始签订", the tap is ignored.
                if (step_four_check_tv.getText().equals("开始签订")) {
                    intent = new Intent(this, RulesListActivity.class);
                    intent.putExtra("isFromStep", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads whenever the screen becomes visible, including on return from a sub-screen, so
        // the progress shown follows what was just submitted.
        getData();
    }

    /*
     * 从服务器获取数据
     * */
    private void getData() {
        NetworkMethodsUtil.requestEntryStep(new NetworkMethodsUtil.CallStepListBack() {
            @Override
            public void resultDataList(List<EntryStepModel> dataList, int step) {
                // The list is cleared before now_step is set and new entries are added, so
                // updateContentView never mixes old and new entries.
                dataSource.clear();
                now_step = step;
                dataSource.addAll(dataList);
                updateContentView();
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateContentView() {
        // The first pass sets the connectors and action labels from now_step alone; the loop below
        // then adjusts names, icons and colours per entry. For example, now_step 2 turns lines one
        // and two green, labels steps one and two "查看", labels step three "开始签订" and hides step
        // four's label.
        switch (now_step) {
            case 0://当前是第一步
                line_one.setImageResource(R.mipmap.step_line_gray);
                line_two.setImageResource(R.mipmap.step_line_gray);
                line_three.setImageResource(R.mipmap.step_line_gray);
                step_one_check_tv.setVisibility(View.VISIBLE);
                step_one_check_tv.setText("开始签收");
                step_one_check_tv.setTextColor(getResources().getColor(R.color.main_color));

                step_two_check_tv.setVisibility(View.GONE);
                step_two_state_tv.setVisibility(View.GONE);
                step_two_reason_tv.setVisibility(View.GONE);

                step_three_check_tv.setVisibility(View.GONE);
                step_four_check_tv.setVisibility(View.GONE);
                break;
            // Step two's label text is not set here. It is written in the loop's index-1 branch
            // from entryDataModel and approve_state.
            case 1://当前是第二步
                line_one.setImageResource(R.mipmap.step_line_green);
                line_two.setImageResource(R.mipmap.step_line_gray);
                line_three.setImageResource(R.mipmap.step_line_gray);
                step_one_check_tv.setVisibility(View.VISIBLE);
                step_one_check_tv.setText("查看");
                step_one_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_two_check_tv.setVisibility(View.VISIBLE);
                step_three_check_tv.setVisibility(View.GONE);
                step_four_check_tv.setVisibility(View.GONE);
                break;
            case 2://当前是第三步
                line_one.setImageResource(R.mipmap.step_line_green);
                line_two.setImageResource(R.mipmap.step_line_green);
                line_three.setImageResource(R.mipmap.step_line_gray);

                step_one_check_tv.setVisibility(View.VISIBLE);
                step_one_check_tv.setText("查看");
                step_one_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_two_check_tv.setVisibility(View.VISIBLE);
                step_two_check_tv.setText("查看");
                step_two_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_three_check_tv.setVisibility(View.VISIBLE);
                step_three_check_tv.setText("开始签订");
                step_three_check_tv.setTextColor(getResources().getColor(R.color.main_color));

                step_four_check_tv.setVisibility(View.GONE);

                step_two_state_tv.setVisibility(View.VISIBLE);
                step_two_state_tv.setText("审核通过");
                step_two_reason_tv.setVisibility(View.GONE);
                break;
            case 3://当前是第四步
                line_one.setImageResource(R.mipmap.step_line_green);
                line_two.setImageResource(R.mipmap.step_line_green);
                line_three.setImageResource(R.mipmap.step_line_green);

                step_one_check_tv.setVisibility(View.VISIBLE);
                step_one_check_tv.setText("查看");
                step_one_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_two_check_tv.setVisibility(View.VISIBLE);
                step_two_check_tv.setText("查看");
                step_two_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_three_check_tv.setVisibility(View.VISIBLE);
                step_three_check_tv.setText("查看");
                step_three_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));

                step_four_check_tv.setVisibility(View.VISIBLE);
                step_four_check_tv.setText("开始签订");
                step_four_check_tv.setTextColor(getResources().getColor(R.color.main_color));

                step_two_state_tv.setVisibility(View.VISIBLE);
                step_two_state_tv.setText("审核通过");
                step_two_reason_tv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Each index picks its row. An entry flagged is_now_step gets the active styling;
        // otherwise now_step greater than the index means the step is done (green, pass icon), and
        // anything else means not reached yet (gray, invalid icon).
        for (int i = 0; i < dataSource.size(); i++) {
            EntryStepModel dataModel = dataSource.get(i);

            switch (i) {
                case 0:
                    step_one_name_tv.setText(dataModel.name);
                    if (dataModel.is_now_step) {//当前步骤是这一步
                        step_one_name_tv.setTextColor(getResources().getColor(R.color.main_color));
                        step_one_img.setImageResource(R.mipmap.step_offer_valid);
                    } else {
                        // For example, with now_step 1 and row one not flagged, 1 > 0 marks the
                        // offer step as done.
                        if (now_step > 0) {//当前步骤大于0，表示之前都已经完成了
                            step_one_name_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                            step_one_img.setImageResource(R.mipmap.step_offer_pass);
                        } else {//表示之前没有完成，这步骤不用处理
                            step_one_name_tv.setTextColor(getResources().getColor(R.color.grayTen_color));
                            step_one_img.setImageResource(R.mipmap.step_offer_invalid);
                        }
                    }
                    break;
                case 1:
                    // Reassigned on every repaint, so a later response without entry data sets it
                    // back to null.
                    entryDataModel = dataModel.entry_data;
                    step_two_name_tv.setText(dataModel.name);
                    if (dataModel.is_now_step) {//当前步骤是这一步
                        step_two_name_tv.setTextColor(getResources().getColor(R.color.main_color));
                        // When the server has no entry data for the current step, the else branch
                        // below offers "开始填写".
                        if (entryDataModel != null) {//表示有入职信息
                            step_two_state_tv.setVisibility(View.VISIBLE);
                            // approve_state -1 sets the label to "重新提交", while 0 and 1 set it to
                            // "查看"; viewsOnclick matches these strings. Any other value keeps the
                            // label, icon and colours from the previous draw.
                            switch (entryDataModel.approve_state) {
                                case -1://审核失败
                                    step_two_name_tv.setTextColor(getResources().getColor(R.color.red_eight_color));
                                    step_two_img.setImageResource(R.mipmap.step_info_failed);
                                    step_two_check_tv.setText("重新提交");
                                    step_two_check_tv.setTextColor(getResources().getColor(R.color.red_eight_color));
                                    step_two_state_tv.setText("*审核失败");
                                    step_two_state_tv.setTextColor(getResources().getColor(R.color.red_eight_color));
                                    step_two_reason_tv.setVisibility(View.VISIBLE);
                                    // The reviewer's remark is shown after a fixed prefix, on the
                                    // reason line made visible just above.
                                    step_two_reason_tv.setText("*原因：" + entryDataModel.remark);
                                    break;
                                case 0://待审核
                                    step_two_name_tv.setTextColor(getResources().getColor(R.color.orange_five_color));
                                    step_two_img.setImageResource(R.mipmap.step_info_review);
                                    step_two_check_tv.setText("查看");
                                    step_two_check_tv.setTextColor(getResources().getColor(R.color.orange_five_color));
                                    step_two_state_tv.setText("*等待审核");
                                    step_two_state_tv.setTextColor(getResources().getColor(R.color.orange_five_color));
                                    step_two_reason_tv.setVisibility(View.GONE);
                                    break;
                                case 1://审核通过
                                    step_two_name_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                                    step_two_img.setImageResource(R.mipmap.step_offer_pass);
                                    step_two_check_tv.setText("查看");
                                    step_two_check_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                                    step_two_state_tv.setText("*审核通过");
                                    step_two_state_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                                    step_two_reason_tv.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // No entry submitted yet: the row gets the active colour and the
                            // "开始填写" label, which opens the entry form on tap.
                            step_two_name_tv.setTextColor(getResources().getColor(R.color.main_color));
                            step_two_img.setImageResource(R.mipmap.step_info_valid);
                            step_two_check_tv.setText("开始填写");
                            step_two_check_tv.setTextColor(getResources().getColor(R.color.main_color));
                            step_two_state_tv.setVisibility(View.GONE);
                            step_two_reason_tv.setVisibility(View.GONE);
                        }
                    } else {
                        // With now_step 2 or 3, the first pass has already set the state text to
                        // "审核通过"; this branch only recolours it and swaps the icon.
                        if (now_step > 1) {//当前步骤大于1，表示之前都已经完成了
                            step_two_name_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                            step_two_state_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                            step_two_img.setImageResource(R.mipmap.step_offer_pass);
                        } else {//表示之前没有完成，这步骤不用处理
                            step_two_name_tv.setTextColor(getResources().getColor(R.color.grayTen_color));
                            step_two_img.setImageResource(R.mipmap.step_offer_invalid);
                        }
                    }
                    break;
                case 2:
                    step_three_name_tv.setText(dataModel.name);
                    if (dataModel.is_now_step) {//当前步骤是这一步
                        step_three_name_tv.setTextColor(getResources().getColor(R.color.main_color));
                        step_three_img.setImageResource(R.mipmap.step_contract_valid);
                    } else {
                        // Reached when now_step is 3, so the contract row shows as signed.
                        if (now_step > 2) {//当前步骤大于2，表示之前都已经完成了
                            step_three_name_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                            step_three_img.setImageResource(R.mipmap.step_offer_pass);
                        } else {//表示之前没有完成，这步骤不用处理
                            step_three_name_tv.setTextColor(getResources().getColor(R.color.grayTen_color));
                            step_three_img.setImageResource(R.mipmap.step_contract_invalid);
                        }
                    }
                    break;
                case 3:
                    step_four_name_tv.setText(dataModel.name);
                    if (dataModel.is_now_step) {//当前步骤是这一步
                        step_four_name_tv.setTextColor(getResources().getColor(R.color.main_color));
                        step_four_img.setImageResource(R.mipmap.step_rules_valid);
                    } else {
                        // Only a now_step above 3 from the server marks the last row as done, and
                        // the first pass has no case for such values.
                        if (now_step > 3) {//当前步骤大于3，表示之前都已经完成了
                            step_four_name_tv.setTextColor(getResources().getColor(R.color.greenTwo_color));
                            step_four_img.setImageResource(R.mipmap.step_offer_pass);
                        } else {//表示之前没有完成，这步骤不用处理
                            step_four_name_tv.setTextColor(getResources().getColor(R.color.grayTen_color));
                            step_four_img.setImageResource(R.mipmap.step_rules_invalid);
                        }
                    }
                    break;
            }

        }

    }
}
