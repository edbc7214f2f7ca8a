/*
 * Typed binding for the fragment_splash layout. It carries no view references, only the splash
 * fragment and view model as layout variables. Instances come from inflate, which inflates
 * R.layout.fragment_splash, or from bind on an existing view. The runtime returns a concrete
 * subclass, and callers then call setPage and setViewModel. Until those are called, getPage and
 * getViewModel return null.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.splash.SplashFragment;
import com.ralveza.syzjz.module.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, so getRoot and the two variables are all this binding offers
     * callers.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected SplashFragment mPage;

    /**
     * Read back by getViewModel; it stays null if setViewModel is never called.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    public abstract void setPage(@Nullable SplashFragment page);

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashFragment getPage() {
        return mPage;
    }

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only provides layout params.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout params are not resolved against a
        // container.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_splash, otherwise the runtime cannot produce a
        // FragmentSplashBinding for it.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }
}
