/*
 * Connects the fragment_edit_preview layout to an EditPreviewFragment page and an
 * EditPreviewViewModel. It exposes two tab bars, a comparison button, a head image, a progress
 * bar, a seek bar and two linear layouts as final fields. Callers create it with inflate for a
 * fresh view tree, or with bind for a view already built from that layout. The layout id passed to
 * ViewDataBinding is the only thing that separates those paths from the other bindings'. Page and
 * view model are then attached through the setters and read back through the getters.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewFragment;
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewViewModel;

public abstract class FragmentEditPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout backgroundTab;

  @NonNull
  public final ImageButton btnComparison;

  @NonNull
  public final TabLayout cutTab;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final LinearLayout seekBarText;

  @NonNull
  public final LinearLayout settingBackgroundColor;

  @Bindable
  protected EditPreviewFragment mPage;

  @Bindable
  protected EditPreviewViewModel mViewModel;

  /**
   * Both tab bars are TabLayout and both containers are LinearLayout. Arguments swapped within
   * either pair would still compile but would wire the wrong view to each field. The order here
   * must match the parameter list.
   */
  public FragmentEditPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout backgroundTab, ImageButton btnComparison, TabLayout cutTab, ImageView imgHead,
      ProgressBar progressBar, SeekBar seekBar1, LinearLayout seekBarText,
      LinearLayout settingBackgroundColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundTab = backgroundTab;
    this.btnComparison = btnComparison;
    this.cutTab = cutTab;
    this.imgHead = imgHead;
    this.progressBar = progressBar;
    this.seekBar1 = seekBar1;
    this.seekBarText = seekBarText;
    this.settingBackgroundColor = settingBackgroundColor;
  }

  /**
   * Abstract here. getPage simply reads mPage, so it returns null before the first call.
   */
  public abstract void setPage(@Nullable EditPreviewFragment page);

  @Nullable
  public EditPreviewFragment getPage() {
    return mPage;
  }

  /**
   * Abstract here as well. mViewModel, read by getViewModel, has no value until this is called.
   */
  public abstract void setViewModel(@Nullable EditPreviewViewModel viewModel);

  @Nullable
  public EditPreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the deprecated
    // four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument deprecated overload, which inflates with no parent, so the result
    // is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPreviewBinding>inflateInternal(inflater, R.layout.fragment_edit_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is built. When root is
    // null, attachToRoot has no parent to act on.
    return ViewDataBinding.<FragmentEditPreviewBinding>inflateInternal(inflater, R.layout.fragment_edit_preview, root, attachToRoot, component);
  }

  public static FragmentEditPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against the given layout id. The cast narrows its base result to
    // this binding type.
    return (FragmentEditPreviewBinding)bind(component, view, R.layout.fragment_edit_preview);
  }
}
