/*
 * Implements the reward dialog binding. The constructor maps the layout's views into a seven-slot
 * array, hands the named ones to the base class, clears their tags and calls invalidateAll so the
 * first pass binds everything. Each listener setter stores its value, ORs one bit into
 * mDirtyFlags, notifies the property and requests a rebind. executeBindings takes and clears the
 * flags, then reapplies only the listeners whose own bit, or the full-rebind bit 0x10, is set.
 * mDirtyFlags is read and written only under synchronized(this).
 */
package com.ralveza.syzjz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.syzjz.BR;
import com.ralveza.syzjz.R;

public class DialogRewardBindingImpl extends DialogRewardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 4, 5 and 6 of the bindings array; slots 0 to 3 hold the views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentCL, 4);
        sViewsWithIds.put(R.id.tipTV, 5);
        sViewsWithIds.put(R.id.nativeAdView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flags: one bit per bound variable, 0x10 marks a full rebind
    private long mDirtyFlags = -1L;

    public DialogRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, giving one slot for each index from 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.goVipBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rewardBtn.setTag(null);
        setRootTag(root);
        // Sets 0x10 so that the first executeBindings applies all three listeners, including any
        // that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and leaves state unchanged; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (BR.onClickAd == variableId) {
            setOnClickAd((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickVip == variableId) {
            setOnClickVip((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickClose == variableId) {
            setOnClickClose((android.view.View.OnClickListener) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEdit(@Nullable Boolean IsEdit) {
        // Only stores the value: there is no dirty bit, notification or rebind, and
        // executeBindings never reads mIsEdit.
        this.mIsEdit = IsEdit;
    }

    public void setOnClickAd(@Nullable android.view.View.OnClickListener OnClickAd) {
        this.mOnClickAd = OnClickAd;
        synchronized(this) {
            // Bit 0x1 is onClickAd, 0x2 is onClickVip and 0x4 is onClickClose, matching the masks
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickAd);
        super.requestRebind();
    }

    public void setOnClickClose(@Nullable android.view.View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickClose);
        super.requestRebind();
    }

    public void setOnClickVip(@Nullable android.view.View.OnClickListener OnClickVip) {
        this.mOnClickVip = OnClickVip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickVip);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // bits for the next pass instead of having them wiped afterwards.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnClickAd = this.mOnClickAd;
        android.view.View.OnClickListener mOnClickVip = this.mOnClickVip;
        android.view.View.OnClickListener mOnClickClose = this.mOnClickClose;
        // Example: after only setOnClickVip, dirtyFlags is 0x2. Both 0x2 & 0x11 and 0x2 & 0x14 are
        // 0, while 0x2 & 0x12 is 0x2, so only goVipBtn is updated. After invalidateAll, 0x10
        // matches all three masks.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rewardBtn.setOnClickListener(mOnClickAd);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.goVipBtn.setOnClickListener(mOnClickVip);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // mboundView3 is the unnamed ImageView in slot 3, and it receives the close listener.
            this.mboundView3.setOnClickListener(mOnClickClose);
        }
    }
}
