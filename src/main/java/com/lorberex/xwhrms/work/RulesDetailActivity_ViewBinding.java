/*
 * Connects RulesDetailActivity to its layout: the constructor looks up the title, PDF root,
 * viewer, button bar and its three buttons in the given root view and stores each in the activity,
 * then routes left_bar clicks to viewsOnclick. unbind nulls those seven fields and detaches the
 * left_bar listener, and it can run only once.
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

public class RulesDetailActivity_ViewBinding implements Unbinder {
  private RulesDetailActivity target;

  /**
   * The left_bar view, kept so unbind can detach its listener.
   */
  private View view7f0901c6;

  public RulesDetailActivity_ViewBinding(RulesDetailActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RulesDetailActivity_ViewBinding(final RulesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    target.remotePDFViewPager = Utils.findRequiredViewAsType(source, R.id.remotePDFViewPager, "field 'remotePDFViewPager'", RemotePDFViewPager.class);
    target.sb_layout = Utils.findRequiredViewAsType(source, R.id.sb_layout, "field 'sb_layout'", RelativeLayout.class);
    // The sign, resign and sure buttons are only looked up here; no click listener is set on them
    // in this class.
    target.sign_sb = Utils.findRequiredViewAsType(source, R.id.sign_sb, "field 'sign_sb'", SuperButton.class);
    target.resign_sb = Utils.findRequiredViewAsType(source, R.id.resign_sb, "field 'resign_sb'", SuperButton.class);
    target.sure_sb = Utils.findRequiredViewAsType(source, R.id.sure_sb, "field 'sure_sb'", SuperButton.class);
    // Throws if left_bar is missing; the quoted text names viewsOnclick in that error.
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
    RulesDetailActivity target = this.target;
    // A repeated unbind fails here.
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
