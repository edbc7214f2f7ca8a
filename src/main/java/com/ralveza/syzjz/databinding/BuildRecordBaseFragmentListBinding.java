/*
 * Data-binding base for the build_record_base_fragment_list layout: a Banner, a RecyclerView and a
 * SwipeRefreshLayout, plus two bindable variables, a list fragment as page and a view model. The
 * variable setters are abstract, so a concrete subclass stores them in mPage and mViewModel, while
 * the getters read those fields directly. Static inflate and bind overloads all resolve to this
 * layout id, using the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.mine.build_record.BuildRecordListFragment;
import com.ralveza.syzjz.module.mine.build_record.BuildRecordViewModel;
import com.to.aboomy.pager2banner.Banner;

public abstract class BuildRecordBaseFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Protected so the subclass's setter can write it; it stays null until setPage runs.
   */
  @Bindable
  protected BuildRecordListFragment mPage;

  @Bindable
  protected BuildRecordViewModel mViewModel;

  public BuildRecordBaseFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable BuildRecordListFragment page);

  @Nullable
  public BuildRecordListFragment getPage() {
    // Returns whatever setPage last stored, or null before any call; it does not consult the view
    // tree.
    return mPage;
  }

  public abstract void setViewModel(@Nullable BuildRecordViewModel viewModel);

  @Nullable
  public BuildRecordViewModel getViewModel() {
    // Like getPage, this reads only the field, so it is null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static BuildRecordBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuildRecordBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuildRecordBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root or only against it, depending on attachToRoot, with the given
    // component passed through to the binding.
    return ViewDataBinding.<BuildRecordBaseFragmentListBinding>inflateInternal(inflater, R.layout.build_record_base_fragment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BuildRecordBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BuildRecordBaseFragmentListBinding>inflateInternal(inflater, R.layout.build_record_base_fragment_list, null, false, component);
  }

  public static BuildRecordBaseFragmentListBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component, keeping one code path for
    // binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuildRecordBaseFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BuildRecordBaseFragmentListBinding)bind(component, view, R.layout.build_record_base_fragment_list);
  }
}
