/*
 * Copies the views of a WorkFragment layout into the fragment's fields and later clears them. The
 * constructor finds five views in source by ID and casts each one to its field's type. unbind then
 * sets the same five fields to null, and it may be called only once for each binding.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.lorberex.xwhrms.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the ID is absent from source
    // or the view has another type, so the layout must contain all five views.
    target.left_bar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'left_bar'", ImageView.class);
    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatar_img'", CircleImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.company_tv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_bar = null;
    target.avatar_img = null;
    target.title_bar = null;
    target.company_tv = null;
    target.recycler_view = null;
  }
}
