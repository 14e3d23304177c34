// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (1.x): what a refresh listener may call.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    /** The layout view itself (for post / postDelayed). */
    ViewGroup getLayout();

    /** Ends the pull-down refresh. */
    void finishRefresh();

    /** Ends the pull-up load. */
    void finishLoadMore();
}
