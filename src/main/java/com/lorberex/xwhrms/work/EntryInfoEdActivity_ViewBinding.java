/*
 * Connects EntryInfoEdActivity's view fields to the views in its layout. It also routes taps on
 * four image views and on the left bar to the activity's viewsOnclick. The constructor does every
 * lookup at once, so each field is filled before the activity uses it, and it keeps the clickable
 * views in fields of its own. unbind is the counterpart: it clears the activity's fields and the
 * click listeners, and can succeed only once per instance.
 */
package com.lorberex.xwhrms.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;

public class EntryInfoEdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks a binder that has
   * already been released.
   */
  private EntryInfoEdActivity target;

  /**
   * The clickable views are kept here as well as in the activity because unbind must still reach
   * them to remove listeners after it has nulled the activity's fields; left_bar has no activity
   * field at all.
   */
  private View idCardOneImgView;

  private View idCardTwoImgView;

  private View educationImgView;

  private View medicalImgView;

  private View leftBarView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content tree can
   * be found; it must run after the content view is set, or the required lookups throw.
   */
  public EntryInfoEdActivity_ViewBinding(EntryInfoEdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryInfoEdActivity_ViewBinding(final EntryInfoEdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field or method in that error message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", XEditText.class);
    target.nation_tv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'nation_tv'", TextView.class);
    target.native_place_tv = Utils.findRequiredViewAsType(source, R.id.native_place_tv, "field 'native_place_tv'", TextView.class);
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    target.education_tv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'education_tv'", TextView.class);
    target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", XEditText.class);
    target.graduate_school_et = Utils.findRequiredViewAsType(source, R.id.graduate_school_et, "field 'graduate_school_et'", XEditText.class);
    target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", XEditText.class);
    // A plain lookup followed by castView, instead of one typed lookup, keeps the untyped View so
    // the listener can be attached to it and the view stored for unbind.
    view = Utils.findRequiredView(source, R.id.id_card_one_img, "field 'id_card_one_img' and method 'viewsOnclick'");
    target.id_card_one_img = Utils.castView(view, R.id.id_card_one_img, "field 'id_card_one_img'", ImageView.class);
    idCardOneImgView = view;
    // The debouncing listener suppresses rapid repeat taps, so a fast double tap reaches
    // viewsOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on, so viewsOnclick can tell the five sources apart by id.
        target.viewsOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_two_img, "field 'id_card_two_img' and method 'viewsOnclick'");
    target.id_card_two_img = Utils.castView(view, R.id.id_card_two_img, "field 'id_card_two_img'", ImageView.class);
    idCardTwoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    target.id_remove_one_img = Utils.findRequiredViewAsType(source, R.id.id_remove_one_img, "field 'id_remove_one_img'", ImageView.class);
    target.id_remove_two_img = Utils.findRequiredViewAsType(source, R.id.id_remove_two_img, "field 'id_remove_two_img'", ImageView.class);
    target.education_layout = Utils.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.education_img, "field 'education_img' and method 'viewsOnclick'");
    target.education_img = Utils.castView(view, R.id.education_img, "field 'education_img'", ImageView.class);
    educationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    target.education_add_img = Utils.findRequiredViewAsType(source, R.id.education_add_img, "field 'education_add_img'", ImageView.class);
    target.medical_layout = Utils.findRequiredViewAsType(source, R.id.medical_layout, "field 'medical_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.medical_img, "field 'medical_img' and method 'viewsOnclick'");
    target.medical_img = Utils.castView(view, R.id.medical_img, "field 'medical_img'", ImageView.class);
    medicalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewsOnclick(clicked);
      }
    });
    target.medical_add_img = Utils.findRequiredViewAsType(source, R.id.medical_add_img, "field 'medical_add_img'", ImageView.class);
    target.resume_tv = Utils.findRequiredViewAsType(source, R.id.resume_tv, "field 'resume_tv'", TextView.class);
    // left_bar is wired only to viewsOnclick; the activity has no field for it, so leftBarView
    // holds the only reference.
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
    EntryInfoEdActivity target = this.target;
    // A second unbind throws rather than running again, because the fields below would already be
    // null and the listener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets only one call get past the check above.
    this.target = null;

    target.title_bar = null;
    target.name_et = null;
    target.nation_tv = null;
    target.native_place_tv = null;
    target.birthday_tv = null;
    target.education_tv = null;
    target.major_et = null;
    target.graduate_school_et = null;
    target.id_card_et = null;
    target.id_card_one_img = null;
    target.id_card_two_img = null;
    target.id_remove_one_img = null;
    target.id_remove_two_img = null;
    target.education_layout = null;
    target.education_img = null;
    target.education_add_img = null;
    target.medical_layout = null;
    target.medical_img = null;
    target.medical_add_img = null;
    target.resume_tv = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through its views.
    idCardOneImgView.setOnClickListener(null);
    idCardOneImgView = null;
    idCardTwoImgView.setOnClickListener(null);
    idCardTwoImgView = null;
    educationImgView.setOnClickListener(null);
    educationImgView = null;
    medicalImgView.setOnClickListener(null);
    medicalImgView = null;
    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}
