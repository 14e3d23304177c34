/*
 * Binds an activity's view fields to views found under a root view, and routes clicks from many of
 * those views to the activity's single `viewsOnclick` handler. The constructor looks up each view
 * by its layout id and, where needed, casts it to the field's type before assigning it to the
 * activity. Each clickable view gets a debounced listener and is also kept in a private field of
 * this binder. `unbind` uses those private fields to detach the listeners and clears the
 * activity's fields. It must run at most once after construction; a second call throws.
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

import top.androidman.SuperButton;

public class EntryReInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EntryReInfoActivity target;

  /**
   * Each `view...` field holds a clickable view only so `unbind` can later remove its listener;
   * none of them is read anywhere else.
   */
  private View viewNationTv;

  private View viewNativePlaceTv;

  private View viewBirthdayTv;

  private View viewEducationTv;

  private View viewIdCardOneImg;

  private View viewIdCardTwoImg;

  private View viewIdRemoveOneImg;

  private View viewIdRemoveTwoImg;

  private View viewEducationAddImg;

  private View viewMedicalAddImg;

  private View viewResumeTv;

  /**
   * The left bar and the two remove images at 45 and 47 get no field on the activity. These binder
   * fields are therefore the only references through which their listeners can be detached.
   */
  private View viewLeftBar;

  private View viewEducationRemoveImg;

  private View viewMedicalRemoveImg;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  public EntryReInfoActivity_ViewBinding(EntryReInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's `findRequired...` helpers throw when an id is absent, and the cast helpers throw
   * when a view has the wrong type. The quoted description names the field and/or method, so the
   * error message points at the binding that broke.
   */
  public EntryReInfoActivity_ViewBinding(final EntryReInfoActivity target, View source) {
    this.target = target;

    // A single scratch variable is reused for every clickable view, because each one is needed
    // both as a typed field and as a plain `View` for its listener.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", XEditText.class);
    // Found as a plain `View` first and cast separately because this id carries both a field
    // binding and a click binding.
    view = Utils.findRequiredView(source, R.id.nation_tv, "field 'nation_tv' and method 'viewsOnclick'");
    target.nation_tv = Utils.castView(view, R.id.nation_tv, "field 'nation_tv'", TextView.class);
    viewNationTv = view;
    // Every listener in this constructor calls the same `viewsOnclick`, so the activity must tell
    // clicks apart by the id of `v`. `DebouncingOnClickListener` drops a rapid repeat click before
    // handing it to `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_place_tv, "field 'native_place_tv' and method 'viewsOnclick'");
    target.native_place_tv = Utils.castView(view, R.id.native_place_tv, "field 'native_place_tv'", TextView.class);
    viewNativePlaceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv' and method 'viewsOnclick'");
    target.birthday_tv = Utils.castView(view, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    viewBirthdayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'education_tv' and method 'viewsOnclick'");
    target.education_tv = Utils.castView(view, R.id.education_tv, "field 'education_tv'", TextView.class);
    viewEducationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // These text inputs take no clicks, so a typed lookup suffices and no binder field is kept for
    // them.
    target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", XEditText.class);
    target.graduate_school_et = Utils.findRequiredViewAsType(source, R.id.graduate_school_et, "field 'graduate_school_et'", XEditText.class);
    target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_one_img, "field 'id_card_one_img' and method 'viewsOnclick'");
    target.id_card_one_img = Utils.castView(view, R.id.id_card_one_img, "field 'id_card_one_img'", ImageView.class);
    viewIdCardOneImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_two_img, "field 'id_card_two_img' and method 'viewsOnclick'");
    target.id_card_two_img = Utils.castView(view, R.id.id_card_two_img, "field 'id_card_two_img'", ImageView.class);
    viewIdCardTwoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_remove_one_img, "field 'id_remove_one_img' and method 'viewsOnclick'");
    target.id_remove_one_img = Utils.castView(view, R.id.id_remove_one_img, "field 'id_remove_one_img'", ImageView.class);
    viewIdRemoveOneImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_remove_two_img, "field 'id_remove_two_img' and method 'viewsOnclick'");
    target.id_remove_two_img = Utils.castView(view, R.id.id_remove_two_img, "field 'id_remove_two_img'", ImageView.class);
    viewIdRemoveTwoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // The education and medical containers and their images are bound only as fields, with no
    // listener; only their add and remove images react to clicks.
    target.education_layout = Utils.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", RelativeLayout.class);
    target.education_img = Utils.findRequiredViewAsType(source, R.id.education_img, "field 'education_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.education_add_img, "field 'education_add_img' and method 'viewsOnclick'");
    target.education_add_img = Utils.castView(view, R.id.education_add_img, "field 'education_add_img'", ImageView.class);
    viewEducationAddImg = view;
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
    viewMedicalAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_tv, "field 'resume_tv' and method 'viewsOnclick'");
    target.resume_tv = Utils.castView(view, R.id.resume_tv, "field 'resume_tv'", TextView.class);
    viewResumeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    target.commit_sb = Utils.findRequiredViewAsType(source, R.id.commit_sb, "field 'commit_sb'", SuperButton.class);
    // This id has only a method binding, so the view is never cast and nothing is assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
    viewLeftBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    // As with the left bar, the education and medical remove images feed `viewsOnclick` without
    // being exposed as activity fields.
    view = Utils.findRequiredView(source, R.id.education_remove_img, "method 'viewsOnclick'");
    viewEducationRemoveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_remove_img, "method 'viewsOnclick'");
    viewMedicalRemoveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after `this.target` has
    // been nulled.
    EntryReInfoActivity target = this.target;
    // Guards against a double unbind. Without it, the code below would dereference null binder
    // fields and fail with a less clear exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure later in this method still leaves the binder
    // marked as unbound.
    this.target = null;

    // After this, any activity code that touches these fields gets null. View access must not
    // happen once unbind has run.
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
    target.commit_sb = null;

    // Removing each listener drops the anonymous listener that holds the activity, so a view that
    // outlives the activity no longer keeps it in memory, and late clicks no longer reach
    // `viewsOnclick`.
    viewNationTv.setOnClickListener(null);
    viewNationTv = null;
    viewNativePlaceTv.setOnClickListener(null);
    viewNativePlaceTv = null;
    viewBirthdayTv.setOnClickListener(null);
    viewBirthdayTv = null;
    viewEducationTv.setOnClickListener(null);
    viewEducationTv = null;
    viewIdCardOneImg.setOnClickListener(null);
    viewIdCardOneImg = null;
    viewIdCardTwoImg.setOnClickListener(null);
    viewIdCardTwoImg = null;
    viewIdRemoveOneImg.setOnClickListener(null);
    viewIdRemoveOneImg = null;
    viewIdRemoveTwoImg.setOnClickListener(null);
    viewIdRemoveTwoImg = null;
    viewEducationAddImg.setOnClickListener(null);
    viewEducationAddImg = null;
    viewMedicalAddImg.setOnClickListener(null);
    viewMedicalAddImg = null;
    viewResumeTv.setOnClickListener(null);
    viewResumeTv = null;
    // The left bar and the remove images are detached here too, even though the activity never
    // held fields for them.
    viewLeftBar.setOnClickListener(null);
    viewLeftBar = null;
    viewEducationRemoveImg.setOnClickListener(null);
    viewEducationRemoveImg = null;
    viewMedicalRemoveImg.setOnClickListener(null);
    viewMedicalRemoveImg = null;
  }
}
