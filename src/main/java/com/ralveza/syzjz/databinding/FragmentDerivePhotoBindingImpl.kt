/*
 * Binds the derive-photo screen's layout to a DerivePhotoFragment page and a DerivePhotoViewModel,
 * pushing nine LiveData values into texts, visibility, an arrow rotation and an image, and wiring
 * the click handlers. Setters and LiveData change callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose mask matches. The page bit drives four cached click-listener objects that
 * forward to the fragment, while two id-based callbacks are routed through
 * _internalCallbackOnClick. The handlers toggle a details panel, open login or member screens and
 * dialogs, and run a three-step photo export.
 */
package com.ralveza.syzjz.databinding

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.adapter.bindClickScale
import com.ralveza.syzjz.data.adapter.bindTextPaintFlags
import com.ralveza.syzjz.data.adapter.rotationHg
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoFragment
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoViewModel
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.ExitDialogConfig
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.PayDialogConfig
import com.ralveza.syzjz.module.mine.member.MemberFragment
import com.zyp.cardview.YcCardView
import app.image.ImageSaver
import app.image.ImageBindingAdapters
import app.view.BindingAdapters
import app.dialog.bindingDialog
import app.dialog.layoutDialog
import callback.BindingCallbackListener
import toast.ToastUtil
import navigation.IntentBuilder
import adapter.ImageResourceAdapter
import java.util.Date

open class FragmentDerivePhotoBindingImpl : FragmentDerivePhotoBinding, BindingCallbackListener.CallbackHandler {
    /**
     * Each mboundViewN holds the view at index N of the array built by mapBindings. That index is
     * what ties a view to its block in executeBindings.
     */
    private val mboundView0: LinearLayout
    private val mboundView1: LinearLayout
    private val mboundView10: TextView
    private val mboundView11: TextView
    private val mboundView12: YcCardView
    private val mboundView13: TextView
    private val mboundView14: TextView
    private val mboundView15: TextView
    private val mboundView16: TextView
    private val mboundView17: YcCardView
    private val mboundView18: LinearLayout
    /**
     * Bound to mboundView18 only on a full rebind. Clicks arrive in _internalCallbackOnClick with
     * id 2.
     */
    private val mCallback18: View.OnClickListener?
    private val mboundView2: LinearLayout
    private val mboundView20: LinearLayout
    private val mboundView21: LinearLayout
    private val mboundView22: LinearLayout
    private val mboundView23: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: LinearLayout
    /**
     * Bound to mboundView4 only on a full rebind. Clicks arrive in _internalCallbackOnClick with
     * id 1.
     */
    private val mCallback17: View.OnClickListener?
    private val mboundView5: ImageView
    private val mboundView6: ImageView
    private val mboundView7: LinearLayout
    private val mboundView8: TextView
    private val mboundView9: TextView
    /**
     * Bits 0x1 to 0x100 mark the nine LiveData fields, in the same order as local field ids 0 to
     * 8. 0x200 marks the page, 0x400 the view model and 0x800 a full rebind. It is read and
     * written only inside synchronized(this).
     */
    private var mDirtyFlags: Long

    /**
     * The four listener fields are created lazily on the first bind with a non-null page and then
     * reused. Later binds only swap the page they point to.
     */
    private var mPageGotoHomePageFragmentAndroidViewViewOnClickListener: GoHomeClickListener? = null

    private var mPageOnClickPayMyAndroidViewViewOnClickListener: PayClickListener? = null

    private var mPageOnClickBackAndroidViewViewOnClickListener: BackClickListener? = null

    private var mPageSavePhotoAndroidViewViewOnClickListener: SavePhotoClickListener? = null

    /**
     * 26 is the size of the view array, indices 0 to 25, that mapBindings fills from the layout
     * tags and from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 26, sIncludes, sViewsWithIds)) {}

    /**
     * The 9 passed to the base class is the number of local LiveData field ids, 0 to 8, that
     * updateLiveDataRegistration and onFieldChange use. Indices 24, 19 and 25 become the base
     * class's view fields.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 9, bindings[24] as ImageView, bindings[19] as RecyclerView, bindings[25] as TextView) {
        // This initial value is replaced by invalidateAll at the end of the constructor, so the
        // first executeBindings runs with only the full-rebind bit set.
        mDirtyFlags = -1L
        mboundView0 = bindings[0] as LinearLayout
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the tag does
        // not stay on the view.
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as YcCardView
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as TextView
        mboundView14.setTag(null)
        mboundView15 = bindings[15] as TextView
        mboundView15.setTag(null)
        mboundView16 = bindings[16] as TextView
        mboundView16.setTag(null)
        mboundView17 = bindings[17] as YcCardView
        mboundView17.setTag(null)
        mboundView18 = bindings[18] as LinearLayout
        mboundView18.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView20 = bindings[20] as LinearLayout
        mboundView20.setTag(null)
        mboundView21 = bindings[21] as LinearLayout
        mboundView21.setTag(null)
        mboundView22 = bindings[22] as LinearLayout
        mboundView22.setTag(null)
        mboundView23 = bindings[23] as LinearLayout
        mboundView23.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as LinearLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as ImageView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as LinearLayout
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        priceRecyclerView.setTag(null)
        setRootTag(view)
        // The numbers 1 and 2 are the callbackId values that the when branches in
        // _internalCallbackOnClick match.
        mCallback17 = BindingCallbackListener(this, 1)
        mCallback18 = BindingCallbackListener(this, 2)
        invalidateAll()
    }

    /**
     * Handles the two id-based callbacks. Both do nothing while no page is set.
     */
    final override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        when (callbackId) {
            1 -> {
                val page = mPage

                // Toggles the details panel
                if (page != null) {
                    // A null value compares unequal to false, so the first tap from null stores
                    // false. After that it alternates: false becomes true, and true becomes false.
                    page.viewModel.oDetailsStatus.value = page.viewModel.oDetailsStatus.value == false
                }
            }
            2 -> {
                val page = mPage

                // If no user is loaded, this starts the login screen. A user whose mStatus is
                // false gets the member screen, opened with cleared extras. A user whose mStatus
                // is true gets no action.
                if (page != null) {
                    if (page.viewModel.userData.value == null) {
                        WeChatLoginActivity.start(page)
                    } else {
                        val user = page.viewModel.userData.value!!
                        if (!user.mStatus) {
                            val intentBuilder = IntentBuilder(page)
                            intentBuilder.extras.clear()
                            intentBuilder.startFragment(MemberFragment::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a snapshot of the dirty bits and resets them under the lock. A change that arrives
     * while views are being updated sets a fresh bit and is applied on the next pass. Each value
     * is read only if its mask matches, and each view is written only under the same mask.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val page = mPage
        val viewModel = mViewModel
        var pageGotoHomePageFragmentAndroidViewViewOnClickListener: GoHomeClickListener?
        var pageOnClickPayMyAndroidViewViewOnClickListener: PayClickListener?
        var pageOnClickBackAndroidViewViewOnClickListener: BackClickListener?
        var pageSavePhotoAndroidViewViewOnClickListener: SavePhotoClickListener?
        if (dirtyFlags and 0xa00L != 0L && page != null) {
            pageGotoHomePageFragmentAndroidViewViewOnClickListener = mPageGotoHomePageFragmentAndroidViewViewOnClickListener
            if (pageGotoHomePageFragmentAndroidViewViewOnClickListener == null) {
                pageGotoHomePageFragmentAndroidViewViewOnClickListener = GoHomeClickListener()
                mPageGotoHomePageFragmentAndroidViewViewOnClickListener = pageGotoHomePageFragmentAndroidViewViewOnClickListener
            }

            // Reusing the listener and changing only its page keeps the object bound to the view
            // the same across rebinds.
            pageGotoHomePageFragmentAndroidViewViewOnClickListener.value = page
            pageOnClickPayMyAndroidViewViewOnClickListener = mPageOnClickPayMyAndroidViewViewOnClickListener
            if (pageOnClickPayMyAndroidViewViewOnClickListener == null) {
                pageOnClickPayMyAndroidViewViewOnClickListener = PayClickListener()
                mPageOnClickPayMyAndroidViewViewOnClickListener = pageOnClickPayMyAndroidViewViewOnClickListener
            }

            pageOnClickPayMyAndroidViewViewOnClickListener.value = page
            pageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener
            if (pageOnClickBackAndroidViewViewOnClickListener == null) {
                pageOnClickBackAndroidViewViewOnClickListener = BackClickListener()
                mPageOnClickBackAndroidViewViewOnClickListener = pageOnClickBackAndroidViewViewOnClickListener
            }

            pageOnClickBackAndroidViewViewOnClickListener.value = page
            pageSavePhotoAndroidViewViewOnClickListener = mPageSavePhotoAndroidViewViewOnClickListener
            if (pageSavePhotoAndroidViewViewOnClickListener == null) {
                pageSavePhotoAndroidViewViewOnClickListener = SavePhotoClickListener()
                mPageSavePhotoAndroidViewViewOnClickListener = pageSavePhotoAndroidViewViewOnClickListener
            }

            pageSavePhotoAndroidViewViewOnClickListener.value = page
        } else {
            pageGotoHomePageFragmentAndroidViewViewOnClickListener = null
            pageOnClickPayMyAndroidViewViewOnClickListener = null
            pageOnClickBackAndroidViewViewOnClickListener = null
            pageSavePhotoAndroidViewViewOnClickListener = null
        }
        val rotation: Float
        val processingTextValue: String?
        val fileSizeText: String?
        val oDeriveStatus: Boolean
        val pixelGTextValue: String?
        val singleSaveChargeText: String?
        val notODeriveStatus: Boolean
        val pixelTextValue: String?
        val specificationNameText: String?
        val imageUrlValue: String?
        val oDetailsStatus: Boolean
        // 0xdff leaves out the page bit 0x200. Example: after setPage alone the flags are 0x200,
        // 0x200 & 0xdff is 0, so no LiveData is read, and afterwards only the 0xa00 listener block
        // runs.
        if (dirtyFlags and 0xdffL != 0L) {
            // Each data mask adds 0xc00, the view-model and full-rebind bits, to the field's own
            // bit. Example: setViewModel sets 0x400, which matches every block, so all nine
            // LiveData registrations move to the new model. A pixelText change sets only 0x10, so
            // only the 0xc10 blocks run.
            if (dirtyFlags and 0xc01L != 0L) {
                val data = viewModel?.processingText
                // Registering under local id 0 makes a later change of this LiveData reach
                // onFieldChange with localFieldId 0. With a null viewModel, null is registered.
                updateLiveDataRegistration(0, data)
                processingTextValue = data?.value
            } else {
                processingTextValue = null
            }
            if (dirtyFlags and 0xc02L != 0L) {
                val data = viewModel?.specificationName
                updateLiveDataRegistration(1, data)
                // Appends a fixed one-character suffix to the specification name before it is
                // shown in mboundView3.
                specificationNameText = data?.value + "照"
            } else {
                specificationNameText = null
            }
            if (dirtyFlags and 0xc04L != 0L) {
                val data = viewModel?.pixelGText
                updateLiveDataRegistration(2, data)
                pixelGTextValue = data?.value
            } else {
                pixelGTextValue = null
            }
            val detailsFlags = dirtyFlags and 0xc08L
            if (detailsFlags != 0L) {
                val data = viewModel?.oDetailsStatus
                updateLiveDataRegistration(3, data)
                // safeUnbox turns a null Boolean into false, so a missing value counts as hidden.
                oDetailsStatus = ViewDataBinding.safeUnbox(data?.value)
                if (detailsFlags != 0L) {
                    // Marks the details branch taken in the local copy only. mDirtyFlags is not
                    // touched here.
                    dirtyFlags = dirtyFlags or if (oDetailsStatus) 0x2000L else 0x1000L
                }
                // Arrow points up while the details are shown
                rotation = if (oDetailsStatus) 270.0f else 90.0f
            } else {
                oDetailsStatus = false
                // A rotation of 0 is never applied, because the rotation view is written only
                // under 0xc08, which is the branch above.
                rotation = 0.0f
            }
            if (dirtyFlags and 0xc10L != 0L) {
                val data = viewModel?.pixelText
                updateLiveDataRegistration(4, data)
                pixelTextValue = data?.value
            } else {
                pixelTextValue = null
            }
            if (dirtyFlags and 0xc20L != 0L) {
                val data = viewModel?.priceText
                updateLiveDataRegistration(5, data)
                // The price gets a currency prefix. The one string feeds all four price views
                // below.
                singleSaveChargeText = "¥" + data?.value
            } else {
                singleSaveChargeText = null
            }
            if (dirtyFlags and 0xc40L != 0L) {
                val data = viewModel?.vipFlag
                updateLiveDataRegistration(6, data)
                // A null vipFlag unboxes to false. The non-VIP views 12, 17 and 20 then show, and
                // view 22 is hidden.
                oDeriveStatus = ViewDataBinding.safeUnbox(data?.value)
                notODeriveStatus = ViewDataBinding.safeUnbox(!oDeriveStatus)
            } else {
                notODeriveStatus = false
                oDeriveStatus = false
            }
            if (dirtyFlags and 0xc80L != 0L) {
                val data = viewModel?.imageUrl
                updateLiveDataRegistration(7, data)
                imageUrlValue = data?.value
            } else {
                imageUrlValue = null
            }
            if (dirtyFlags and 0xd00L != 0L) {
                val data = viewModel?.fileSize
                updateLiveDataRegistration(8, data)
                val fileSize = data?.value
                // Example: a fileSize of 256 is shown as "256KB".
                fileSizeText = fileSize?.toString() + "KB"
            } else {
                fileSizeText = null
            }
        } else {
            imageUrlValue = null
            oDeriveStatus = false
            oDetailsStatus = false
            fileSizeText = null
            processingTextValue = null
            pixelGTextValue = null
            rotation = 0.0f
            singleSaveChargeText = null
            pixelTextValue = null
            notODeriveStatus = false
            specificationNameText = null
        }
        if (dirtyFlags and 0xa00L != 0L) {
            // Back, home, pay and save are bound to views 1, 2, 21 and 23, each through its cached
            // listener.
            ImageResourceAdapter.bindClick(this.mboundView1, pageOnClickBackAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView2, pageGotoHomePageFragmentAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView21, pageOnClickPayMyAndroidViewViewOnClickListener, null)
            ImageResourceAdapter.bindClick(this.mboundView23, pageSavePhotoAndroidViewViewOnClickListener, null)
        }
        if (dirtyFlags and 0xd00L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, fileSizeText)
        }
        if (dirtyFlags and 0xc10L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, pixelTextValue)
        }
        if (dirtyFlags and 0xc40L != 0L) {
            // Views 12, 17 and 20 show for a non-VIP user, and view 22 shows for a VIP user, so
            // exactly one of the two groups is visible.
            BindingAdapters.setViewVisible(this.mboundView12, notODeriveStatus)
            BindingAdapters.setViewVisible(this.mboundView17, notODeriveStatus)
            BindingAdapters.setViewVisible(this.mboundView20, notODeriveStatus)
            BindingAdapters.setViewVisible(this.mboundView22, oDeriveStatus)
        }
        if (dirtyFlags and 0xc20L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, singleSaveChargeText)
            TextViewBindingAdapter.setText(this.mboundView14, singleSaveChargeText)
            TextViewBindingAdapter.setText(this.mboundView15, singleSaveChargeText)
            TextViewBindingAdapter.setText(this.mboundView16, singleSaveChargeText)
        }
        // Only the full-rebind bit applies these fixed settings: the strike-through paint flag on
        // two price texts, press scale, corner radius, and the two id-based callbacks. They have
        // no dependency on the data.
        if (dirtyFlags and 0x800L != 0L) {
            bindTextPaintFlags(this.mboundView14, Paint.STRIKE_THRU_TEXT_FLAG)
            bindTextPaintFlags(this.mboundView15, Paint.STRIKE_THRU_TEXT_FLAG)
            ImageResourceAdapter.bindClick(this.mboundView18, mCallback18, null)
            bindClickScale(this.mboundView21, 0.8f)
            ImageResourceAdapter.setCornerRadius(this.mboundView21, 10.0f)
            bindClickScale(this.mboundView23, 0.8f)
            ImageResourceAdapter.setCornerRadius(this.mboundView23, 10.0f)
            ImageResourceAdapter.bindClick(this.mboundView4, mCallback17, null)
            BindingAdapters.setViewVisible(this.priceRecyclerView, true)
        }
        if (dirtyFlags and 0xc02L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, specificationNameText)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            // Turns the arrow in view 5 and shows or hides the details panel in view 7 from the
            // same flag, so the two always agree.
            rotationHg(this.mboundView5, rotation)
            BindingAdapters.setViewVisible(this.mboundView7, oDetailsStatus)
        }
        if (dirtyFlags and 0xc80L != 0L) {
            // The image path from the view model is loaded into view 6 by
            // ImageBindingAdapters.loadFileImage.
            ImageBindingAdapters.loadFileImage(this.mboundView6, imageUrlValue)
        }

        if (dirtyFlags and 0xc01L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, processingTextValue)
        }

        if (dirtyFlags and 0xc04L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, pixelGTextValue)
        }
    }

    /**
     * True while any bit is pending, including bits set after the last executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This assigns rather than ORs, so other pending bits are dropped. The full-rebind bit covers
     * them anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 0x800 is the full-rebind bit. With it set, every block in executeBindings
            // matches, so all views are refreshed.
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Dispatches a LiveData change by the local id it was registered under in executeBindings. The
     * casts rely on that id-to-type pairing. Returning true makes the base class schedule a
     * rebind, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelProcessingText(`object` as MutableLiveData<String>, fieldId)
            }
            1 -> {
                return onChangeViewModelSpecificationName(`object` as MutableLiveData<String>, fieldId)
            }
            2 -> {
                return onChangeViewModelPixelGText(`object` as MutableLiveData<String>, fieldId)
            }
            3 -> {
                return onChangeViewModelODetailsStatus(`object` as MutableLiveData<Boolean>, fieldId)
            }
            4 -> {
                return onChangeViewModelPixelText(`object` as MutableLiveData<String>, fieldId)
            }
            5 -> {
                return onChangeViewModelSingleSaveCharge(`object` as MutableLiveData<String>, fieldId)
            }
            6 -> {
                return onChangeViewModelODeriveStatus(`object` as MutableLiveData<Boolean>, fieldId)
            }
            7 -> {
                return onChangeViewModelImageUrl(`object` as MutableLiveData<String>, fieldId)
            }
            8 -> {
                return onChangeViewModelFileSize(`object` as MutableLiveData<Int>, fieldId)
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Each onChangeViewModel handler sets only its own bit, so the next executeBindings touches
     * only that field's views.
     */
    private fun onChangeViewModelPixelGText(viewModelPixelGText: MutableLiveData<String>, fieldId: Int): Boolean {
        // Only BR._all, meaning the whole LiveData value changed, marks the view dirty. Other
        // ids are ignored.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelODetailsStatus(viewModelODetailsStatus: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelPixelText(viewModelPixelText: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelSingleSaveCharge(viewModelSingleSaveCharge: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelODeriveStatus(viewModelODeriveStatus: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelImageUrl(viewModelImageUrl: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelFileSize(viewModelFileSize: MutableLiveData<Int>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeViewModelProcessingText(viewModelProcessingText: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelSpecificationName(viewModelSpecificationName: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Bit 0x200 triggers only the listener rebinding.
     */
    override fun setPage(page: DerivePhotoFragment?) {
        // The page is stored before the bit is set, so the executeBindings that the request
        // triggers reads the new page.
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.page)
        // Schedules executeBindings, which rebinds the listeners through the 0xa00 mask.
        super.requestRebind()
    }

    /**
     * The view-model bit 0x400 is part of every data mask, so every LiveData is re-read and
     * re-registered against the new model.
     */
    override fun setViewModel(viewModel: DerivePhotoViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only the page and viewModel ids are accepted. Any other id returns false and leaves the
     * dirty flags unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> {
                setPage(variable as DerivePhotoFragment?)
                return true
            }
            BR.viewModel -> {
                setViewModel(variable as DerivePhotoViewModel?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Its value is the page set during executeBindings. A click calls navigateBack on that page.
     */
    class BackClickListener : View.OnClickListener {
        var value: DerivePhotoFragment? = null

        override fun onClick(view: View) {
            val page = value!!
            page.navigateBack()
        }
    }

    /**
     * On click, shows the layout dialog built from ExitDialogConfig inside the current page.
     */
    class GoHomeClickListener : View.OnClickListener {
        var value: DerivePhotoFragment? = null

        override fun onClick(view: View) {
            val page = value!!
            layoutDialog(ExitDialogConfig).showInFragment(page)
        }
    }

    /**
     * On click, builds a PayDialogConfig for the current page and shows it as a binding dialog in
     * that page.
     */
    class PayClickListener : View.OnClickListener {
        var value: DerivePhotoFragment? = null

        override fun onClick(view: View) {
            val page = value!!
            bindingDialog(PayDialogConfig(page)).showInFragment(page)
        }
    }

    /**
     * Its value is set during executeBindings before the view can be clicked through this
     * listener.
     */
    class SavePhotoClickListener : View.OnClickListener {
        var value: DerivePhotoFragment? = null

        // Saves the original, the resized and the tiled picture in turn
        override fun onClick(view: View) {
            // Each step runs only if the previous save returned true, and each stage has its own
            // failure toast. The three files differ by letter prefix and get a millisecond
            // timestamp as their name suffix.
            val page = value!!
            val rawBitmap = BitmapFactory.decodeFile(page.pictorialRecord!!.imageUrl)!!
            if (ImageSaver.saveBitmap(page.requireContext(), rawBitmap, "G" + Date().time)) {
                // Resizes the decoded original to the record's pixel1 by pixel2 dimensions. The
                // result is then saved as the second file.
                val scaledBitmap = page.viewModel.scaleBitmap(
                    rawBitmap,
                    page.pictorialRecord!!.pixel1,
                    page.pictorialRecord!!.pixel2
                )
                if (ImageSaver.saveBitmap(page.requireContext(), scaledBitmap, "P" + Date().time)) {

                    // The resized picture is repeated in a tiled layout from the specification's
                    // across, vertical, angle and margin values, then placed at the center of a
                    // canvas.
                    val background = page.viewModel.rotateAndTile(scaledBitmap!!,
                        page.specification!!.across, page.specification!!.vertical,
                        page.specification!!.angle, page.specification!!.margin
                    )
                    val canvasBitmap = page.viewModel.centerOnCanvas(background!!)
                    if (ImageSaver.saveBitmap(page.requireContext(), canvasBitmap, "D" + Date().time))
                        // The success toast appears only after all three saves succeed.
                        ToastUtil.showToast(page, "导出成功,请在相册查看")
                    else ToastUtil.showToast(page, "多图导出失败!")
                } else ToastUtil.showToast(page, "需求图导出失败!")
            } else ToastUtil.showToast(page, "高清图导出失败!")
        }

    }

    /**
     * Static layout data shared by all instances of the binding, passed to mapBindings.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            // Null means the layout has no included layouts to map.
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // These two views are found by their android:id rather than by a tag, at indices 24
            // and 25. They are the views handed to the base constructor.
            sViewsWithIds.put(R.id.multi_map, 24)
            sViewsWithIds.put(R.id.protocol, 25)
        }
    }
}
