/*
 * Connects the fragment_load layout to a LoadFragment page and a LoadViewModel. It keeps the
 * layout's head image and progress bar as final fields. inflate creates the view tree, while bind
 * attaches to an existing view built from fragment_load. Both go through ViewDataBinding with that
 * layout id. The page and view model are supplied afterwards through the setters, and the getters
 * return them.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.photograph.load.LoadFragment;
import com.ralveza.syzjz.module.home_page.photograph.load.LoadViewModel;

public abstract class FragmentLoadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected LoadFragment mPage;

  @Bindable
  protected LoadViewModel mViewModel;

  /**
   * Both view fields are assigned once and never reassigned, so callers may keep references to
   * them for as long as the binding lives.
   */
  public FragmentLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.progressBar = progressBar;
  }

  /**
   * Abstract. getPage reads mPage directly and yields null before this is called.
   */
  public abstract void setPage(@Nullable LoadFragment page);

  @Nullable
  public LoadFragment getPage() {
    return mPage;
  }

  /**
   * Abstract. mViewModel starts as null, and getViewModel returns it unchanged.
   */
  public abstract void setViewModel(@Nullable LoadViewModel viewModel);

  @Nullable
  public LoadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil is passed along, so this overload matches the
    // deprecated one with an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view unparented, so no parent layout
    // parameters apply to it.
    return ViewDataBinding.<FragmentLoadBinding>inflateInternal(inflater, R.layout.fragment_load, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadBinding>inflateInternal(inflater, R.layout.fragment_load, root, attachToRoot, component);
  }

  public static FragmentLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against fragment_load. The cast narrows the base binding it
    // returns to this type.
    return (FragmentLoadBinding)bind(component, view, R.layout.fragment_load);
  }
}
