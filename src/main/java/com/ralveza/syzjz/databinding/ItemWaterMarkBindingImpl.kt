/*
 * Binds a single ImageView for a watermark item: a Drawable variable sets its image, and a
 * MutableLiveData<Int> sets its layout height. setHeight registers the LiveData in observable slot
 * 0, so a later value change sets bit 0x1 through onFieldChange and requests a rebind.
 * executeBindings applies the height only on bits 0x1 or 0x4, and the drawable only on bits 0x2 or
 * 0x4. Bit 0x4 is the full refresh started by invalidateAll.
 */
package com.ralveza.syzjz.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.BR

class ItemWaterMarkBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) : ItemWaterMarkBinding(component, view, 1) {
   constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
      _bindingComponent,
      _root,
      ViewDataBinding.mapBindings(
         _bindingComponent,
         _root,
         1,
         ItemWaterMarkBindingImpl.sIncludes,
         ItemWaterMarkBindingImpl.sViewsWithIds
      )
   )

   /**
    * Starts with every bit set; init's invalidateAll replaces this with 0x4.
    */
   private var mDirtyFlags = -1L
   private val mboundView0: ImageView

   init {
      this.mboundView0 = bindings[0] as ImageView
      this.mboundView0.setTag(null)
      this.setRootTag(view)
      invalidateAll()
   }

   public override fun setViewModel(viewModel: Drawable?) {
      this.mViewModel = viewModel
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
   }

   /**
    * Registration runs first, so observation moves from the previous LiveData to this one, or
    * stops for null, before the field and bit 0x1 are set.
    */
   public override fun setHeight(height: MutableLiveData<Int>?) {
      updateLiveDataRegistration(0, height)
      this.mHeight = height
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(BR.height)
      super.requestRebind()
   }

   public override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true
         }
      }
      return false
   }

   public override fun invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 0x4L
      }
      requestRebind()
   }

   /**
    * Slot 0 is the height LiveData; any other slot returns false and causes no rebind.
    */
   public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> return onChangeHeight(`object` as MutableLiveData<Int>?, fieldId)
      }
      return false
   }

   /**
    * Only BR._all counts as a change. It sets bit 0x1 so the next pass re-reads the height.
    */
   private fun onChangeHeight(Height: MutableLiveData<Int>?, fieldId: Int): Boolean {
      when (fieldId) {
         BR._all -> {
            synchronized(this) {
               mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
         }
      }
      return false
   }

   /**
    * Returns false for ids other than BR.height and BR.viewModel.
    */
   public override fun setVariable(variableId: Int, variable: Any?): Boolean {
      var variableSet = true
      when (variableId) {
         BR.height -> {
            setHeight(variable as MutableLiveData<Int>?)
         }
         BR.viewModel -> {
            setViewModel(variable as Drawable?)
         }
         else -> {
            variableSet = false
         }
      }
      return variableSet
   }

   public override fun executeBindings() {
      var dirtyFlags = 0L
      synchronized(this) {
         dirtyFlags = mDirtyFlags
         mDirtyFlags = 0L
      }
      val height: LiveData<Int>? = this.mHeight
      val viewModel: Drawable? = this.mViewModel
      val heightFlags = dirtyFlags and 0x5L
      // safeUnbox turns a null LiveData or a null value into 0, so the view's height is then set
      // to 0 pixels.
      val heightValue: Int = if (heightFlags != 0L) ViewDataBinding.safeUnbox(height?.value) else 0
      if (heightFlags != 0L) {
         // The params object is edited and then assigned back. Going through the setter makes the
         // view request a new layout, which editing the field alone would not do.
         val layoutParams: ViewGroup.LayoutParams = this.mboundView0.layoutParams
         layoutParams.height = heightValue
         this.mboundView0.layoutParams = layoutParams
      }
      if ((dirtyFlags and 0x6L) != 0L) {
         // Runs on a new view model or a full refresh; a null drawable is passed through
         // unchanged.
         ImageViewBindingAdapter.setImageDrawable(this.mboundView0, viewModel)
      }
   }

   /**
    * With null includes and a null id table, the single root view is found by its tag.
    */
   companion object {
      private val sIncludes: ViewDataBinding.IncludedLayouts?
      private val sViewsWithIds: SparseIntArray?

      init {
         sIncludes = null
         sViewsWithIds = null
      }
   }
}
