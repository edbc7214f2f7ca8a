/*
 * Typed binding for the fragment_tab_home layout. It holds four views: a photo button image, two
 * content frames and a StableFragmentTabHost. It declares no layout variables, so it has no
 * setters or getters. inflate and bind both go through the data binding runtime with
 * R.layout.fragment_tab_home, which yields FragmentTabHomeBindingImpl. That subclass fills these
 * fields by position from its id table.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.ralveza.syzjz.R;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gotoPhoto;
    /**
     * Filled from R.id.tab_content; it is a different view from tabcontent below even though the
     * names differ only in case.
     */
    @NonNull
    public final FrameLayout tabContent;
    /**
     * Filled from the platform id android.R.id.tabcontent rather than an app id.
     */
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final StableFragmentTabHost tabhost;

    /**
     * Arguments are assigned in the order given here, not in layout order; the subclass passes
     * them from binding slots 4, 1, 3 and 2.
     */
    public FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gotoPhoto,
                                  FrameLayout tabContent, FrameLayout tabcontent, StableFragmentTabHost tabhost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoPhoto = gotoPhoto;
        this.tabContent = tabContent;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null,
                false, component);
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // The three-argument form also passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only shapes layout params and the caller attaches the
        // returned root.
        return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root,
                attachToRoot, component);
    }

    public static FragmentTabHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from fragment_tab_home.
        return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
    }
}
