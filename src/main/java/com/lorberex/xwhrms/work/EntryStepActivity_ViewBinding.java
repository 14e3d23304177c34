/*
 * Connects EntryStepActivity's annotated fields to views looked up by id under a given root view,
 * and sends taps on the back button and the four step rows to viewsOnclick. Built from the
 * activity alone, it searches the window's decor view, so the content view must already be set.
 * unbind reverses the work by clearing the fields and the click listeners, and it throws if it is
 * called a second time.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorberex.xwhrms.R;

public class EntryStepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later calls use to detect that the bindings were already cleared.
   */
  private EntryStepActivity target;

  /**
   * Holds the left_bar view so that unbind can remove its click listener.
   */
  private View view7f0901c6;

  /**
   * Holds the step_one_layout view for listener removal in unbind.
   */
  private View view7f090344;

  /**
   * Holds the step_two_layout view for listener removal in unbind.
   */
  private View view7f090350;

  /**
   * Holds the step_three_layout view for listener removal in unbind.
   */
  private View view7f090349;

  /**
   * Holds the step_four_layout view for listener removal in unbind.
   */
  private View view7f09033f;

  public EntryStepActivity_ViewBinding(EntryStepActivity target) {
    // Uses the window's decor view as the search root, so it finds any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EntryStepActivity_ViewBinding(final EntryStepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has a
    // different type. The quoted field name is used in that error message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", ImageView.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", ImageView.class);
    target.line_three = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'line_three'", ImageView.class);
    target.step_one_img = Utils.findRequiredViewAsType(source, R.id.step_one_img, "field 'step_one_img'", ImageView.class);
    target.step_one_name_tv = Utils.findRequiredViewAsType(source, R.id.step_one_name_tv, "field 'step_one_name_tv'", TextView.class);
    target.step_one_check_tv = Utils.findRequiredViewAsType(source, R.id.step_one_check_tv, "field 'step_one_check_tv'", TextView.class);
    target.step_two_img = Utils.findRequiredViewAsType(source, R.id.step_two_img, "field 'step_two_img'", ImageView.class);
    target.step_two_name_tv = Utils.findRequiredViewAsType(source, R.id.step_two_name_tv, "field 'step_two_name_tv'", TextView.class);
    target.step_two_check_tv = Utils.findRequiredViewAsType(source, R.id.step_two_check_tv, "field 'step_two_check_tv'", TextView.class);
    target.step_two_state_tv = Utils.findRequiredViewAsType(source, R.id.step_two_state_tv, "field 'step_two_state_tv'", TextView.class);
    target.step_two_reason_tv = Utils.findRequiredViewAsType(source, R.id.step_two_reason_tv, "field 'step_two_reason_tv'", TextView.class);
    target.step_three_img = Utils.findRequiredViewAsType(source, R.id.step_three_img, "field 'step_three_img'", ImageView.class);
    target.step_three_name_tv = Utils.findRequiredViewAsType(source, R.id.step_three_name_tv, "field 'step_three_name_tv'", TextView.class);
    target.step_three_check_tv = Utils.findRequiredViewAsType(source, R.id.step_three_check_tv, "field 'step_three_check_tv'", TextView.class);
    target.step_four_img = Utils.findRequiredViewAsType(source, R.id.step_four_img, "field 'step_four_img'", ImageView.class);
    target.step_four_name_tv = Utils.findRequiredViewAsType(source, R.id.step_four_name_tv, "field 'step_four_name_tv'", TextView.class);
    target.step_four_check_tv = Utils.findRequiredViewAsType(source, R.id.step_four_check_tv, "field 'step_four_check_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looks up a view that has no field of its own; its only binding is the click handler.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    view7f0901c6 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every tap ends
    // in the same viewsOnclick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_one_layout, "method 'viewsOnclick'");
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_two_layout, "method 'viewsOnclick'");
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_three_layout, "method 'viewsOnclick'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_four_layout, "method 'viewsOnclick'");
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EntryStepActivity target = this.target;
    // A second call fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity stops holding its views after unbind.
    target.title_bar = null;
    target.line_one = null;
    target.line_two = null;
    target.line_three = null;
    target.step_one_img = null;
    target.step_one_name_tv = null;
    target.step_one_check_tv = null;
    target.step_two_img = null;
    target.step_two_name_tv = null;
    target.step_two_check_tv = null;
    target.step_two_state_tv = null;
    target.step_two_reason_tv = null;
    target.step_three_img = null;
    target.step_three_name_tv = null;
    target.step_three_check_tv = null;
    target.step_four_img = null;
    target.step_four_name_tv = null;
    target.step_four_check_tv = null;
    target.refreshLayout = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
  }
}
