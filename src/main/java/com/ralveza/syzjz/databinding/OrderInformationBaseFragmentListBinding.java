/*
 * Binds the order_information_base_fragment_list layout and gives direct access to three of its
 * views: a LinearLayout, a RecyclerView and a SwipeRefreshLayout. The constructor receives these
 * views from a subclass and keeps them in final fields, so they stay fixed for the life of the
 * binding. An OrderInformationListFragment can be attached as the page variable through an
 * abstract setter. The bind and inflate methods create the binding, and the overloads without a
 * component pass the default one.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.mine.order_information.OrderInformationListFragment;

public abstract class OrderInformationBaseFragmentListBinding extends ViewDataBinding {
  /**
   * A LinearLayout view reference, not a boolean; it is fixed when the binding is constructed.
   */
  @NonNull
  public final LinearLayout isEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Stays null until setPage is called; getPage returns whatever was last set.
   */
  @Bindable
  protected OrderInformationListFragment mPage;

  public OrderInformationBaseFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout isEmpty, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    // The views are assigned after the super call; they are final and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.isEmpty = isEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable OrderInformationListFragment page);

  @Nullable
  public OrderInformationListFragment getPage() {
    return mPage;
  }

  public static OrderInformationBaseFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderInformationBaseFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating a new one, then casts the result
    // to this type.
    return (OrderInformationBaseFragmentListBinding)bind(component, view, R.layout.order_information_base_fragment_list);
  }

  @NonNull
  public static OrderInformationBaseFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderInformationBaseFragmentListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return (OrderInformationBaseFragmentListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_information_base_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderInformationBaseFragmentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderInformationBaseFragmentListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent.
    return (OrderInformationBaseFragmentListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_information_base_fragment_list, null, false, component);
  }
}
