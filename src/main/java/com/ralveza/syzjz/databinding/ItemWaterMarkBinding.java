/*
 * Binds the item_water_mark layout to two values: a Drawable set as the view model and a
 * MutableLiveData<Integer> named height. Both values sit in protected fields that a subclass fills
 * through the abstract setters. The getters return whatever was last set. The bind and inflate
 * overloads without a component delegate to the deprecated ones, passing the default binding
 * component.
 */
package com.ralveza.syzjz.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralveza.syzjz.R;

public abstract class ItemWaterMarkBinding extends ViewDataBinding {
  /**
   * Holds the LiveData holder itself rather than a plain Integer; it stays null until setHeight is
   * called.
   */
  @Bindable
  protected MutableLiveData<Integer> mHeight;

  @Bindable
  protected Drawable mViewModel;

  public ItemWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeight(@Nullable MutableLiveData<Integer> height);

  @Nullable
  public MutableLiveData<Integer> getHeight() {
    return mHeight;
  }

  /**
   * The view model here is a Drawable, not a model object, and the annotation allows null.
   */
  public abstract void setViewModel(@Nullable Drawable viewModel);

  @Nullable
  public Drawable getViewModel() {
    return mViewModel;
  }

  public static ItemWaterMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemWaterMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view passed in should carry the item_water_mark
    // layout.
    return (ItemWaterMarkBinding)bind(component, view, R.layout.item_water_mark);
  }

  @NonNull
  public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return (ItemWaterMarkBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_water_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemWaterMarkBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return (ItemWaterMarkBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_water_mark, null, false, component);
  }
}
