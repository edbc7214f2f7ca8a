/*
 * Concrete binding for grounding_empty_layout, built by the data binding runtime. mapBindings is
 * called with one slot and no id table, so the only entry it collects is the root frame, and that
 * frame becomes isEmpty. setVariable routes the BR.page and BR.viewModel ids to the typed setters
 * and reports false for any other id. The setters store the references and nothing else. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, which binds no expressions.
 */
package com.ralveza.syzjz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.BR;

public class GroundingEmptyLayoutBindingImpl extends GroundingEmptyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because the only view held is the root, which mapBindings places
        // in slot 0.
        sViewsWithIds = null;
    }

    public GroundingEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, since only the root is mapped; for example, bindings[0] becomes isEmpty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GroundingEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the marker tag mapBindings used to find the root frame.
        this.isEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag tells the caller whether this binding recognised variableId; an unknown id
        // leaves both fields untouched.
        boolean variableSet = true;
        if (BR.page == variableId) {
            // The cast throws ClassCastException if a caller passes a different type under
            // BR.page.
            setPage((com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment Page) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so the layout is
        // not refreshed by this call.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound here, so execution only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll call replaces this all-ones starting value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
