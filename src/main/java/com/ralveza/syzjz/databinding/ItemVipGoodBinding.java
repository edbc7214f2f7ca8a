/*
 * Binds the item_vip_good layout to a GoodInfoWrap held as the view model. Static bind and inflate
 * methods either attach this binding to a view that already exists or inflate the layout. The
 * short overloads pass the default binding component on to their deprecated counterparts, which do
 * the work. setViewModel is left to a subclass, which stores the value in mViewModel so that
 * getViewModel can return it.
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

import com.ralveza.syzjz.data.bean.GoodInfoWrap;
import com.ralveza.syzjz.R;

public abstract class ItemVipGoodBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setViewModel; it stays null until one is set, or after null is
   * passed.
   */
  @Bindable
  protected GoodInfoWrap mViewModel;

  public ItemVipGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  public static ItemVipGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemVipGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already carries the item_vip_good layout instead of inflating a new one,
    // then casts the result to this type.
    return (ItemVipGoodBinding)bind(component, view, R.layout.item_vip_good);
  }

  @NonNull
  public static ItemVipGoodBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVipGoodBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return (ItemVipGoodBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_vip_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipGoodBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemVipGoodBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the view has no
    // parent and is never attached.
    return (ItemVipGoodBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_vip_good, null, false, component);
  }
}
