/*
 * Connects the fragment_home_page layout to a HomePageFragment page and a HomePageViewModel. It
 * exposes a banner image, four image and text pairs, and a list as final fields. Use inflate to
 * build a new view tree, or bind to wrap a view already inflated from this layout. Both end in
 * ViewDataBinding with the fragment_home_page id. Once it exists, setPage and setViewModel give
 * the layout's expressions their sources, and getPage and getViewModel return what was last set.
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
import com.ralveza.syzjz.module.home_page.HomePageFragment;
import com.ralveza.syzjz.module.home_page.HomePageViewModel;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView homeIv1;

  @NonNull
  public final ImageView homeIv2;

  @NonNull
  public final ImageView homeIv3;

  @NonNull
  public final ImageView homeIv4;

  @NonNull
  public final TextView homeTv1;

  @NonNull
  public final TextView homeTv2;

  @NonNull
  public final TextView homeTv3;

  @NonNull
  public final TextView homeTv4;

  @NonNull
  public final RecyclerView hotRv;

  @Bindable
  protected HomePageFragment mPage;

  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * Five ImageView parameters and four TextView parameters sit side by side. Reordering them still
   * compiles, yet homeIv1 to homeIv4 and homeTv1 to homeTv4 would point at the wrong views.
   * Callers must pass views in exactly this order.
   */
  public FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView homeIv1, ImageView homeIv2, ImageView homeIv3,
      ImageView homeIv4, TextView homeTv1, TextView homeTv2, TextView homeTv3, TextView homeTv4,
      RecyclerView hotRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.homeIv1 = homeIv1;
    this.homeIv2 = homeIv2;
    this.homeIv3 = homeIv3;
    this.homeIv4 = homeIv4;
    this.homeTv1 = homeTv1;
    this.homeTv2 = homeTv2;
    this.homeTv3 = homeTv3;
    this.homeTv4 = homeTv4;
    this.hotRv = hotRv;
  }

  /**
   * Abstract. mPage, which getPage returns, stays null until an implementation assigns it.
   */
  public abstract void setPage(@Nullable HomePageFragment page);

  @Nullable
  public HomePageFragment getPage() {
    return mPage;
  }

  /**
   * Abstract. Until this runs, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout parameters are dropped until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so no cast is needed on this path, unlike bind.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_home_page. The library uses the id to find
    // the matching binding before the cast.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
