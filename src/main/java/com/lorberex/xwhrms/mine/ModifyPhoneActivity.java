/*
 * Screen for replacing the account's phone number. initView shows the current number from cached
 * user info in phone_tv. The verification code is requested for that current number, not for the
 * new one typed into phone_et. The confirm button is enabled while both the code and the new phone
 * field have text, and clickConfirm rechecks both before submitting the old number, code and new
 * number. On success the new number is stored as the login name, result code 2003 is set and the
 * screen closes.
 */
package com.lorberex.xwhrms.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.countdown.CountDownTextView;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsEditUtil;
import com.lorberex.xwhrms.other.toolclass.utils.RegexUtils;

import java.util.concurrent.TimeUnit;

import org.zyq.core.lang.Str;

import top.androidman.SuperButton;

/**
 * description：修改手机号码界面
 */
public class ModifyPhoneActivity extends BaseActivity {
  /**
   * 标题栏
   */
  @BindView(R.id.title_bar) TextView title_bar;
  /**
   * 手机号
   */
  @BindView(R.id.phone_tv) TextView phone_tv;
  /**
   * 验证码
   */
  @BindView(R.id.code_et) XEditText code_et;
  /**
   * 新的手机号
   */
  @BindView(R.id.phone_et) XEditText phone_et;
  /**
   * 发送验证码
   */
  @BindView(R.id.send_code) CountDownTextView send_code;
  /**
   * 确认
   */
  @BindView(R.id.confirm_sb)
  SuperButton confirm_sb;
  @Override protected int getLayoutId() {
    return R.layout.activity_modify_phone;
  }

  @Override protected void initView() {
    title_bar.setText(R.string.modify_phone_title_text);
    // 获取用户信息
    UserInforModel userInforModel = UserConfigCache.user_info();
    phone_tv.setText(userInforModel.user_tel);
    listenEditText();
    initCountDownTextView();
  }

  @OnClick(R.id.left_bar) public void viewsOnclick(View view){
    switch (view.getId()){
      case R.id.left_bar:
        finish();
        break;
    }
  }

  private void listenEditText() {
    // Both input fields drive the confirm button; phone_tv is display-only and has no watcher.
    listenTextChanged(code_et);
    listenTextChanged(phone_et);
  }

  private void listenTextChanged(XEditText editText) {
    MethodsEditUtil.textChangedListener(editText, new MethodsEditUtil.CallEditTextBack() {
      @Override public void resultEditText(EditText editText) {
        listenConfirmBtnState();
      }
    });
  }

  private void initCountDownTextView() {
    send_code.setNormalText(getResources().getString(R.string.get_code_text))
        .setCountDownText("重新获取(", "s)")
        .setCloseKeepCountDown(true)
        .setCountDownClickable(false)
        .setShowFormatTime(false)
        .setIntervalUnit(TimeUnit.SECONDS)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Checks the displayed current number. A number that fails isMobileNO shows the
            // enter-phone toast and sends nothing.
            if (!Str.isBlank(phone_tv.getText().toString()) && RegexUtils
                .isMobileNO(phone_tv.getText().toString())) {
              requestModifyPhoneCode();
            } else {
              DialogUIUtils.showToastCenter(R.string.please_enter_phone_text);
            }
          }
        });
  }

  /**
   * 请求修改手机验证码
   */
  private void requestModifyPhoneCode() {
    // The 60-second countdown starts only from the success callback.
    NetworkMethodsUtil.requestModifyPhoneCode(this,phone_tv.getText().toString(),new NetworkMethodsUtil.CallBack() {
      @Override
      public void resultNullData() {
        DialogUIUtils.showToastCenter(R.string.code_sent_text);
        send_code.startCountDown(60L);
      }
    });
  }

  /**
   * 监听按钮是否可以点击
   */
  private void listenConfirmBtnState() {
    // The button is disabled and grey while either field is blank, and enabled in the main colour
    // otherwise.
    if (Str.isBlank(code_et.getTextEx()) || Str.isBlank(
        phone_et.getTextEx())) {
      confirm_sb.setButtonClickable(false);
      confirm_sb.setColorNormal(getResources().getColor(R.color.lineOne_color));

    } else {
      confirm_sb.setButtonClickable(true);
      confirm_sb.setColorNormal(getResources().getColor(R.color.main_color));
    }
  }

  /**
   * 确认修改手机号
   */
  public void clickConfirm(View view) {
    // The blank checks run again here, so empty input shows a toast naming the missing field
    // instead of sending the request. The new number's format is not checked.
    if (Str.isBlank(code_et.getTextEx())) {
      DialogUIUtils.showToastCenter(R.string.code_text);
      return;
    }
    if (Str.isBlank(phone_et.getTextEx())) {
      DialogUIUtils.showToastCenter(R.string.new_phone_hint_text);
      return;
    }
    requestResetPhone();

  }

  /**
   * 请求重置手机号
   */
  private void requestResetPhone() {
    // On success the caller gets result code 2003 with an empty Intent, and
    // UserConfigCache.setLogin_name receives the new phone text.
    NetworkMethodsUtil.requestModifyPhone(this, phone_tv.getText().toString(),code_et.getTextEx(), phone_et.getTextEx(),new NetworkMethodsUtil.CallBack() {
      @Override
      public void resultNullData() {
        UserConfigCache.setLogin_name(phone_et.getTextEx());
        setResult(2003, new Intent());
        finish();
      }
    });
  }
}
