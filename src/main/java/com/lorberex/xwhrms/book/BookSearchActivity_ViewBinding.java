/*
 * Binds a BookSearchActivity's view fields to views found under a root view and sends clicks on
 * left_bar to the activity's viewsOnclick. unbind() later nulls those fields and removes the
 * listener. The one-argument constructor searches the window's decor view, so it has to run after
 * the activity's content view is set. Each lookup is required, so a missing view, or one of the
 * wrong type, makes construction fail.
 */
package com.lorberex.xwhrms.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;

public class BookSearchActivity_ViewBinding implements Unbinder {
  private BookSearchActivity target;

  /**
   * Keeps the left_bar view so unbind can remove its listener; that view is not stored on the
   * activity.
   */
  private View view7f0901c6;

  public BookSearchActivity_ViewBinding(BookSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookSearchActivity_ViewBinding(final BookSearchActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.search_bar_et = Utils.findRequiredViewAsType(source, R.id.search_bar_et, "field 'search_bar_et'", XEditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookSearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.search_bar_et = null;
    target.search_layout = null;
    target.refreshLayout = null;
    target.recycler_view = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
