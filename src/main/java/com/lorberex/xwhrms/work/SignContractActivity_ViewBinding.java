/*
 * Wires SignContractActivity's seven annotated view fields to its layout, routes left_bar clicks
 * to viewsOnclick, and undoes both in unbind. Each lookup fails at once, naming the field, if the
 * view is missing or has another type, so the layout ids must stay in step with the activity.
 * remotePDFViewPager is first filled from the layout here. The activity later replaces that field
 * with a viewer it builds itself in setupPDFViewPager, and unbind nulls whatever the field holds
 * at that point.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.xwhrms.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import top.androidman.SuperButton;

public class SignContractActivity_ViewBinding implements Unbinder {
  private SignContractActivity target;

  /**
   * Keeps the left_bar view so unbind can detach its click listener.
   */
  private View view7f0901c6;

  public SignContractActivity_ViewBinding(SignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    target.remotePDFViewPager = Utils.findRequiredViewAsType(source, R.id.remotePDFViewPager, "field 'remotePDFViewPager'", RemotePDFViewPager.class);
    target.sb_layout = Utils.findRequiredViewAsType(source, R.id.sb_layout, "field 'sb_layout'", RelativeLayout.class);
    target.sign_sb = Utils.findRequiredViewAsType(source, R.id.sign_sb, "field 'sign_sb'", SuperButton.class);
    target.resign_sb = Utils.findRequiredViewAsType(source, R.id.resign_sb, "field 'resign_sb'", SuperButton.class);
    target.sure_sb = Utils.findRequiredViewAsType(source, R.id.sure_sb, "field 'sure_sb'", SuperButton.class);
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap does not raise the exit prompt twice.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignContractActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.remote_pdf_root = null;
    target.remotePDFViewPager = null;
    target.sb_layout = null;
    target.sign_sb = null;
    target.resign_sb = null;
    target.sure_sb = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
