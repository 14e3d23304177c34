/*
 * Connects EntryOfferActivity's title, PDF root, pager, button row and three buttons to the layout
 * views, and sends left-bar taps to viewsOnclick through a debouncing listener. The pager bound
 * here is the one from the layout; the activity later replaces that field with a pager of its own,
 * so unbind clears whichever pager the field holds. unbind releases the fields and the left-bar
 * listener, and it throws if called twice.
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

public class EntryOfferActivity_ViewBinding implements Unbinder {
  private EntryOfferActivity target;

  private View leftBarView;

  /**
   * Searches the window's decor view, so it must run after the content view is set.
   */
  public EntryOfferActivity_ViewBinding(EntryOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryOfferActivity_ViewBinding(final EntryOfferActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // from the quoted text.
    target.remotePDFViewPager = Utils.findRequiredViewAsType(source, R.id.remotePDFViewPager, "field 'remotePDFViewPager'", RemotePDFViewPager.class);
    target.sb_layout = Utils.findRequiredViewAsType(source, R.id.sb_layout, "field 'sb_layout'", RelativeLayout.class);
    target.sign_sb = Utils.findRequiredViewAsType(source, R.id.sign_sb, "field 'sign_sb'", SuperButton.class);
    target.resign_sb = Utils.findRequiredViewAsType(source, R.id.resign_sb, "field 'resign_sb'", SuperButton.class);
    target.sure_sb = Utils.findRequiredViewAsType(source, R.id.sure_sb, "field 'sure_sb'", SuperButton.class);
    // left_bar is bound only to the click method, so its view is kept in leftBarView for unbind.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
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
    EntryOfferActivity target = this.target;
    // target is cleared before the fields, so any later call stops at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.remote_pdf_root = null;
    target.remotePDFViewPager = null;
    target.sb_layout = null;
    target.sign_sb = null;
    target.resign_sb = null;
    target.sure_sb = null;

    // Detaching the listener stops it from keeping the activity reachable through the left-bar
    // view.
    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
