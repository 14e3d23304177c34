/*
 * Connects BookFragment to its inflated layout. The constructor finds each view by id, checks its
 * type and stores it in the matching fragment field, and routes clicks on search_bg to
 * viewsOnclick. unbind reverses this by nulling those fields and removing the click listener, and
 * it may run only once.
 */
package com.lorberex.xwhrms.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  /**
   * Kept so that unbind can detach the listener from the search_bg view.
   */
  private View view7f0902f6;

  @UiThread
  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.left_bar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'left_bar'", ImageView.class);
    target.right_bar_img = Utils.findRequiredViewAsType(source, R.id.right_bar_img, "field 'right_bar_img'", ImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.company_tv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
    target.logo_img = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logo_img'", ImageView.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_bg, "method 'viewsOnclick'");
    view7f0902f6 = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped before they reach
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
    BookFragment target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_bar = null;
    target.right_bar_img = null;
    target.title_bar = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.company_tv = null;
    target.logo_img = null;
    target.arrow_img = null;
    target.top_layout = null;

    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
