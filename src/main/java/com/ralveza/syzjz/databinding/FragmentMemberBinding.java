/*
 * Connects the fragment_member layout to a MemberFragment page and a MemberViewModel. It exposes a
 * container, a price list and a text view as final fields. inflate builds a fresh view tree and
 * bind wraps one already inflated from this layout. Both pass fragment_member to ViewDataBinding.
 * After creation, setPage and setViewModel provide what the layout's expressions read, and the
 * getters return it.
 */
package com.ralveza.syzjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.syzjz.R;
import com.ralveza.syzjz.module.mine.member.MemberFragment;
import com.ralveza.syzjz.module.mine.member.MemberViewModel;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout memberLl;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @Bindable
  protected MemberFragment mPage;

  @Bindable
  protected MemberViewModel mViewModel;

  /**
   * Views are stored once in final fields, so each one refers to the same view for the life of the
   * binding. The other three arguments go to ViewDataBinding unchanged.
   */
  public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout memberLl, RecyclerView priceRecyclerView, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberLl = memberLl;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
  }

  /**
   * Abstract. mPage, which getPage returns, stays null until assigned.
   */
  public abstract void setPage(@Nullable MemberFragment page);

  @Nullable
  public MemberFragment getPage() {
    return mPage;
  }

  /**
   * Abstract. Before any call, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable MemberViewModel viewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload matches the deprecated variant
    // when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result must be attached by the caller. Its root layout
    // parameters are not applied until then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root during inflation. A null root leaves
    // nothing to attach to.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The id must match the layout the view came from. The cast then gives the member binding
    // type.
    return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
  }
}
