/*
 * Implements the member_item binding by recording changed values in a bit mask and applying only
 * those on the next binding pass. Each setter stores its value, sets its bit under the object
 * lock, notifies listeners and asks for a rebind. executeBindings then takes and clears the mask
 * under the lock and updates the image view and the two text views whose own bit, or the
 * rebind-all bit, is set. The constructor looks up four views by index, clears their tags and
 * marks everything dirty, so the first pass fills every view.
 */
package com.ralveza.syzjz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralveza.syzjz.BR;
import com.welsalia.base.widget.ShadowLayout;

import adapter.ImageResourceAdapter;

public class MemberItemBindingImpl extends MemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShadowLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public MemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the four indexed views; with no includes and no id-only views, both
        // lookup tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private MemberItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(roots);
        // Marks everything dirty, so the first pass sets the image and both texts even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone covers all three views, because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 after invalidateAll, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any unknown id returns false, so callers can tell it was not handled.
        if (BR.content == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException instead of
            // returning false.
            setContent((String) variable);
        }
        else if (BR.imgRs == variableId) {
            setImgRs((Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // ORing keeps bits set by other setters pending until the next pass consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setImgRs(@Nullable Integer ImgRs) {
        this.mImgRs = ImgRs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgRs);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes zero local fields), so a field
        // change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the same lock, so a setter that runs during this pass
            // sets a fresh bit and its change is not lost.
            mDirtyFlags = 0;
        }
        String content = mContent;
        int imgRsUnboxed = 0;
        String title = mTitle;
        Integer imgRs = mImgRs;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null imgRs becomes 0 through safeUnbox before it reaches the adapter.
                imgRsUnboxed = ViewDataBinding.safeUnbox(imgRs);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                ImageResourceAdapter.setImageResource(imgRsUnboxed, this.mboundView1);
        }
        // For example, after only setTitle, dirtyFlags is 0x4. 0x4 & 0xc is nonzero, so the title
        // is set, while 0x4 & 0xa and 0x4 & 0x9 are both 0, so the image and content views keep
        // their current values.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, content);
        }
    }
    // dirty flag bits: 0x1 content, 0x2 imgRs, 0x4 title, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
