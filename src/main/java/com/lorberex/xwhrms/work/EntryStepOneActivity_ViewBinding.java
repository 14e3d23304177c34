/*
 * Connects EntryStepOneActivity's annotated fields to views found under a given root. It also
 * routes clicks on the four step action views and on left_bar to viewsOnclick. The one-argument
 * constructor uses the activity window's decor view as the root. Each required lookup throws if
 * the id is missing or has the wrong type, naming the field in the message. The five viewSource
 * fields keep the clickable views so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;

public class EntryStepOneActivity_ViewBinding implements Unbinder {
  private EntryStepOneActivity target;

  /**
   * Assigned only in the constructor. unbind calls methods on all five without a null check, so it
   * relies on construction having completed.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  public EntryStepOneActivity_ViewBinding(EntryStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryStepOneActivity_ViewBinding(final EntryStepOneActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.step_one_layout = Utils.findRequiredViewAsType(source, R.id.step_one_layout, "field 'step_one_layout'", RelativeLayout.class);
    target.step_one = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'step_one'", TextView.class);
    target.check_one_tv = Utils.findRequiredViewAsType(source, R.id.check_one_tv, "field 'check_one_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_one_view, "field 'check_one_view' and method 'viewsOnclick'");
    target.check_one_view = view;
    viewSource = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing the view to
    // viewsOnclick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.line_one = Utils.findRequiredView(source, R.id.line_one, "field 'line_one'");
    target.step_two_layout = Utils.findRequiredViewAsType(source, R.id.step_two_layout, "field 'step_two_layout'", RelativeLayout.class);
    target.step_two = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'step_two'", TextView.class);
    target.check_two_tv = Utils.findRequiredViewAsType(source, R.id.check_two_tv, "field 'check_two_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_two_view, "field 'check_two_view' and method 'viewsOnclick'");
    target.check_two_view = view;
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.line_two = Utils.findRequiredView(source, R.id.line_two, "field 'line_two'");
    target.step_three_layout = Utils.findRequiredViewAsType(source, R.id.step_three_layout, "field 'step_three_layout'", RelativeLayout.class);
    target.step_three = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'step_three'", TextView.class);
    target.check_three_tv = Utils.findRequiredViewAsType(source, R.id.check_three_tv, "field 'check_three_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_three_view, "field 'check_three_view' and method 'viewsOnclick'");
    target.check_three_view = view;
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.line_three = Utils.findRequiredView(source, R.id.line_three, "field 'line_three'");
    target.step_four_layout = Utils.findRequiredViewAsType(source, R.id.step_four_layout, "field 'step_four_layout'", RelativeLayout.class);
    target.step_four = Utils.findRequiredViewAsType(source, R.id.step_four, "field 'step_four'", TextView.class);
    target.check_four_tv = Utils.findRequiredViewAsType(source, R.id.check_four_tv, "field 'check_four_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_four_view, "field 'check_four_view' and method 'viewsOnclick'");
    target.check_four_view = view;
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // left_bar has no field on the activity. It is looked up only to attach the click handler, so
    // the back button reaches viewsOnclick through the same path as the step actions.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryStepOneActivity target = this.target;
    // A second unbind fails fast rather than clearing fields twice. target is nulled before
    // anything else so that later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.step_one_layout = null;
    target.step_one = null;
    target.check_one_tv = null;
    target.check_one_view = null;
    target.line_one = null;
    target.step_two_layout = null;
    target.step_two = null;
    target.check_two_tv = null;
    target.check_two_view = null;
    target.state_tv = null;
    target.reason_tv = null;
    target.line_two = null;
    target.step_three_layout = null;
    target.step_three = null;
    target.check_three_tv = null;
    target.check_three_view = null;
    target.line_three = null;
    target.step_four_layout = null;
    target.step_four = null;
    target.check_four_tv = null;
    target.check_four_view = null;
    target.refreshLayout = null;

    // Removing the listeners from the kept views stops later clicks from calling viewsOnclick on
    // an activity whose view fields are now null.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
