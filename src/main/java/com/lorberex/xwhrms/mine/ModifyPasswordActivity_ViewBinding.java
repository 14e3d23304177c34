/*
 * Binds ModifyPasswordActivity's seven annotated views from a root view and forwards left_bar
 * clicks to viewsOnclick through a debounced listener. Each lookup fails with its quoted
 * description if the id is missing or the view has a different type. unbind nulls the fields and
 * removes the listener, and it may run only once.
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
 * description：修改密码界面
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View leftBarView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no root given, the lookup root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", XEditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", XEditText.class);
    target.new_password_et = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'new_password_et'", XEditText.class);
    target.confirm_password_et = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirm_password_et'", XEditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", CountDownTextView.class);
    target.confirm_sb = Utils.findRequiredViewAsType(source, R.id.confirm_sb, "field 'confirm_sb'", SuperButton.class);
    // left_bar has no field on the activity, so only its View is kept here so that unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    leftBarView = view;
    // Only left_bar gets a listener here; confirm_sb and send_code are bound as fields only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the IllegalStateException
    // above.
    this.target = null;

    target.title_bar = null;
    target.phone_et = null;
    target.code_et = null;
    target.new_password_et = null;
    target.confirm_password_et = null;
    target.send_code = null;
    target.confirm_sb = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
