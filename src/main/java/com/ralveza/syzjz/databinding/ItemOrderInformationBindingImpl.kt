/*
 * Binds an OrderInformation to a card. The card shows the order time as a formatted date, a pair
 * of status views, the file size, an image and several text fields, and it sends clicks from three
 * LinearLayouts to one listener. setOnItemClickListener sets bit 1 in mDirtyFlags, setViewModel
 * sets bit 2 and invalidateAll sets bit 4, and each then asks for a rebind. executeBindings takes
 * and clears the flags under the lock. It rewires clicks when mask 5 matches and refreshes content
 * when mask 6 matches, so a change to only the listener leaves the text untouched, and a change to
 * only the view model leaves the clicks alone.
 */
package com.ralveza.syzjz.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.image.ImageBindingAdapters
import app.view.BindingAdapters
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.data.bean.OrderInformation
import com.zyp.cardview.YcCardView
import java.text.SimpleDateFormat
import java.util.Date
import adapter.ImageResourceAdapter

class ItemOrderInformationBindingImpl : ItemOrderInformationBinding {
    
    /**
     * -1 sets every bit, so the first pass runs both the click and content branches.
     */
    private var mDirtyFlags: Long = -1L
    
    private val mboundView0: YcCardView
    private val mboundView1: TextView
    private val mboundView10: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView5: ImageView
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView8: TextView
    private val mboundView9: TextView
    
    /**
     * mapBindings fills 13 slots. Slots 4, 11 and 12 are the three LinearLayouts handed to the
     * parent constructor, and this class keeps the rest as fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))
    
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0
        , bindings[4] as LinearLayout
        , bindings[12] as LinearLayout
        , bindings[11] as LinearLayout
    ) {
        
        // These three layouts come from the parent constructor, so they exist before their tags
        // are cleared.
        backgroundClick.setTag(null)
        btnDelete.setTag(null)
        btnEdit.setTag(null)
        mboundView0 = bindings[0] as YcCardView
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as TextView
        mboundView10.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as OrderInformation?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    
    override fun setOnItemClickListener(OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
        synchronized(this) {
            // Bit 1 alone matches only mask 5, so a new listener rebinds just the clicks.
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.onItemClickListener)
        super.requestRebind()
    }
    
    override fun setViewModel(ViewModel: OrderInformation?) {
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
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val onItemClickListener = mOnItemClickListener
        val viewModel = mViewModel
        // These defaults remain when the view model is null: no text, no image URL, status false
        // and timestamp 0.
        var viewModelIndentStatus: Boolean? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIndentTimestamp: Long = 0L
        var viewModelFileSizeToString: String? = null
        var indentStatus: Boolean = false
        var viewModelProcessing: String? = null
        var viewModelImageUrl: String? = null
        var notIndentStatus = false
        var viewModelFileSize: Int? = null
        var viewModelIndentTimestamp: Long? = null
        var viewModelPixel: String? = null
        var viewModelSizeName: String? = null
        var viewModelBackgroundColor: String? = null
        if ((dirtyFlags and 0x6) != 0L) {
            if (viewModel != null) {
                viewModelPixel = viewModel.pixel
                viewModelSizeName = viewModel.sizeName
                viewModelProcessing = viewModel.processing
                viewModelImageUrl = viewModel.imageUrl
                viewModelIndentStatus = viewModel.indentStatus
                viewModelFileSize = viewModel.fileSize
                viewModelIndentTimestamp = viewModel.indentTimestamp
                viewModelBackgroundColor = viewModel.backgroundColor
            }
            // safeUnbox turns a null Boolean into false and a null Long into 0, so a missing
            // timestamp formats as the epoch and a missing status counts as false.
            indentStatus =
                ViewDataBinding.safeUnbox(viewModelIndentStatus)
            androidxDatabindingViewDataBindingSafeUnboxViewModelIndentTimestamp =
                ViewDataBinding.safeUnbox(viewModelIndentTimestamp)
            // A null fileSize leaves the text null. A value of 2048 becomes "2048" with no unit
            // added.
            viewModelFileSizeToString = viewModelFileSize?.toString()
            // notIndentStatus is the inverse of indentStatus. If indentStatus is null, mboundView2
            // gets false and mboundView3 gets true.
            notIndentStatus =
                ViewDataBinding.safeUnbox(!indentStatus)
        }
        if ((dirtyFlags and 0x5) != 0L) {
            // Mask 5 matches bit 1 or bit 4, so all three layouts are rebound to the same listener
            // on a listener change or a full rebind.
            ImageResourceAdapter.bindClick(backgroundClick, onItemClickListener, null)
            ImageResourceAdapter.bindClick(btnDelete, onItemClickListener, null)
            ImageResourceAdapter.bindClick(btnEdit, onItemClickListener, null)
        }
        if ((dirtyFlags and 0x6) != 0L) {
            val date = Date(androidxDatabindingViewDataBindingSafeUnboxViewModelIndentTimestamp)
            // A new SimpleDateFormat is built on each pass and uses the device's default locale
            // and time zone, so the same timestamp can read differently on other devices.
            mboundView1.text = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5HH:mm").format(date)
            TextViewBindingAdapter.setText(mboundView10, viewModelFileSizeToString)
            BindingAdapters.setViewVisible(mboundView2, indentStatus)
            BindingAdapters.setViewVisible(mboundView3, notIndentStatus)
            // The URL is handed on unchanged, and loadFileImage is responsible for handling a null
            // URL.
            ImageBindingAdapters.loadFileImage(mboundView5, viewModelImageUrl)
            TextViewBindingAdapter.setText(mboundView6, viewModelSizeName)
            TextViewBindingAdapter.setText(mboundView7, viewModelProcessing)
            TextViewBindingAdapter.setText(mboundView8, viewModelPixel)
            // backgroundColor is shown as raw text, not applied as a color.
            TextViewBindingAdapter.setText(mboundView9, viewModelBackgroundColor)
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds:  SparseIntArray? = null
    }
}
