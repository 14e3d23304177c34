// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx: hands on to material's BottomNavigationView.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text size (sp) of every item's label. */
    public void setTextSize(float sp) {
        setTextSize(this, sp);
    }

    private static void setTextSize(View view, float sp) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(sp);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextSize(group.getChildAt(i), sp);
            }
        }
    }

    /** Selects the item at index (and so turns a linked ViewPager). */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** A tap on an item turns the pager to its page; a page change selects its item. */
    public void setupWithViewPager(final ViewPager viewPager) {
        // This replaces any item listener set earlier, and a later
        // setOnNavigationItemSelectedListener call drops the pager link. The library instead keeps
        // its own pager listener and forwards each tap to the previous or later user listener.
        setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                for (int i = 0; i < getMenu().size(); i++) {
                    if (getMenu().getItem(i) == item) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size() && getSelectedItemId() != getMenu().getItem(position).getItemId()) {
                    setSelectedItemId(getMenu().getItem(position).getItemId());
                }
            }
        });
    }
}
