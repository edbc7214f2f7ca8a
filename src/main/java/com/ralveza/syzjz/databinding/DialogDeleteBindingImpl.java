/*
 * Concrete binding for dialog_delete. The constructor maps a three-slot view array, with the root
 * LinearLayout in slot 0 doubling as dialogExit, then marks itself dirty; each binding pass with
 * bit 0 set passes that root and 10.0f to ImageResourceAdapter.setCornerRadius.
 */
package com.ralveza.syzjz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.syzjz.R;

import adapter.ImageResourceAdapter;

public class DialogDeleteBindingImpl extends DialogDeleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must line up with the Button casts in the private constructor; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_No, 1);
        sViewsWithIds.put(R.id.tv_Yes, 2);
    }

    public DialogDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        // Clears the root's plain tag after mapping; the binding itself is recorded on the root by
        // setRootTag next.
        this.dialogExit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll arriving during the pass sets
            // fresh flags that a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs on the first pass, because the constructor's invalidateAll sets bit 0, and
                // again after each later invalidateAll.
                ImageResourceAdapter.setCornerRadius(this.dialogExit, 10.0f);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
