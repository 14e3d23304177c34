/*
 * Binds the title, WebView and sign-button fields of the contract detail screen and routes
 * left_bar clicks to viewsOnclick. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and the click listener; a second call throws because target is
 * already null.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.xwhrms.R;

import top.androidman.SuperButton;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  /**
   * Kept so unbind can detach the left_bar listener.
   */
  private View view7f0901c6;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type, so a
    // layout mismatch fails at bind time.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.sign_sb = Utils.findRequiredViewAsType(source, R.id.sign_sb, "field 'sign_sb'", SuperButton.class);
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    // The debouncing listener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.web_view = null;
    target.sign_sb = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
