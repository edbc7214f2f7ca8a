/*
 * Typed binding for the fragment_save_photo layout. It exposes the layout's image view and its
 * surrounding frame, plus the page fragment and view model that layout expressions can read.
 * Callers get an instance from inflate, which inflates R.layout.fragment_save_photo through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already inflated. In
 * both cases the data binding runtime returns a concrete subclass, since this class is abstract.
 * Callers supply the variables through setPage and setViewModel; the getters return whatever mPage
 * and mViewModel hold, which is null until set.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoViewModel;

public abstract class FragmentSavePhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final FrameLayout imgSaveFrame;

    /**
     * The view arguments arrive already located in the inflated tree; _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it must track for this binding.
     */
    public FragmentSavePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSave, FrameLayout imgSaveFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSave = imgSave;
        this.imgSaveFrame = imgSaveFrame;
    }

    /**
     * Protected so the concrete subclass's setPage can store into it; getPage reads it back
     * unchanged.
     */
    @Bindable
    protected SavePhotoFragment mPage;

    @Bindable
    protected SavePhotoViewModel mViewModel;

    public abstract void setPage(@Nullable SavePhotoFragment page);

    public abstract void setViewModel(@Nullable SavePhotoViewModel viewModel);

    @Nullable
    public SavePhotoFragment getPage() {
        return mPage;
    }

    @Nullable
    public SavePhotoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies DataBindingUtil's default component, so most callers only need the inflater and
     * parent.
     */
    @NonNull
    public static FragmentSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the caller must add
        // binding.getRoot() itself.
        return ViewDataBinding.<FragmentSavePhotoBinding>inflateInternal(inflater, R.layout.fragment_save_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSavePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree whose root has no parent
        // layout params.
        return ViewDataBinding.<FragmentSavePhotoBinding>inflateInternal(inflater, R.layout.fragment_save_photo, null, false, component);
    }

    public static FragmentSavePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSavePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from fragment_save_photo, because the layout id
        // tells the runtime which binding class to build.
        return (FragmentSavePhotoBinding)bind(component, view, R.layout.fragment_save_photo);
    }
}
