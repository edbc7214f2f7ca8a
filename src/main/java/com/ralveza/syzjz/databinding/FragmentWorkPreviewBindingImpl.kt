/*
 * Binds the work preview screen's views to a WorkPreviewViewModel's LiveData fields and to three
 * click handlers that act on a WorkPreviewFragment. Changes are tracked as bits in one dirty-flag
 * word. setPage, setViewModel, invalidateAll and LiveData change callbacks set bits under a lock
 * and request a rebind. executeBindings then takes a snapshot of the bits, clears them, reads only
 * the LiveData whose bits are set, and pushes the values into the matching views. The save-photo
 * handler runs a decode, scale, tile and compose chain, saving the image after each stage, or
 * opens a payment bottom sheet when the order flag is false.
 */
package com.ralveza.syzjz.databinding

import android.graphics.BitmapFactory
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.User
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.adapter.bindClickScale
import com.ralveza.syzjz.module.mine.order_information.work_preview.BottomDialogConfigurer
import com.ralveza.syzjz.module.mine.order_information.work_preview.DeleteDialogBuilder
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewFragment
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewViewModel
import com.zyp.cardview.YcCardView
import ui.dialog.BindingBottomSheetDialog
import app.dialog.layoutDialog
import app.image.ImageBindingAdapters
import app.image.ImageSaver
import toast.ToastUtil
import adapter.ImageResourceAdapter
import app.view.BindingAdapters
import java.util.Date

/**
 * Binding for the work preview layout, holding 21 mapped views. Slot 20 is the view found by id
 * through sViewsWithIds and is passed to the base class. The other slots are tagged views kept in
 * private fields. The 11 passed to the base class is the number of LiveData observer slots, 0
 * through 10, used by updateLiveDataRegistration and onFieldChange.
 */
class FragmentWorkPreviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentWorkPreviewBinding(
    bindingComponent, root, 11, bindings[20] as ImageView?
) {
    /**
     * Public entry point: mapBindings walks the root view and fills a 21-element array, indexed by
     * binding tag or by the sViewsWithIds mapping, before the private constructor casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds)
    )

    private val rootLayout: LinearLayout

    private val backButton: LinearLayout

    private val deleteButton: LinearLayout

    private val titleText: TextView

    private val coverImage: ImageView

    private val processingText: TextView

    private val pixelGText: TextView

    private val pixelText: TextView

    private val fileSizeText: TextView

    private val userCard: YcCardView

    private val tradeStatusText: TextView

    private val priceText1: TextView

    private val priceText2: TextView

    private val priceText3: TextView

    private val priceText4: TextView

    private val statusCard: YcCardView

    private val indentNumberText: TextView

    private val indentTimestampText: TextView

    private val savePhotoButton: LinearLayout

    private val exportStatusText: TextView

    private var deleteClickListener: DeleteClickListener? = null

    private var backClickListener: BackClickListener? = null

    private var savePhotoClickListener: SavePhotoClickListener? = null

    /**
     * Bit layout: bits 0x1 to 0x400 are LiveData slots 0 to 10 (bit = 1 shl slot), 0x800 is page,
     * 0x1000 is viewModel, and 0x2000 is a full rebind. Read and written only inside
     * synchronized(this).
     */
    private var dirtyFlags: Long = -1

    /**
     * Clearing each view's tag removes the binding marker that mapBindings used to find it.
     * invalidateAll at the end replaces the initial -1 with 0x2000, so the first executeBindings
     * fills every view.
     */
    init {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.setTag(null)
        backButton = bindings[1] as LinearLayout
        backButton.setTag(null)
        tradeStatusText = bindings[10] as TextView
        tradeStatusText.setTag(null)
        priceText1 = bindings[11] as TextView
        priceText1.setTag(null)
        priceText2 = bindings[12] as TextView
        priceText2.setTag(null)
        priceText3 = bindings[13] as TextView
        priceText3.setTag(null)
        priceText4 = bindings[14] as TextView
        priceText4.setTag(null)
        statusCard = bindings[15] as YcCardView
        statusCard.setTag(null)
        indentTimestampText = bindings[17] as TextView
        indentTimestampText.setTag(null)
        indentNumberText = bindings[16] as TextView
        indentNumberText.setTag(null)
        savePhotoButton = bindings[18] as LinearLayout
        savePhotoButton.setTag(null)
        exportStatusText = bindings[19] as TextView
        exportStatusText.setTag(null)
        deleteButton = bindings[2] as LinearLayout
        deleteButton.setTag(null)
        titleText = bindings[3] as TextView
        titleText.setTag(null)
        coverImage = bindings[4] as ImageView
        coverImage.setTag(null)
        processingText = bindings[5] as TextView
        processingText.setTag(null)
        pixelGText = bindings[6] as TextView
        pixelGText.setTag(null)
        pixelText = bindings[7] as TextView
        pixelText.setTag(null)
        fileSizeText = bindings[8] as TextView
        fileSizeText.setTag(null)
        userCard = bindings[9] as YcCardView
        userCard.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 0x2000 is part of every mask tested in executeBindings, so one call rewrites all views and
     * re-registers all LiveData. Pending page or viewModel bits are overwritten rather than ORed,
     * which is harmless because 0x2000 already covers them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192
        }
        requestRebind()
    }

    /**
     * Any set bit, including one left from a change that arrived during executeBindings, means a
     * rebind is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * A variable of the wrong type for a known id fails with a ClassCastException at the cast, not
     * with a false return.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Unknown ids return false so the caller can try elsewhere.
        if (BR.page == variableId) {
            setPage(variable as WorkPreviewFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as WorkPreviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x800. In executeBindings this bit is only in the click-listener masks, so a new
     * page rebinds the three buttons but does not re-read any LiveData.
     */
    override fun setPage(page: WorkPreviewFragment?) {
        this.mPage = page
        synchronized(this) {
            dirtyFlags = (dirtyFlags or 0x800)
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Sets bit 0x1000, which is in every LiveData mask. A new or null viewModel re-registers all
     * 11 observer slots, and with null each slot is unregistered and its view gets a null value.
     */
    override fun setViewModel(viewModel: WorkPreviewViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = (dirtyFlags or 0x1000)
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Each onChange method below follows the same pattern: it marks its own slot bit so the next
     * executeBindings re-reads only that LiveData, and returns whether a rebind is needed.
     */
    private fun onChangeViewModelProcessingText(
        viewModelProcessingText: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        // Field id BR._all means the LiveData value itself changed. Other ids are ignored and report no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x1L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSpecificationName(
        viewModelSpecificationName: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x2L)
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 (0x8) drives the trade status text, the export button text and the status card
     * visibility together.
     */
    private fun onChangeViewModelODeriveStatus(
        viewModelODeriveStatus: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x8L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPixelText(
        viewModelPixelText: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x10L)
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 (0x20) is set when the User object is replaced. The binding reads only its mStatus to
     * decide the user card's visibility.
     */
    private fun onChangeViewModelOUser(viewModelOUser: MutableLiveData<User>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x20L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOIndentNumber(
        viewModelOIndentNumber: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x80L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOIndentTimestamp(
        viewModelOIndentTimestamp: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x200L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSingleSaveCharge(
        viewModelSingleSaveCharge: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x40L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelImageUrl(
        viewModelImageUrl: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x100L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPixelGText(
        viewModelPixelGText: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x4L)
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFileSize(viewModelFileSize: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = (dirtyFlags or 0x400L)
            }
            return true
        }
        return false
    }

    /**
     * Routes an observer callback by slot number. The numbers must match the first argument of
     * each updateLiveDataRegistration call in executeBindings. Example: a new processingText value
     * arrives as slot 0 and sets 0x1. In the next pass, 0x1 matches only masks 14335 and 12289, so
     * only processingText is rewritten. Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProcessingText(`object` as MutableLiveData<String>?, fieldId)
            1 -> return onChangeViewModelSpecificationName(`object` as MutableLiveData<String>?, fieldId)
            2 -> return onChangeViewModelPixelGText(`object` as MutableLiveData<String>?, fieldId)
            3 -> return onChangeViewModelODeriveStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            4 -> return onChangeViewModelPixelText(`object` as MutableLiveData<String>?, fieldId)
            5 -> return onChangeViewModelOUser(`object` as MutableLiveData<User>?, fieldId)
            6 -> return onChangeViewModelSingleSaveCharge(`object` as MutableLiveData<String>?, fieldId)
            7 -> return onChangeViewModelOIndentNumber(`object` as MutableLiveData<String>?, fieldId)
            8 -> return onChangeViewModelImageUrl(`object` as MutableLiveData<String>?, fieldId)
            9 -> return onChangeViewModelOIndentTimestamp(`object` as MutableLiveData<String>?, fieldId)
            10 -> return onChangeViewModelFileSize(`object` as MutableLiveData<Int>?, fieldId)
        }
        return false
    }

    /**
     * Runs on the binding's rebind pass. Values are computed first and views are written
     * afterwards, each guarded by the same mask that selected its value. This way a view whose bit
     * is clear keeps its current content instead of receiving a default.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Taking and clearing the bits in one locked step means a change that lands during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val page = this.mPage
        val viewModel = this.mViewModel
        var backClickListenerValue: BackClickListener? = null
        var savePhotoClickListenerValue: SavePhotoClickListener? = null
        var deleteClickListenerValue: DeleteClickListener? = null

        // 10240 is 0x2800 (page or full rebind). With a null page, all three listener values stay
        // null and are still passed to bindClick below.
        if (dirtyFlagsLocal and 10240L != 0L) {
            if (page != null) {

                // Each listener is created once and kept, and only its page reference is swapped.
                // A listener is attached only after its lateinit page has been assigned here.
                backClickListenerValue = this.backClickListener
                if (backClickListenerValue == null) {
                    backClickListenerValue = BackClickListener()
                    this.backClickListener = backClickListenerValue
                }
                backClickListenerValue.page = page

                savePhotoClickListenerValue = this.savePhotoClickListener
                if (savePhotoClickListenerValue == null) {
                    savePhotoClickListenerValue = SavePhotoClickListener()
                    this.savePhotoClickListener = savePhotoClickListenerValue
                }
                savePhotoClickListenerValue.page = page

                deleteClickListenerValue = this.deleteClickListener
                if (deleteClickListenerValue == null) {
                    deleteClickListenerValue = DeleteClickListener()
                    this.deleteClickListener = deleteClickListenerValue
                }
                deleteClickListenerValue.page = page

            }
        }

        var processingTextValue: String? = null
        var specificationNameValue: String? = null
        var pixelGTextValue: String? = null
        var deriveStatus = false
        var tradeStatusTextValue: String? = null
        var exportStatusTextValue: String? = null
        var pixelTextValue: String? = null
        var userStatusInactive = false
        var priceTextValue: String? = null
        var indentNumberValue: String? = null
        var imageUrlValue: String? = null
        var indentTimestampValue: String? = null
        var fileSizeTextValue: String? = null

        // 14335 is 0x37FF: every LiveData bit plus viewModel and full rebind, but not page. Each
        // inner mask is 0x3000 plus one slot bit; for example 12289 = 0x3001 for slot 0.
        if (dirtyFlagsLocal and 14335L != 0L) {
            if (dirtyFlagsLocal and 12289L != 0L) {
                val processingTextLiveData = viewModel?.processingText
                // Registering the slot observes the current LiveData, so later value changes come
                // back through onFieldChange. Passing null when viewModel is null drops the
                // observer.
                updateLiveDataRegistration(0, processingTextLiveData)
                processingTextValue = processingTextLiveData?.value
            }
            if (dirtyFlagsLocal and 12290L != 0L) {
                val specificationNameLiveData = viewModel?.titleText
                updateLiveDataRegistration(1, specificationNameLiveData)
                specificationNameValue = specificationNameLiveData?.value
            }
            if (dirtyFlagsLocal and 12292L != 0L) {
                val pixelGTextLiveData = viewModel?.pixelGText
                updateLiveDataRegistration(2, pixelGTextLiveData)
                pixelGTextValue = pixelGTextLiveData?.value
            }
            if (dirtyFlagsLocal and 12296L != 0L) {
                val deriveStatusLiveData = viewModel?.loading
                updateLiveDataRegistration(3, deriveStatusLiveData)
                // safeUnbox turns a null Boolean into false, so a missing viewModel or unset value
                // shows the unfinished-trade state.
                deriveStatus = ViewDataBinding.safeUnbox(deriveStatusLiveData?.value)
                if (dirtyFlagsLocal and 12296L != 0L) {
                    dirtyFlagsLocal = if (deriveStatus) {
                        dirtyFlagsLocal or 32768L or 131072L
                    } else {
                        dirtyFlagsLocal or 16384L or 65536L
                    }
                }
                // The texts read "trade completed" or "trade not completed", and the button reads
                // "export electronic photo" or "pay now". Which one is shown depends only on the
                // loading LiveData.
                tradeStatusTextValue = if (deriveStatus) "交易完成" else "交易未完成"
                exportStatusTextValue = if (deriveStatus) "导出电子照片" else "立即支付"
            }
            if (dirtyFlagsLocal and 12304L != 0L) {
                val pixelTextLiveData = viewModel?.pixelText
                updateLiveDataRegistration(4, pixelTextLiveData)
                pixelTextValue = pixelTextLiveData?.value
            }
            if (dirtyFlagsLocal and 12320L != 0L) {
                val userLiveData = viewModel?.user
                updateLiveDataRegistration(5, userLiveData)
                val user: User? = userLiveData?.value
                // True when the user or the viewModel is missing, or when mStatus is false. The
                // value goes to setViewVisible for userCard.
                userStatusInactive = !(user?.mStatus ?: false)
            }
            if (dirtyFlagsLocal and 12352L != 0L) {
                val singleSaveChargeLiveData = viewModel?.price
                updateLiveDataRegistration(6, singleSaveChargeLiveData)
                // Prefixes the yen sign, so a price value of "9.9" becomes "¥9.9".
                priceTextValue = "\u00a5" + singleSaveChargeLiveData?.value
            }
            if (dirtyFlagsLocal and 12416L != 0L) {
                val indentNumberLiveData = viewModel?.indentNumber
                updateLiveDataRegistration(7, indentNumberLiveData)
                indentNumberValue = indentNumberLiveData?.value
            }
            if (dirtyFlagsLocal and 12544L != 0L) {
                val imageUrlLiveData = viewModel?.imageUrl
                updateLiveDataRegistration(8, imageUrlLiveData)
                imageUrlValue = imageUrlLiveData?.value
            }
            if (dirtyFlagsLocal and 12800L != 0L) {
                val indentTimestampLiveData = viewModel?.payTime
                updateLiveDataRegistration(9, indentTimestampLiveData)
                indentTimestampValue = indentTimestampLiveData?.value
            }
            if (dirtyFlagsLocal and 13312L != 0L) {
                val fileSizeLiveData = viewModel?.fileSize
                updateLiveDataRegistration(10, fileSizeLiveData)
                // Appends the unit, so a fileSize of 200 becomes "200KB".
                fileSizeTextValue = fileSizeLiveData?.value?.toString() + "KB"
            }
        }
        // Listeners are reattached whenever the page changes or everything is invalidated, using
        // values computed in the first block of this method.
        if (dirtyFlagsLocal and 10240L != 0L) {
            ImageResourceAdapter.bindClick(backButton, backClickListenerValue, null)
            ImageResourceAdapter.bindClick(savePhotoButton, savePhotoClickListenerValue, null)
            ImageResourceAdapter.bindClick(deleteButton, deleteClickListenerValue, null)
        }
        // statusCard's visibility follows the same flag as the two status texts, so the three
        // always change together.
        if (dirtyFlagsLocal and 12296L != 0L) {
            TextViewBindingAdapter.setText(tradeStatusText, tradeStatusTextValue)
            BindingAdapters.setViewVisible(statusCard, deriveStatus)
            TextViewBindingAdapter.setText(exportStatusText, exportStatusTextValue)
        }
        if (dirtyFlagsLocal and 12352L != 0L) {
            // All four price views show the same "¥" value from price.
            TextViewBindingAdapter.setText(priceText1, priceTextValue)
            TextViewBindingAdapter.setText(priceText2, priceTextValue)
            TextViewBindingAdapter.setText(priceText3, priceTextValue)
            TextViewBindingAdapter.setText(priceText4, priceTextValue)
        }
        if (dirtyFlagsLocal and 12416L != 0L) {
            TextViewBindingAdapter.setText(indentNumberText, indentNumberValue)
        }
        if (dirtyFlagsLocal and 12800L != 0L) {
            TextViewBindingAdapter.setText(indentTimestampText, indentTimestampValue)
        }
        // Only a full rebind (0x2000) applies the press-scale effect and the 10-unit corner
        // radius. These are constants, so later partial rebinds leave them in place.
        if (dirtyFlagsLocal and 8192L != 0L) {
            bindClickScale(savePhotoButton, 0.8f)
            ImageResourceAdapter.setCornerRadius(savePhotoButton, 10.0f)
        }
        if (dirtyFlagsLocal and 12290L != 0L) {
            TextViewBindingAdapter.setText(titleText, specificationNameValue)
        }
        if (dirtyFlagsLocal and 12544L != 0L) {
            // The cover is loaded from imageUrl through loadFileImage, which receives whatever
            // string the viewModel holds, including null.
            ImageBindingAdapters.loadFileImage(coverImage, imageUrlValue)
        }
        if (dirtyFlagsLocal and 12289L != 0L) {
            TextViewBindingAdapter.setText(processingText, processingTextValue)
        }
        if (dirtyFlagsLocal and 12292L != 0L) {
            TextViewBindingAdapter.setText(pixelGText, pixelGTextValue)
        }
        if (dirtyFlagsLocal and 12304L != 0L) {
            TextViewBindingAdapter.setText(pixelText, pixelTextValue)
        }
        if (dirtyFlagsLocal and 13312L != 0L) {
            TextViewBindingAdapter.setText(fileSizeText, fileSizeTextValue)
        }
        if (dirtyFlagsLocal and 12320L != 0L) {
            // The value is true when the user or its status is absent.
            BindingAdapters.setViewVisible(userCard, userStatusInactive)
        }
    }

    /**
     * Opens the delete confirmation built by DeleteDialogBuilder and shows it within the page
     * fragment.
     */
    class DeleteClickListener : View.OnClickListener {
        lateinit var page: WorkPreviewFragment

        override fun onClick(arg0: View) {
            val page = this.page
            layoutDialog(DeleteDialogBuilder(page)).showInFragment(page)
        }
    }

    /**
     * Delegates closing the screen to the page.
     */
    class BackClickListener : View.OnClickListener {
        lateinit var page: WorkPreviewFragment

        override fun onClick(arg0: View) {
            page.finishPage()
        }
    }

    /**
     * When the order's indentStatus is true, exports the photo in three saved stages, each named
     * by a letter prefix and the current time in milliseconds: "G" for the decoded original, "P"
     * for the scaled copy and "D" for the composed poster. Any failed stage stops the chain and
     * shows "export failed". When indentStatus is false, opens the payment sheet instead.
     */
    class SavePhotoClickListener : View.OnClickListener {
        lateinit var page: WorkPreviewFragment

        override fun onClick(arg0: View) {
            val page = this.page
            // indent must be set on the viewModel before this button is clicked, or the !! throws.
            // The same holds for pictorialRecord and specification in the export branch.
            val indent = page.viewModel.indent!!
            if (indent.indentStatus) {
                val pictorialRecord = page.viewModel.pictorialRecord!!
                // decodeFile returns null when the file is missing or cannot be decoded; that
                // counts as a failed save and shows the failure toast.
                val bitmap = BitmapFactory.decodeFile(pictorialRecord.imageUrl)
                // Short-circuiting skips the save when decoding produced no bitmap.
                val success = bitmap != null && ImageSaver.saveBitmap(page.requireContext(), bitmap, "G" + Date().time)
                if (success) {
                    // The scaled copy takes its target dimensions from pictorialRecord's pixel1
                    // and pixel2. The tiling step below takes its column count, row count, angle
                    // and margin from specification.
                    val scaledBitmap = page.viewModel.scaleBitmap(
                        bitmap, page.viewModel.pictorialRecord!!.pixel1, page.viewModel.pictorialRecord!!.pixel2
                    )
                    val scaledSaved = ImageSaver.saveBitmap(page.requireContext(), scaledBitmap, "P" + Date().time)
                    if (scaledSaved) {
                        //拼接
                        val rotateAndTileBitmap = page.viewModel.rotateAndTile(
                            scaledBitmap!!,
                            page.viewModel.specification!!.across,
                            page.viewModel.specification!!.vertical,
                            page.viewModel.specification!!.angle,
                            page.viewModel.specification!!.margin
                        )!!
                        //合成
                        val composePosterBitmap =
                            page.viewModel.composePoster(rotateAndTileBitmap)
                        // Only this final save decides between the success toast, "export
                        // succeeded, view it in the album", and the failure toast.
                        val composePosterBitmapRes =
                            ImageSaver.saveBitmap(page.requireContext(), composePosterBitmap, "D" + Date().time)
                        if (composePosterBitmapRes) {
                            ToastUtil.showToast(page, "导出成功,请在相册查看")
                        } else {
                            ToastUtil.showToast(page, "导出失败!")
                        }
                    } else {
                        ToastUtil.showToast(page, "导出失败!")
                    }

                } else {
                    ToastUtil.showToast(page, "导出失败!")
                }


            } else {
                // Builds a sheet backed by DialogPayBinding with a light 0.2 dim, cancellable by
                // back press or an outside touch. BottomDialogConfigurer then applies the
                // page-specific setup before it is shown.
                val configurer = BottomDialogConfigurer(page)
                val bottomDialog = BindingBottomSheetDialog<DialogPayBinding>()
                // The sheet may take the display's whole height (mode 1 sizes the height by the fraction).
                bottomDialog.heightMode = 1
                bottomDialog.dimAmount = 0.2f
                bottomDialog.heightFraction = 1.0f
                bottomDialog.canceledOnTouchOutside = true
                bottomDialog.cancelable = true
                // The label is also the fragment tag used in show, so each click gets a distinct
                // tag.
                bottomDialog.label = System.currentTimeMillis().toString()
                configurer.invoke(bottomDialog)
                // Only show when the dialog is not already on screen
                val shownDialog = bottomDialog.dialog
                if (shownDialog == null || !shownDialog.isShowing) {
                    // Any exception thrown by show is caught and turned into a string that is then
                    // discarded, so a failed show leaves the screen unchanged without crashing.
                    runCatching {
                        bottomDialog.show(page.childFragmentManager, bottomDialog.label)
                    }.exceptionOrNull()?.toString()
                }
            }
        }
    }

    companion object {

        /**
         * This layout has no included layouts.
         */
        private val sIncludes = null

        /**
         * Maps view ids to binding slots for views found by id rather than by binding tag.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            // Slot 20 is the view passed as an ImageView to the base class constructor.
            sViewsWithIds.put(R.id.multi_map, 20)
        }
    }
}
