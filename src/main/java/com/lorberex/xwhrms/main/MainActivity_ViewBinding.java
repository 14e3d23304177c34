/*
 * Fills MainActivity's two view fields by id and clears them again. Both constructors look the
 * views up under a root view, the window's decor view by default, and throw if either view is
 * missing or of the wrong type. unbind nulls the fields and may run only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.lorberex.xwhrms.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.navigation_viewex = Utils.findRequiredViewAsType(source, R.id.navigation_viewex, "field 'navigation_viewex'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.navigation_viewex = null;
  }
}
