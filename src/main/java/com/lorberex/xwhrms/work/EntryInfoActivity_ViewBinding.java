/*
 * Connects an EntryInfoActivity's views to its fields and sends clicks on fourteen views to its
 * viewsOnclick method. The constructor looks up each view by id under a source view, casts it to
 * the field's type and, for clickable views, keeps the View in a private field so its listener can
 * be removed later. unbind reverses both steps: it clears the activity's fields, detaches every
 * listener and drops the stored views. It may run only once, after construction.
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

public class EntryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks these bindings as already cleared.
   */
  private EntryInfoActivity target;

  /**
   * Views that carry a click listener, kept so unbind can detach it. The last three are held only
   * here, because the activity has no field for them.
   */
  private View nationView;
  private View nativePlaceView;
  private View birthdayView;
  private View educationView;
  private View idCardOneView;
  private View idCardTwoView;
  private View idRemoveOneView;
  private View idRemoveTwoView;
  private View educationAddView;
  private View medicalAddView;
  private View resumeView;
  private View leftBarView;
  private View educationRemoveView;
  private View medicalRemoveView;

  public EntryInfoActivity_ViewBinding(EntryInfoActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted text
   * names the field or method involved. If one lookup fails, the rest are skipped, and fields and
   * listeners bound before it stay in place.
   */
  public EntryInfoActivity_ViewBinding(final EntryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", XEditText.class);
    // A clickable field is found as a plain View first and then cast, so one reference serves the
    // field, the listener and the stored View.
    view = Utils.findRequiredView(source, R.id.nation_tv, "field 'nation_tv' and method 'viewsOnclick'");
    target.nation_tv = Utils.castView(view, R.id.nation_tv, "field 'nation_tv'", TextView.class);
    nationView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still waiting for its re-enable to be posted to the main thread, so a quick double tap
    // reaches viewsOnclick once. All fourteen listeners call the same method, which must tell the
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_place_tv, "field 'native_place_tv' and method 'viewsOnclick'");
    target.native_place_tv = Utils.castView(view, R.id.native_place_tv, "field 'native_place_tv'", TextView.class);
    nativePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv' and method 'viewsOnclick'");
    target.birthday_tv = Utils.castView(view, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'education_tv' and method 'viewsOnclick'");
    target.education_tv = Utils.castView(view, R.id.education_tv, "field 'education_tv'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // Fields with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and stores nothing in this class.
    target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", XEditText.class);
    target.graduate_school_et = Utils.findRequiredViewAsType(source, R.id.graduate_school_et, "field 'graduate_school_et'", XEditText.class);
    target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_one_img, "field 'id_card_one_img' and method 'viewsOnclick'");
    target.id_card_one_img = Utils.castView(view, R.id.id_card_one_img, "field 'id_card_one_img'", ImageView.class);
    idCardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_two_img, "field 'id_card_two_img' and method 'viewsOnclick'");
    target.id_card_two_img = Utils.castView(view, R.id.id_card_two_img, "field 'id_card_two_img'", ImageView.class);
    idCardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_remove_one_img, "field 'id_remove_one_img' and method 'viewsOnclick'");
    target.id_remove_one_img = Utils.castView(view, R.id.id_remove_one_img, "field 'id_remove_one_img'", ImageView.class);
    idRemoveOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_remove_two_img, "field 'id_remove_two_img' and method 'viewsOnclick'");
    target.id_remove_two_img = Utils.castView(view, R.id.id_remove_two_img, "field 'id_remove_two_img'", ImageView.class);
    idRemoveTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // The layout and image fields for education and medical are bound without listeners. Only
    // their add and remove images react to taps.
    target.education_layout = Utils.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", RelativeLayout.class);
    target.education_img = Utils.findRequiredViewAsType(source, R.id.education_img, "field 'education_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.education_add_img, "field 'education_add_img' and method 'viewsOnclick'");
    target.education_add_img = Utils.castView(view, R.id.education_add_img, "field 'education_add_img'", ImageView.class);
    educationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    target.medical_layout = Utils.findRequiredViewAsType(source, R.id.medical_layout, "field 'medical_layout'", RelativeLayout.class);
    target.medical_img = Utils.findRequiredViewAsType(source, R.id.medical_img, "field 'medical_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.medical_add_img, "field 'medical_add_img' and method 'viewsOnclick'");
    target.medical_add_img = Utils.castView(view, R.id.medical_add_img, "field 'medical_add_img'", ImageView.class);
    medicalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_tv, "field 'resume_tv' and method 'viewsOnclick'");
    target.resume_tv = Utils.castView(view, R.id.resume_tv, "field 'resume_tv'", TextView.class);
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // This view and the two below are bound only for clicks. The description text mentions just
    // the method because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    leftBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_remove_img, "method 'viewsOnclick'");
    educationRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_remove_img, "method 'viewsOnclick'");
    medicalRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntryInfoActivity target = this.target;
    // A second call fails here with a clear message, instead of a NullPointerException on the
    // already-null stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the bindings count as released even if a later step
    // throws.
    this.target = null;

    // Releases the activity's references to its views. All twenty fields assigned in the
    // constructor are cleared here.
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

    // Setting each listener to null stops the view from holding the anonymous listener, which
    // captures the activity. Nulling the stored View then drops this object's own reference. All
    // fourteen views that received a listener in the constructor are handled here, in the same
    // order they were bound.
    nationView.setOnClickListener(null);
    nationView = null;
    nativePlaceView.setOnClickListener(null);
    nativePlaceView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    idCardOneView.setOnClickListener(null);
    idCardOneView = null;
    idCardTwoView.setOnClickListener(null);
    idCardTwoView = null;
    idRemoveOneView.setOnClickListener(null);
    idRemoveOneView = null;
    idRemoveTwoView.setOnClickListener(null);
    idRemoveTwoView = null;
    educationAddView.setOnClickListener(null);
    educationAddView = null;
    medicalAddView.setOnClickListener(null);
    medicalAddView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    // These last three views exist only in this class, so this is the only place their listeners
    // are ever removed.
    leftBarView.setOnClickListener(null);
    leftBarView = null;
    educationRemoveView.setOnClickListener(null);
    educationRemoveView = null;
    medicalRemoveView.setOnClickListener(null);
    medicalRemoveView = null;
  }
}
