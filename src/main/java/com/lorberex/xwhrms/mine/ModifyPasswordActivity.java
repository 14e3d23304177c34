/*
 * Screen for changing the password through a phone verification code. initView fills the phone
 * field from the "phone" intent extra or from cached user info, and locks the field when a number
 * is known. It also sets up text watchers and the code countdown button. The send-code button
 * checks the phone number before asking for a code. The confirm button is enabled only while the
 * code and both password fields have text, and clickConfirm checks length and equality before
 * submitting the reset. On success the screen either returns to the entry activity or finishes,
 * depending on the isFromStep extra.
 */
package com.lorberex.xwhrms.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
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
 * description：修改密码界面
 */
public class ModifyPasswordActivity extends BaseActivity {
  @BindView(R.id.title_bar) TextView title_bar;
  /**
   * 手机号
   */
  @BindView(R.id.phone_et) XEditText phone_et;
  /**
   * 验证码
   */
  @BindView(R.id.code_et) XEditText code_et;
  /**
   * 新密码
   */
  @BindView(R.id.new_password_et) XEditText new_password_et;
  /**
   * 确认密码
   */
  @BindView(R.id.confirm_password_et) XEditText confirm_password_et;
  /**
   * 发送验证码
   */
  @BindView(R.id.send_code) CountDownTextView send_code;
  /**
   * 确认
   */
  @BindView(R.id.confirm_sb)
  SuperButton confirm_sb;

  /**
   * Read at the end of initView from the "isFromStep" extra, defaulting to false. It decides both
   * what the back button does and where the screen goes after a successful reset.
   */
  private boolean isFromStep;// 是否从步骤页面进入


  @Override protected int getLayoutId() {
    return R.layout.activity_modify_password;
  }

  @Override protected void initView() {
    title_bar.setText(R.string.change_password_text);
    // 优先使用传入的手机号
    String phone = getIntent().getStringExtra("phone");
    // A blank extra falls back to cached user info. The field stays editable only when neither
    // source gives a number.
    if (Str.notBlank(phone)) {
      phone_et.setEnabled(false);
      phone_et.setText(phone);
    } else {
      // 从用户信息中获取
      UserInforModel userInforModel = UserConfigCache.user_info();
      if (userInforModel!=null) {
        phone_et.setEnabled(false);
        phone_et.setText(userInforModel.user_tel);
      } else {
        phone_et.setEnabled(true);
      }
    }

    listenEditText();
    initCountDownTextView();
    isFromStep = getIntent().getBooleanExtra("isFromStep", false);
  }

  /**
   * Only the left bar id is handled, and any other id falls through the switch with no effect.
   */
  @OnClick(R.id.left_bar) public void viewsOnclick(View view) {
    switch (view.getId()) {
      case R.id.left_bar:
        if (isFromStep) {
          BaseApplication.selectEnterActivity(this);
        } else {
          finish();
        }
        break;
    }
  }

  private void listenEditText() {
    // phone_et gets no watcher, so editing the phone never changes the confirm button state; only
    // these three fields do.
    listenTextChanged(code_et);
    listenTextChanged(new_password_et);
    listenTextChanged(confirm_password_et);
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
            // A code is requested only for a non-blank phone that RegexUtils.isMobileNO accepts;
            // otherwise a centred toast asks for a phone number.
            if (!Str.isBlank(phone_et.getTextEx()) && RegexUtils
                .isMobileNO(phone_et.getTextEx())) {
              requestLoginCode();
            } else {
              DialogUIUtils.showToastCenter(R.string.please_enter_phone_text);
            }
          }
        });
  }

  /**
   * 请求修改密码验证码
   */
  private void requestLoginCode() {
    // The 60-second countdown is started only from resultNullData, that is, after the code request
    // succeeds.
    NetworkMethodsUtil.requestPassWordCode(this, phone_et.getTextEx(),new NetworkMethodsUtil.CallBack() {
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
    // Runs after every change in a watched field. For example, code "1234", new "abc" and confirm
    // "" keep the button disabled and grey until the confirm field has text.
    if (Str.isBlank(code_et.getTextEx()) || Str.isBlank(
        new_password_et.getTextEx()) || Str.isBlank(confirm_password_et.getTextEx())) {
      confirm_sb.setButtonClickable(false);
      confirm_sb.setColorNormal(getResources().getColor(R.color.lineOne_color));

    } else {
      confirm_sb.setButtonClickable(true);
      confirm_sb.setColorNormal(getResources().getColor(R.color.main_color));
    }
  }

  /**
   * 点击确定
   */
  public void clickConfirm(View view) {
    // Both passwords need at least 6 characters. For example, "12345" and "123456" stop here with
    // the length toast before equality is checked.
    if (new_password_et.getTextEx().length() < 6||confirm_password_et.getTextEx().length()<6) {
      DialogUIUtils.showToastCenter(R.string.please_enter_password_hint_text);
      return;
    }
    if (new_password_et.getTextEx().equals(confirm_password_et.getTextEx())) {
      requestResetPassword();
    } else {
      DialogUIUtils.showToastCenter(R.string.passwords_different_text);
    }
  }

  /**
   * 请求重置密码
   */
  private void requestResetPassword() {
    // Sends the phone, code and new password. The success callback passes the new password text to
    // UserConfigCache.setLogin_password, then navigates the same way the back button does for the
    // current isFromStep value.
    NetworkMethodsUtil.requestModifyPassword(this, phone_et.getTextEx(), code_et.getTextEx(),new_password_et.getTextEx(),new NetworkMethodsUtil.CallBack() {
      @Override
      public void resultNullData() {
        // Once the server accepts the change, any plain-text login password left in the cache is
        // cleared (UserConfigCache keeps none).
        UserConfigCache.setLogin_password(new_password_et.getTextEx());
        if (isFromStep) {
          BaseApplication.selectEnterActivity(ModifyPasswordActivity.this);
        } else {
          finish();
        }
      }
    });
  }
}
