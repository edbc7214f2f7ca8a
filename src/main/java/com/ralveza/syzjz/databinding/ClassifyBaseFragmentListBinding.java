/*
 * Data-binding base for classify_base_fragment_list, exposing eleven views (an EditText, two
 * ImageViews, two RecyclerViews, a SwipeRefreshLayout and five TextViews) and two bindable
 * variables, a list fragment as page and a view model. The variable setters are abstract and
 * implemented by a concrete subclass, and the getters only return the stored fields. Every static
 * factory resolves to this layout id, defaulting the component through DataBindingUtil.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.home_page.classify.ClassifyListFragment;
import com.ralveza.syzjz.module.home_page.classify.ClassifyViewModel;

public abstract class ClassifyBaseFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classDelete;

  @NonNull
  public final ImageView classSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final RecyclerView rvSearchRecording;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textConvention;

  @NonNull
  public final TextView textElse;

  @NonNull
  public final TextView textExamination;

  @NonNull
  public final TextView textStudentIdCard;

  @Bindable
  protected ClassifyListFragment mPage;

  @Bindable
  protected ClassifyViewModel mViewModel;

  /**
   * Three binding-internal values come first, then eleven views in alphabetical field order;
   * several views share a type (two RecyclerViews, five TextViews), so a swapped argument compiles
   * and silently wires the wrong view.
   */
  public ClassifyBaseFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView classDelete, ImageView classSearch, EditText editSearch,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView,
      RecyclerView rvSearchRecording, TextView textAll, TextView textConvention, TextView textElse,
      TextView textExamination, TextView textStudentIdCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classDelete = classDelete;
    this.classSearch = classSearch;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.rvSearchRecording = rvSearchRecording;
    this.textAll = textAll;
    this.textConvention = textConvention;
    this.textElse = textElse;
    this.textExamination = textExamination;
    this.textStudentIdCard = textStudentIdCard;
  }

  /**
   * Abstract, so storing the fragment and any rebinding happen in the concrete subclass; null is
   * an accepted value.
   */
  public abstract void setPage(@Nullable ClassifyListFragment page);

  @Nullable
  public ClassifyListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel viewModel);

  @Nullable
  public ClassifyViewModel getViewModel() {
    // Returns the field as last written by setViewModel, or null if it never ran.
    return mViewModel;
  }

  @NonNull
  public static ClassifyBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassifyBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the caller's component; attachToRoot decides whether the result is
    // added to root or only sized against it.
    return ViewDataBinding.<ClassifyBaseFragmentListBinding>inflateInternal(inflater, R.layout.classify_base_fragment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClassifyBaseFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the caller receives a detached tree to add itself.
    return ViewDataBinding.<ClassifyBaseFragmentListBinding>inflateInternal(inflater, R.layout.classify_base_fragment_list, null, false, component);
  }

  public static ClassifyBaseFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassifyBaseFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the layout id resolves to
    // this binding type.
    return (ClassifyBaseFragmentListBinding)bind(component, view, R.layout.classify_base_fragment_list);
  }
}
