/*
 * Binds BookWorkerActivity's title_bar, refreshLayout and recycler_view fields to required views
 * under a root view. Clicks on left_bar go to viewsOnclick through a debouncing listener. unbind()
 * clears the fields and detaches the listener. The one-argument constructor searches the window's
 * decor view.
 */
package com.lorberex.xwhrms.book;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;

public class BookWorkerActivity_ViewBinding implements Unbinder {
  private BookWorkerActivity target;

  /**
   * Holds the left_bar view only so unbind can detach its click listener.
   */
  private View view7f0901c6;

  public BookWorkerActivity_ViewBinding(BookWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookWorkerActivity_ViewBinding(final BookWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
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
    BookWorkerActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.refreshLayout = null;
    target.recycler_view = null;

    // Without this, the view would keep the activity reachable through the anonymous listener.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
