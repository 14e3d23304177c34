/*
 * Base class for tab fragments built on the immersion bar library. It inflates the subclass's
 * layout, binds ButterKnife fields to it, and then calls initView once the view exists.
 */
package com.lorberex.xwhrms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

/**
 * Tab fragments extending this get their layout inflated and bound; subclasses supply the layout,
 * initView and initImmersionBar.
 */
public abstract class BaseImmersionFragment extends SimpleImmersionFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so bound fields are set by the time
        // onViewCreated calls initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after binding and after the base class has handled the view. Subclasses
        // may call requireView here.
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * The default does nothing; subclasses override it to find views and set listeners.
     */
    protected void initView() {

    }
}
