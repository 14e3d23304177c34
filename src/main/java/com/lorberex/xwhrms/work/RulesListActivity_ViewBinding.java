/*
 * Connects RulesListActivity's annotated fields and its back-button handler to the views of its
 * layout, and disconnects them again. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor fills title_bar, refreshLayout and recycler_view,
 * failing at once if a view is missing or has the wrong type. It also routes left_bar clicks to
 * viewsOnclick through a debouncing listener. unbind clears those fields and the listener.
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

public class RulesListActivity_ViewBinding implements Unbinder {
  private RulesListActivity target;

  private View view7f0901c6;

  public RulesListActivity_ViewBinding(RulesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RulesListActivity_ViewBinding(final RulesListActivity target, View source) {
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
    RulesListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.refreshLayout = null;
    target.recycler_view = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
