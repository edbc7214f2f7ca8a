/*
 * Binds the member_item layout to three values: a title string, a content string and an Integer
 * named imgRs. Each value sits in a protected field. An abstract setter writes the field and a
 * getter reads it back, and the subclass is the one that pushes the values into views. Static bind
 * and inflate methods create the binding, and the short forms forward the default binding
 * component.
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

public abstract class MemberItemBinding extends ViewDataBinding {
  @Bindable
  protected String mContent;

  /**
   * Boxed, so it may be null when nothing has been set.
   */
  @Bindable
  protected Integer mImgRs;

  @Bindable
  protected String mTitle;

  public MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setImgRs(@Nullable Integer imgRs);

  @Nullable
  public Integer getImgRs() {
    return mImgRs;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component, as the other short overloads do.
   */
  public static MemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemberItemBinding)bind(component, view, R.layout.member_item);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates member_item under root; the new view is attached to root only when attachToRoot is
    // true.
    return (MemberItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.member_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (MemberItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.member_item, null, false, component);
  }
}
