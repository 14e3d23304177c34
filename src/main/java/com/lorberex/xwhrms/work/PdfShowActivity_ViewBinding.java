/*
 * Connects PdfShowActivity to its layout: the constructor looks up the title, PDF root and viewer
 * in the given root view, assigns them to the activity, and sends left_bar clicks to viewsOnclick.
 * unbind reverses that and can run only once.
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

public class PdfShowActivity_ViewBinding implements Unbinder {
  private PdfShowActivity target;

  /**
   * Holds left_bar so unbind can detach its listener.
   */
  private View view7f0901c6;

  public PdfShowActivity_ViewBinding(PdfShowActivity target) {
    // Uses the decor view as the search root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public PdfShowActivity_ViewBinding(final PdfShowActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    // The activity later overwrites this field with its own viewer in initView.
    target.remotePDFViewPager = Utils.findRequiredViewAsType(source, R.id.remotePDFViewPager, "field 'remotePDFViewPager'", RemotePDFViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    // Debounced, so a fast second tap does not call viewsOnclick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PdfShowActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.remote_pdf_root = null;
    target.remotePDFViewPager = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
