// Stand-in for com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener (1.x): pull-down and pull-up callbacks.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener {

    /** A pull down at the top of the content. */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /** A pull up at the end of the content. */
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
