/*
 * Connects the fragment_derive_photo layout to a DerivePhotoFragment page and a
 * DerivePhotoViewModel, and exposes the layout's image, price list and text views as final fields.
 * An instance comes from inflate, which builds a new view tree, or from bind, which wraps a view
 * already inflated from this layout. Both routes hand the layout id to ViewDataBinding. After
 * that, setPage and setViewModel supply the objects the layout's expressions read, and the getters
 * return them.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoFragment;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoViewModel;

public abstract class FragmentDerivePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView multiMap;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @Bindable
  protected DerivePhotoFragment mPage;

  @Bindable
  protected DerivePhotoViewModel mViewModel;

  /**
   * Each view reference is assigned once here and cannot change, so it stays non-null for the life
   * of the binding. The other three arguments go to ViewDataBinding unchanged.
   */
  public FragmentDerivePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView multiMap, RecyclerView priceRecyclerView, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiMap = multiMap;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
  }

  /**
   * Abstract here. getPage returns mPage, which stays null until something assigns it.
   */
  public abstract void setPage(@Nullable DerivePhotoFragment page);

  @Nullable
  public DerivePhotoFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable DerivePhotoViewModel viewModel);

  @Nullable
  public DerivePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDerivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload behaves like the deprecated
    // four-argument one when no custom component was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDerivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDerivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view is left detached. Its root layout
    // parameters are not applied, because there is no parent to generate them.
    return ViewDataBinding.<FragmentDerivePhotoBinding>inflateInternal(inflater, R.layout.fragment_derive_photo, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDerivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDerivePhotoBinding>inflateInternal(inflater, R.layout.fragment_derive_photo, root, attachToRoot, component);
  }

  public static FragmentDerivePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDerivePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view must have been inflated from. The cast
    // then narrows the returned base binding to this type.
    return (FragmentDerivePhotoBinding)bind(component, view, R.layout.fragment_derive_photo);
  }
}
