/*
 * Typed binding for grounding_empty_layout. It exposes one frame, isEmpty, along with a tool
 * history list fragment and view model as layout variables. inflate uses
 * R.layout.grounding_empty_layout and bind wraps an existing view, and both return a concrete
 * subclass from the runtime. setPage and setViewModel store the variables that getPage and
 * getViewModel return; both stay null until set.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment;
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel;

public abstract class GroundingEmptyLayoutBinding extends ViewDataBinding {

    /**
     * In GroundingEmptyLayoutBindingImpl this frame comes from bindings[0], the layout's root
     * view, so it is the same object as getRoot().
     */
    @NonNull
    public final FrameLayout isEmpty;

    /**
     * Keeps only the one view; _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public GroundingEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout isEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isEmpty = isEmpty;
    }

    /**
     * The type is the tool history list fragment, not a dedicated empty-state page.
     */
    @Bindable
    protected ToolHistoryListFragment mPage;

    @Bindable
    protected ToolHistoryListViewModel mViewModel;

    public abstract void setPage(@Nullable ToolHistoryListFragment page);

    public abstract void setViewModel(@Nullable ToolHistoryListViewModel viewModel);

    @Nullable
    public ToolHistoryListFragment getPage() {
        return mPage;
    }

    @Nullable
    public ToolHistoryListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GroundingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroundingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller must add the returned root to a container itself.
        return ViewDataBinding.<GroundingEmptyLayoutBinding>inflateInternal(inflater, R.layout.grounding_empty_layout, root, attachToRoot, component);
    }

    @NonNull
    public static GroundingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroundingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params from a container are not applied.
        return ViewDataBinding.<GroundingEmptyLayoutBinding>inflateInternal(inflater, R.layout.grounding_empty_layout, null, false, component);
    }

    public static GroundingEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroundingEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from grounding_empty_layout.
        return (GroundingEmptyLayoutBinding)bind(component, view, R.layout.grounding_empty_layout);
    }
}
