/*
 * Binds ModifyPhoneActivity's six annotated views, found by id under a root view and cast to their
 * declared types, and forwards debounced left_bar clicks to viewsOnclick. unbind reverses this
 * once, nulling each field and detaching the listener. A missing or wrongly typed view fails at
 * construction with the quoted description.
 */
package com.lorberex.xwhrms.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.toolclass.countdown.CountDownTextView;

import top.androidman.SuperButton;

/**
 * description：修改手机号码界面
 */
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View leftBarView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", XEditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", XEditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", CountDownTextView.class);
    target.confirm_sb = Utils.findRequiredViewAsType(source, R.id.confirm_sb, "field 'confirm_sb'", SuperButton.class);
    // left_bar is bound only for its click. Keeping its View lets unbind detach the listener
    // later.
    View view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    leftBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.phone_tv = null;
    target.code_et = null;
    target.phone_et = null;
    target.send_code = null;
    target.confirm_sb = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
