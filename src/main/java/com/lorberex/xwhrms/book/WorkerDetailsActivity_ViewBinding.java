/*
 * Binds WorkerDetailsActivity's nine view fields to required views under a root view. It also
 * attaches debouncing click listeners that forward to viewsOnclick for avatar_img, left_bar and
 * phone_layout. unbind() nulls every field and detaches all three listeners. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. A missing
 * view, or a view of the wrong type, makes construction fail.
 */
package com.lorberex.xwhrms.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.xwhrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkerDetailsActivity_ViewBinding implements Unbinder {
    private WorkerDetailsActivity target;

    /**
     * One field per clicked view, kept so unbind can remove each listener. Only avatar_img is also
     * an activity field.
     */
    private View view7f09006c;
    private View view7f0901c6;
    private View view7f090283;

    public WorkerDetailsActivity_ViewBinding(WorkerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkerDetailsActivity_ViewBinding(final WorkerDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.company_tv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
        // avatar_img is both a field and a click target, so it is found once as a plain View. It
        // is then cast to CircleImageView for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatar_img' and method 'viewsOnclick'");
        target.avatar_img = Utils.castView(view, R.id.avatar_img, "field 'avatar_img'", CircleImageView.class);
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewsOnclick(p0);
            }
        });
        // The remaining text fields are bound after the avatar. Their order follows the binding
        // code and does not affect the result.
        target.department_tv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'department_tv'", TextView.class);
        target.position_tv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'position_tv'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
        // left_bar and phone_layout are only click targets, so they are found but not assigned to
        // the activity.
        view = Utils.findRequiredView(source, R.id.left_bar, "method 'viewsOnclick'");
        view7f0901c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewsOnclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'viewsOnclick'");
        view7f090283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewsOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerDetailsActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.title_bar = null;
        target.name_tv = null;
        target.type_tv = null;
        target.company_tv = null;
        target.avatar_img = null;
        target.department_tv = null;
        target.position_tv = null;
        target.phone_tv = null;
        target.email_tv = null;

        // Each listener is removed so the views stop referencing the activity through the
        // anonymous classes.
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
    }
}
