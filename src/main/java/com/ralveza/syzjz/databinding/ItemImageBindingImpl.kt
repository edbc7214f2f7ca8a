/*
 * Shows a drawable chosen by an Int resource id inside a rounded image view (QMUIRadiusImageView)
 * held by the parent class as img. Changing the view model sets bit 2 in mDirtyFlags and requests
 * a rebind. executeBindings clears the flags under the lock and applies the id when bit 2 or bit 4
 * was set. The click listener is kept in a field only, and no view here is wired to it.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralveza.syzjz.BR
import com.welsalia.base.widget.QMUIRadiusImageView

class ItemImageBindingImpl : ItemImageBinding {
    
    /**
     * Every bit starts set, so hasPendingBindings is true until the first executeBindings clears
     * it.
     */
    private var mDirtyFlags: Long = -1L
    
    private val mboundView0: LinearLayout
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))
    
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0
        , bindings[1] as QMUIRadiusImageView
    ) {
        
        // Slot 1 of the mapped views is the rounded image passed to super, so img is assigned
        // before this line clears its tag.
        img.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit and lies within the mask 6, so invalidateAll always
            // refreshes the image.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    /**
     * Any other id returns false. A value of the wrong type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    
    override fun setOnItemClickListener(OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
    }
    
    override fun setViewModel(ViewModel: Int?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 2 is the only bit this class sets outside invalidateAll, and it alone is enough
            // to reload the image.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if ((dirtyFlags and 0x6) != 0L) {
            // With a null id nothing is called, so the previous drawable stays. Otherwise
            // setImageResource loads the id on the calling thread.
            if (viewModel != null) {
                img.setImageResource(viewModel)
            }
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds:  SparseIntArray? = null
    }
}
