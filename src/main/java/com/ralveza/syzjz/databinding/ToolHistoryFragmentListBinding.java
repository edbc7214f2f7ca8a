/*
 * Binds the tool_history_fragment_list layout and exposes a FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout as final fields set once by the constructor. Two variables can be bound: a
 * ToolHistoryListFragment as the page and a ToolHistoryListViewModel as the view model. Each is
 * written by an abstract setter that a subclass implements and read back by a getter. The bind and
 * inflate overloads without a component forward to the deprecated ones with the default binding
 * component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment;
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel;

public abstract class ToolHistoryFragmentListBinding extends ViewDataBinding {
  /**
   * A FrameLayout reference taken from the constructor; it cannot be reassigned.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * The page and the view model are independent: each starts null, and setting one leaves the
   * other unchanged.
   */
  @Bindable
  protected ToolHistoryListFragment mPage;

  @Bindable
  protected ToolHistoryListViewModel mViewModel;

  public ToolHistoryFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    // The super call comes first, then the three view references are stored as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable ToolHistoryListFragment page);

  @Nullable
  public ToolHistoryListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ToolHistoryListViewModel viewModel);

  @Nullable
  public ToolHistoryListViewModel getViewModel() {
    return mViewModel;
  }

  public static ToolHistoryFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolHistoryFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout and casts the result to this type.
    return (ToolHistoryFragmentListBinding)bind(component, view, R.layout.tool_history_fragment_list);
  }

  @NonNull
  public static ToolHistoryFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolHistoryFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view joins root; otherwise root only lends layout
    // parameters.
    return (ToolHistoryFragmentListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.tool_history_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolHistoryFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolHistoryFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ToolHistoryFragmentListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.tool_history_fragment_list, null, false, component);
  }
}
