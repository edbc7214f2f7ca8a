/*
 * Binds one purchasable item row. A GoodInfoWrap supplies an observable select flag and a
 * GoodInfo, and executeBindings pushes them into the card background, the title and tag colours,
 * the two price texts and the angle-copy label. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then runs only the blocks whose bits are set. Bit 0x1 marks a select change, 0x2 a new wrapper
 * and 0x4 a full refresh, so a select toggle restyles the row without re-reading GoodInfo.
 */
package com.ralveza.syzjz.databinding

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.VipViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.adapter.bindTextPaintFlags
import app.image.ImageBindingAdapters
import app.view.BindingAdapters

/**
 * The third argument 1 passed to the superclass is the number of observable slots; slot 0 holds
 * the wrapper's select flag.
 */
class ItemVipGoodBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) : ItemVipGoodBinding(component, view, 1) {
   /**
    * mapBindings fills a seven-entry array from the tagged views under _root. With no includes and
    * no id table, indexes 0 to 6 are exactly the views cast in init.
    */
   constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
      _bindingComponent,
      _root,
      ViewDataBinding.mapBindings(_bindingComponent, _root, 7, ItemVipGoodBindingImpl.sIncludes, ItemVipGoodBindingImpl.sViewsWithIds)
   )

   /**
    * Starts with every bit set; the init block's invalidateAll then narrows it to the full-refresh
    * bit 0x4.
    */
   private var mDirtyFlags = -1L
   private val mboundView0: FrameLayout
   private val mboundView1: QMUIRoundLinearLayout
   private val titleView: TextView
   private val tagView: TextView
   private val strikePriceView: TextView
   private val priceView: TextView
   private val angleCopyView: TextView

   init {
      this.mboundView0 = bindings[0] as FrameLayout
      // Each view's tag is cleared once it has been found, which leaves the tag free for other
      // use; every bound view below is treated the same way.
      this.mboundView0.setTag(null)
      this.mboundView1 = bindings[1] as QMUIRoundLinearLayout
      this.mboundView1.setTag(null)
      this.titleView = bindings[2] as TextView
      this.titleView.setTag(null)
      this.tagView = bindings[3] as TextView
      this.tagView.setTag(null)
      this.strikePriceView = bindings[4] as TextView
      this.strikePriceView.setTag(null)
      this.priceView = bindings[5] as TextView
      this.priceView.setTag(null)
      this.angleCopyView = bindings[6] as TextView
      this.angleCopyView.setTag(null)
      this.setRootTag(view)
      // Marks a full refresh, so the first executeBindings sets the paint flags and all texts and
      // colours.
      invalidateAll()
   }

   /**
    * Bit 0x2 makes the next pass re-read both the select flag and GoodInfo; notifyPropertyChanged
    * lets observers of this binding see the new variable.
    */
   public override fun setViewModel(viewModel: GoodInfoWrap?) {
      this.mViewModel = viewModel
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
   }

   /**
    * Returns true while any bit is set, so a pending select toggle counts as well as a new
    * wrapper.
    */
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
    * Slot 0 is the only slot in use; any other slot id returns false, so no rebind is scheduled.
    */
   public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
      }
      return false
   }

   /**
    * Only BR._all is handled. It sets bit 0x1 and returns true so that executeBindings is
    * scheduled; any other field id returns false.
    */
   private fun onChangeViewModelSelect(ViewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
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
    * Returns false for any id other than BR.viewModel, so the caller can tell that the variable
    * does not belong to this layout.
    */
   public override fun setVariable(variableId: Int, variable: Any?): Boolean {
      var variableSet = true
      when (variableId) {
         BR.viewModel -> {
            setViewModel(variable as GoodInfoWrap?)
         }
         else -> {
            variableSet = false
         }
      }
      return variableSet
   }

   public override fun executeBindings() {
      var dirtyFlags = 0L
      // Copying and zeroing the bits under the lock keeps any change flagged while binding runs
      // for the next pass.
      synchronized(this) {
         dirtyFlags = mDirtyFlags
         mDirtyFlags = 0L
      }
      val viewModel: GoodInfoWrap? = mViewModel
      var name: String? = null
      var originalPrice: Any? = null
      var selected = false
      var unselected = false
      var backgroundRes = 0
      var tagColor: String? = null
      var titleColor: String? = null
      var goodInfo: GoodInfo? = null
      var priceText: String? = null
      var angleCopy: String? = null
      var angleCopyVisible = false
      if ((dirtyFlags and 0x7L) != 0L) {
         val select: ObservableBoolean? = viewModel?.select
         // Moves slot 0 to the current wrapper's select flag, so toggling it reaches
         // onFieldChange. A null wrapper gives a null flag, and selected is then false.
         updateRegistration(0, select)
         selected = select?.get() ?: false
         dirtyFlags = if (selected) {
            dirtyFlags or 0x10L or 0x40L or 0x100L
         } else {
            dirtyFlags or 0x8L or 0x20L or 0x80L
         }
         unselected = !selected
         // Example: select true gives ic_vip_item_selected, black title and tag text,
         // strikePriceView shown and priceView hidden. False gives ic_vip_item_unchecked and
         // #333333 text.
         backgroundRes = if (selected) R.drawable.ic_vip_item_selected else R.drawable.ic_vip_item_unchecked
         tagColor = if (selected) {
            "#000000"
         } else {
            "#333333"
         }
         titleColor = if (selected) {
            "#FF000000"
         } else {
            "#333333"
         }
         // GoodInfo is read only for a new wrapper or a full refresh. A select-only change (bit
         // 0x1) skips it, and the texts keep their last values.
         if ((dirtyFlags and 0x6L) != 0L) {
            goodInfo = viewModel?.goodInfo
            if (goodInfo != null) {
               originalPrice = goodInfo.originalPrice
               name = goodInfo.name
               angleCopy = goodInfo.angleCopy
            }
            // Both price views get this same text, the ¥ sign followed by originalPrice; selected
            // decides which of the two is visible.
            priceText = "\u00a5" + originalPrice
            angleCopyVisible = angleCopy != ""
         }
      }
      if ((dirtyFlags and 0x7L) != 0L) {
         this.mboundView1.setBackgroundResource(backgroundRes)
         ImageBindingAdapters.bindTextViewColor(this.titleView, titleColor)
         ImageBindingAdapters.bindTextViewColor(this.tagView, tagColor)
         BindingAdapters.setViewVisible(this.strikePriceView, selected)
         BindingAdapters.setViewVisible(this.priceView, unselected)
      }
      if ((dirtyFlags and 0x6L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, name)
         // tagView's text comes from VipViewModel.bindGoodPrice using the whole GoodInfo, while
         // its colour is set in the block above.
         VipViewModel.bindGoodPrice(this.tagView, goodInfo)
         TextViewBindingAdapter.setText(this.strikePriceView, priceText)
         TextViewBindingAdapter.setText(this.priceView, priceText)
         TextViewBindingAdapter.setText(this.angleCopyView, angleCopy)
         BindingAdapters.setViewVisible(this.angleCopyView, angleCopyVisible)
      }
      // Only a full refresh passes STRIKE_THRU_TEXT_FLAG to bindTextPaintFlags for both price
      // views. This happens after construction and again on each invalidateAll.
      if ((dirtyFlags and 0x4L) != 0L) {
         bindTextPaintFlags(strikePriceView, Paint.STRIKE_THRU_TEXT_FLAG)
         bindTextPaintFlags(priceView, Paint.STRIKE_THRU_TEXT_FLAG)
      }
   }

   /**
    * Both values are null, so mapBindings locates views by their tags alone.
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
