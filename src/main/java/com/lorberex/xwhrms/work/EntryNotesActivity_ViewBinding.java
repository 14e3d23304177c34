/*
 * Connects EntryNotesActivity's title, WebView, countdown button and cancel button to the layout
 * views, and sends left-bar taps to viewsOnclick through a debouncing listener. The constructor
 * must run after the activity's content view is set, and unbind clears the fields and the left-bar
 * listener.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.toolclass.countdown.CountDownTextView;

import top.androidman.SuperButton;

public class EntryNotesActivity_ViewBinding implements Unbinder {
  private EntryNotesActivity target;

  private View leftBarView;

  public EntryNotesActivity_ViewBinding(EntryNotesActivity target) {
    // Searches the whole window's decor view, so every required id must exist somewhere in the
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public EntryNotesActivity_ViewBinding(final EntryNotesActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.start_sb = Utils.findRequiredViewAsType(source, R.id.start_sb, "field 'start_sb'", CountDownTextView.class);
    target.cancel_sb = Utils.findRequiredViewAsType(source, R.id.cancel_sb, "field 'cancel_sb'", SuperButton.class);
    // left_bar has no field in the activity, so its view is kept here for unbind to detach the
    // listener.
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
    EntryNotesActivity target = this.target;
    // A second unbind throws instead of calling into views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.webview = null;
    target.start_sb = null;
    target.cancel_sb = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
