package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewFragment;
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewViewModel;

/**
 * Binding for fragment_work_preview; multiMap is the only view with an id, and the fragment and
 * view model are bindable variables.
 */
public abstract class FragmentWorkPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView multiMap;

    public FragmentWorkPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView multiMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiMap = multiMap;
    }

    @Bindable
    protected WorkPreviewFragment mPage;

    @Bindable
    protected WorkPreviewViewModel mViewModel;

    /**
     * Implemented by the generated subclass; null clears the stored fragment.
     */
    public abstract void setPage(@Nullable WorkPreviewFragment page);

    /**
     * Implemented by the generated subclass; null clears the stored view model.
     */
    public abstract void setViewModel(@Nullable WorkPreviewViewModel viewModel);

    @Nullable
    public WorkPreviewFragment getPage() {
        return mPage;
    }

    @Nullable
    public WorkPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWorkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so adapters registered on DataBindingUtil are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the result is added to root or root only supplies layout
        // params.
        return ViewDataBinding.<FragmentWorkPreviewBinding>inflateInternal(inflater, R.layout.fragment_work_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so XML layout params on the root view are dropped.
        return ViewDataBinding.<FragmentWorkPreviewBinding>inflateInternal(inflater, R.layout.fragment_work_preview, null, false, component);
    }

    public static FragmentWorkPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_work_preview for the cast to succeed.
        return (FragmentWorkPreviewBinding)bind(component, view, R.layout.fragment_work_preview);
    }
}
