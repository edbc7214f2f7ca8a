/*
 * Connects the fragment_photograph layout to a PhotographFragment page and a
 * SpecificationViewModel. The view model type differs in name from the page's. The layout's quit
 * button, CameraView, delay and preview images, shutter text and specification label are kept as
 * final fields. inflate builds a fresh view tree and bind wraps a view already made from this
 * layout, both passing fragment_photograph to ViewDataBinding. Page and view model are attached
 * through the setters and read back through the getters.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.photograph.PhotographFragment;
import com.ralveza.syzjz.module.home_page.photograph.SpecificationViewModel;

public abstract class FragmentPhotographBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton accelerateQuit;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView delayed;

  @NonNull
  public final ImageView picPreview;

  @NonNull
  public final TextView shutter;

  @NonNull
  public final TextView specificationName;

  @Bindable
  protected PhotographFragment mPage;

  @Bindable
  protected SpecificationViewModel mViewModel;

  /**
   * delayed and picPreview are both ImageView, and shutter and specificationName are both
   * TextView. Swapping either pair compiles but binds each field to the other's view, so the order
   * here must be kept.
   */
  public FragmentPhotographBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton accelerateQuit, CameraView camera, ImageView delayed, ImageView picPreview,
      TextView shutter, TextView specificationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerateQuit = accelerateQuit;
    this.camera = camera;
    this.delayed = delayed;
    this.picPreview = picPreview;
    this.shutter = shutter;
    this.specificationName = specificationName;
  }

  /**
   * Abstract. mPage, returned by getPage, stays null until assigned.
   */
  public abstract void setPage(@Nullable PhotographFragment page);

  @Nullable
  public PhotographFragment getPage() {
    return mPage;
  }

  /**
   * Takes a SpecificationViewModel, so whoever calls this must supply that type rather than one
   * named after the page.
   */
  public abstract void setViewModel(@Nullable SpecificationViewModel viewModel);

  @Nullable
  public SpecificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Provides DataBindingUtil's default component and delegates to the deprecated overload that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the camera layout detached until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotographBinding>inflateInternal(inflater, R.layout.fragment_photograph, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result as this binding, so no cast is needed here.
    return ViewDataBinding.<FragmentPhotographBinding>inflateInternal(inflater, R.layout.fragment_photograph, root, attachToRoot, component);
  }

  public static FragmentPhotographBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotographBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against fragment_photograph before the cast narrows the result.
    return (FragmentPhotographBinding)bind(component, view, R.layout.fragment_photograph);
  }
}
