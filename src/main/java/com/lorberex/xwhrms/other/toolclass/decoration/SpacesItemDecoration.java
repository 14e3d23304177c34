/*
 * Gives every RecyclerView item the same padding on all sides, so the gap between two neighbours
 * is the sum of two halves.
 */
package com.lorberex.xwhrms.other.toolclass.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：左右各留 leftRight 的一半、上下各留 topBottom 的一半，相邻两项之间正好隔 leftRight / topBottom（px）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The halves use integer division: leftRight 15 gives 7 on each side, so neighbours sit 14
        // px apart and the list edges get 7.
        outRect.set(leftRight / 2, topBottom / 2, leftRight / 2, topBottom / 2);
    }
}
