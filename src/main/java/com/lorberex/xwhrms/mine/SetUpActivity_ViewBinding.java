/*
 * Connects SetUpActivity's annotated fields and its click handler to the views under a given root.
 * The constructor finds each required view by id, casts it and stores it on the target. It gives
 * eight views a debouncing listener that forwards to viewsOnclick. unbind later clears the same
 * fields and listeners. The one-argument constructor uses the window's decor view as root, so it
 * has to run after the activity's layout is set, or the required lookups fail.
 */
package com.lorberex.xwhrms.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lorberex.xwhrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind detects the null and throws.
   */
  private SetUpActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener, including left_bar and
   * password_stv, which have no field on the target.
   */
  private View avatarView;
  private View manView;
  private View womenView;
  private View emailView;
  private View phoneView;
  private View signatureView;
  private View leftBarView;
  private View passwordView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain every id looked
    // up here.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatar_img' and method 'viewsOnclick'");
    target.avatar_img = Utils.castView(view, R.id.avatar_img, "field 'avatar_img'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not, for example, start two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.man_tv, "field 'man_tv' and method 'viewsOnclick'");
    target.man_tv = Utils.castView(view, R.id.man_tv, "field 'man_tv'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.women_tv, "field 'women_tv' and method 'viewsOnclick'");
    target.women_tv = Utils.castView(view, R.id.women_tv, "field 'women_tv'", TextView.class);
    womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_stv, "field 'email_stv' and method 'viewsOnclick'");
    target.email_stv = Utils.castView(view, R.id.email_stv, "field 'email_stv'", SuperTextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_stv, "field 'phone_stv' and method 'viewsOnclick'");
    target.phone_stv = Utils.castView(view, R.id.phone_stv, "field 'phone_stv'", SuperTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_stv, "field 'signature_stv' and method 'viewsOnclick'");
    target.signature_stv = Utils.castView(view, R.id.signature_stv, "field 'signature_stv'", SuperTextView.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // left_bar only gets a listener. Nothing is stored on the target for it.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    leftBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_stv, "method 'viewsOnclick'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.avatar_img = null;
    target.name_tv = null;
    target.man_tv = null;
    target.women_tv = null;
    target.email_stv = null;
    target.phone_stv = null;
    target.signature_stv = null;

    // Listeners are removed so the views stop pointing back into the activity through the
    // forwarding handlers.
    avatarView.setOnClickListener(null);
    avatarView = null;
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    leftBarView.setOnClickListener(null);
    leftBarView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
