/*
 * Connects NoticeListActivity to its layout: the constructor finds the title, list and refresh
 * views in the given root and stores them in the activity's fields, and routes left_bar clicks to
 * viewsOnclick. unbind clears those fields and the listener and may run only once.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0901c6;

  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one to
    // viewsOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.recycler_view = null;
    target.refreshLayout = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
