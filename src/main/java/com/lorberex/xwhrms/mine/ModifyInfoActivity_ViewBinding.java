/*
 * Wires ModifyInfoActivity's views to its fields and sends clicks on the right and left bar views
 * to viewsOnclick; unbind undoes this. The constructor looks up title_bar, right_bar and
 * content_et under the given root view and casts each to its declared type. It then attaches
 * debounced click listeners and keeps the views that carry them, so unbind can detach them later.
 */
package com.lorberex.xwhrms.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;

/**
 * description：修改信息界面
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  private View rightBarView;

  private View leftBarView;

  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // The activity window's decor view is the lookup root, so every id must exist somewhere in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    // right_bar is looked up once and used both as the field value and as the click source. The
    // quoted description is what the error names if the view is missing.
    View view = Utils.findRequiredView(source, R.id.right_bar, "field 'right_bar' and method 'viewsOnclick'");
    target.right_bar = Utils.castView(view, R.id.right_bar, "field 'right_bar'", TextView.class);
    rightBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", XEditText.class);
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
    ModifyInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again, because target is nulled just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.right_bar = null;
    target.content_et = null;

    rightBarView.setOnClickListener(null);
    rightBarView = null;
    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
