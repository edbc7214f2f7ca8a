package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.tool_history_list.tool.ToolFragment;
import com.ralveza.syzjz.module.home_page.tool_history_list.tool.ToolViewModel;

/**
 * Binding for fragment_tool; it exposes the background tab strip, the head image and the
 * background color container, plus the page and view model variables.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout backgroundTab;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final LinearLayout settingBackgroundColor;

    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout backgroundTab,
                               ImageView imgHead, LinearLayout settingBackgroundColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundTab = backgroundTab;
        this.imgHead = imgHead;
        this.settingBackgroundColor = settingBackgroundColor;
    }

    @Bindable
    protected ToolFragment mPage;

    @Bindable
    protected ToolViewModel mViewModel;

    /**
     * The generated subclass stores the fragment; null clears it.
     */
    public abstract void setPage(@Nullable ToolFragment page);

    /**
     * The generated subclass stores the view model; null clears it.
     */
    public abstract void setViewModel(@Nullable ToolViewModel viewModel);

    @Nullable
    public ToolFragment getPage() {
        return mPage;
    }

    @Nullable
    public ToolViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component, so globally registered binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false only borrows root's layout
        // params.
        return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so root layout params from the XML are not applied.
        return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, null, false, component);
    }

    public static FragmentToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid on the root view of fragment_tool; any other view makes the cast fail.
        return (FragmentToolBinding)bind(component, view, R.layout.fragment_tool);
    }
}
