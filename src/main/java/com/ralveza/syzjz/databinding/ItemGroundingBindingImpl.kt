/*
 * Binds a ToolRecord to a list item made of a frame and two images. The frame gets the click
 * listener at once. The first image shows the record's picture over its color, and the second
 * image takes its place when the color is zero. setViewModel and invalidateAll record work in
 * mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those flags under
 * the lock. It touches the images only when bit 2 or bit 4 is set, and the constructor calls
 * invalidateAll so the first pass binds everything.
 */
package com.ralveza.syzjz.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.view.BindingAdapters
import com.bumptech.glide.Glide
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.data.bean.ToolRecord
import java.io.File

class ItemGroundingBindingImpl : ItemGroundingBinding {
    
    /**
     * Bit 2 marks a new view model and bit 4 a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings reports true before the first pass.
     */
    private var mDirtyFlags: Long = -1L
    
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView2: ImageView
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))
    
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0 ) {
        
        // The three slots filled by mapBindings hold the root frame and the two images, and each
        // tag is cleared once its view has been taken.
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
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
            // Assigning 4 instead of OR-ing is enough, because executeBindings tests the mask 6,
            // which covers bit 4.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other id returns false. A value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as ToolRecord?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    
    /**
     * The listener goes straight onto the frame without setting a dirty bit, so it takes effect
     * without waiting for executeBindings.
     */
    override fun setOnItemClickListener(OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
        mboundView0.setOnClickListener(OnItemClickListener)
    }
    
    override fun setViewModel(ViewModel: ToolRecord?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during the pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelImageUrl: String? = null
        var viewModelColor: Int = 0
        val hasColor: Boolean
        val noColor: Boolean
        if ((dirtyFlags and 0x6L) != 0L) {
            if (viewModel != null) {
                viewModelImageUrl = viewModel.imageUrl
                viewModelColor = viewModel.color
            }
            // A null view model leaves the color at 0, which counts as no color: hasColor is false
            // and noColor is true. A color of 0xFF0000FF gives the opposite.
            hasColor = viewModelColor != 0
            noColor = viewModelColor == 0
        } else {
            noColor = false
            hasColor = false
        }
        if ((dirtyFlags and 0x6) != 0L) {
            mboundView1.setBackgroundColor(viewModelColor)
            if (viewModelImageUrl != null) {
                // Values without a scheme are treated as local file paths
                val uri = if (viewModelImageUrl.contains("://")) Uri.parse(viewModelImageUrl) else Uri.fromFile(File(viewModelImageUrl))
                // The image is set as a Uri, so a plain path and a string with a scheme both load
                // into the first image.
                Glide.with(mboundView1).asDrawable().load(uri).into(mboundView1)
            } else {
                // Clearing cancels any earlier load into this view, so a reused row does not keep
                // an old picture when the URL is null.
                Glide.with(mboundView1).clear(mboundView1)
            }
            // hasColor and noColor are opposites here, so the two images always get opposite
            // visibility flags.
            BindingAdapters.setViewVisible(mboundView1, hasColor)
            BindingAdapters.setViewVisible(mboundView2, noColor)
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds:  SparseIntArray? = null
    }
}
