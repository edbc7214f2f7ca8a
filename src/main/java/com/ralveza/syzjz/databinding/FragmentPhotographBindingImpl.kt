/*
 * Binds the photograph screen's layout to a PhotographFragment (the page) and a
 * SpecificationViewModel, and wires its buttons to click listeners that act on that fragment.
 * setPage, setViewModel and the two LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under a lock and updates only the
 * views that depend on them. LiveData slot 0 observes countdownSeconds and slot 1 observes
 * pictureTaken. Each listener is cached and reused, and each rebind that touches the page points
 * it at the current fragment.
 */
package com.ralveza.syzjz.databinding

import android.app.Dialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImageResourceAdapter
import com.github.dfqin.grantor.PermissionsUtil
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.adapter.ProvinceAdapter
import com.ralveza.syzjz.data.adapter.bindClickScale
import com.ralveza.syzjz.data.bean.Classify
import com.ralveza.syzjz.module.home_page.photograph.CameraPermissionCallback
import com.ralveza.syzjz.module.home_page.photograph.PhotographFragment
import com.ralveza.syzjz.module.home_page.photograph.SpecificationItemClickListener
import com.ralveza.syzjz.module.home_page.photograph.SpecificationViewModel
import com.ralveza.syzjz.module.home_page.photograph.load.LoadFragment
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import navigation.IntentBuilder
import app.view.BindingAdapters

/**
 * The 2 passed to the base class is the number of observable local fields, matching the two
 * LiveData slots used in executeBindings. Indices 11 to 14 are the id-mapped views listed in
 * sViewsWithIds, and the other indices come from the same bindings array.
 */
class FragmentPhotographBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentPhotographBinding(
    component,
    view,
    2,
    bindings[11] as ImageButton,
    bindings[13] as CameraView,
    bindings[12] as ImageView,
    bindings[14] as ImageView,
    bindings[8] as TextView,
    bindings[3] as TextView
) {
    /**
     * These listeners are created once, on the first bind with a non-null page, and kept so that
     * later rebinds only swap their fragment instead of allocating new ones.
     */
    private var clickPageBackListener: BackClickListener? = null
    private var clickPageOpenDelayedListener: OpenDelayedClickListener? = null
    private var clickPagePickFileListener: PickFileClickListener? = null
    private var clickPageDialogListener: ShowDialogClickListener? = null
    private var clickPageCameraListener: SwitchCameraClickListener? = null
    private var clickPageTakePhotoListener: TakePhotoClickListener? = null

    // bits: 0x1 countdownSeconds, 0x2 pictureTaken, 0x4 page, 0x8 viewModel, 0x10 full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * The fields below are views of the layout with no public field on the base binding, each cast
     * from its slot in the bindings array.
     */
    private val rootFrame: FrameLayout = bindings[0] as FrameLayout
    private val backButton: LinearLayout = bindings[1] as LinearLayout
    private val switchIcon: ImageView = bindings[10] as ImageView
    private val delayedButton: LinearLayout = bindings[2] as LinearLayout
    private val countdownContainer: LinearLayout = bindings[4] as LinearLayout
    private val countdownText: TextView = bindings[5] as TextView
    private val pickFileButton: LinearLayout = bindings[6] as LinearLayout
    private val takePhotoButton: FrameLayout = bindings[7] as FrameLayout
    private val switchCameraButton: LinearLayout = bindings[9] as LinearLayout

    /**
     * The tags are cleared once mapBindings has used them to find the views. setRootTag then
     * attaches this binding to the root view, and invalidateAll schedules the first full bind.
     */
    init {
        rootFrame.tag = null
        backButton.tag = null
        switchIcon.tag = null
        delayedButton.tag = null
        countdownContainer.tag = null
        countdownText.tag = null
        pickFileButton.tag = null
        takePhotoButton.tag = null
        switchCameraButton.tag = null
        shutter.tag = null
        specificationName.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps 15 views, indices 0 to 14, from the inflated tree; the primary constructor reads
     * exactly those indices.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Any set bit counts as pending, including the 0x10 left by invalidateAll before the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigning rather than OR-ing is enough here because 0x10 falls inside every mask tested in
     * executeBindings, so a full rebind refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * The ids 0 and 1 are the slots passed to updateLiveDataRegistration in executeBindings. An
     * unknown id returns false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelODelayedSecondText(`object` as MutableLiveData<Int>?, fieldId)
            1 -> onChangeViewModelORephotograph(`object` as MutableLiveData<Boolean>?, fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all), which is how a LiveData value change arrives, marks
     * the countdown bit; any other field id is ignored.
     */
    private fun onChangeViewModelODelayedSecondText(
        ViewModelODelayedSecondText: MutableLiveData<Int>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    /**
     * Same pattern as the countdown callback, but it marks bit 0x2, which drives the switch icon
     * and the pick-file visibility.
     */
    private fun onChangeViewModelORephotograph(
        ViewModelORephotograph: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than page and viewModel returns false, meaning the variable was not
        // accepted.
        if (BR.page == variableId) {
            setPage(variable as PhotographFragment?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as SpecificationViewModel?)
        }
        return true
    }

    /**
     * Bit 0x4 only affects the listener blocks, so a new page rebinds clicks without re-reading
     * any view-model values.
     */
    override fun setPage(Page: PhotographFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 falls inside the 0x19, 0x18 and 0x1A masks, so a new view model refreshes the
     * countdown, the specification name and the picture-dependent views together.
     */
    override fun setViewModel(ViewModel: SpecificationViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed in one locked step, so a change that arrives during this pass
     * sets fresh bits and schedules another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val page: PhotographFragment? = mPage
        val viewModel: SpecificationViewModel? = mViewModel
        var takePhotoListener: TakePhotoClickListener? = null
        var backListener: BackClickListener? = null
        var openDelayedListener: OpenDelayedClickListener? = null
        var dialogListener: ShowDialogClickListener? = null
        var cameraListener: SwitchCameraClickListener? = null
        var pickFileListener: PickFileClickListener? = null
        // 0x14 means page changed or full rebind. With a null page every listener stays null, and
        // the bindClick calls below receive null.
        if ((dirtyFlags and 0x14L) != 0L && page != null) {
            takePhotoListener = clickPageTakePhotoListener
                ?: TakePhotoClickListener().also { clickPageTakePhotoListener = it }
            takePhotoListener.fragment = page
            backListener = clickPageBackListener
                ?: BackClickListener().also { clickPageBackListener = it }
            backListener.fragment = page
            openDelayedListener = clickPageOpenDelayedListener
                ?: OpenDelayedClickListener().also { clickPageOpenDelayedListener = it }
            openDelayedListener.fragment = page
            dialogListener = clickPageDialogListener
                ?: ShowDialogClickListener().also { clickPageDialogListener = it }
            dialogListener.fragment = page
            cameraListener = clickPageCameraListener
                ?: SwitchCameraClickListener().also { clickPageCameraListener = it }
            cameraListener.fragment = page
            pickFileListener = clickPagePickFileListener
                ?: PickFileClickListener().also { clickPagePickFileListener = it }
            pickFileListener.fragment = page
        }
        // These defaults stand when the view model is null: zero seconds, inactive countdown, no
        // name, pick-file hidden and icon resource 0.
        var countdownSeconds = 0
        var countdownActive = false
        var viewModelSpecificationName: String? = null
        var pickFileVisible = false
        var switchIconRes = 0
        // 0x1B covers countdownSeconds, pictureTaken, viewModel and full rebind, the only
        // inputs read in this block.
        if ((dirtyFlags and 0x1BL) != 0L) {
            // updateLiveDataRegistration moves the slot 0 observer to the current view model's
            // LiveData, and safeUnbox turns a null value into 0.
            if ((dirtyFlags and 0x19L) != 0L) {
                val countdownSecondsData = viewModel?.countdownSeconds
                updateLiveDataRegistration(0, countdownSecondsData)
                countdownSeconds = ViewDataBinding.safeUnbox(countdownSecondsData?.value)
                countdownActive = countdownSeconds > 0
                // The 0x40 or 0x20 bit records which branch was taken, so the visibility step
                // below runs only when the count is positive.
                dirtyFlags = dirtyFlags or (if (countdownActive) 0x40L else 0x20L)
            }
            // specificationName is a plain property read, not observed, so a change to it shows
            // only after a new view model is set or after a full rebind.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                viewModelSpecificationName = viewModel.specificationName
            }
            // With a picture held the icon becomes ic_switch_yes and the pick-file button hides. A
            // null pictureTaken unboxes to false, giving the camera icon and a visible pick-file
            // button.
            if ((dirtyFlags and 0x1AL) != 0L) {
                val pictureTakenData = viewModel?.pictureTaken
                updateLiveDataRegistration(1, pictureTakenData)
                val hasPicture = ViewDataBinding.safeUnbox(pictureTakenData?.value)
                dirtyFlags = dirtyFlags or (if (hasPicture) 0x100L else 0x80L)
                switchIconRes = if (hasPicture) R.drawable.ic_switch_yes else R.drawable.ic_switch_camera
                pickFileVisible = ViewDataBinding.safeUnbox(!hasPicture)
            }
        }
        // the countdown is visible only while 0 < seconds < 6
        var countdownVisible = false
        // Tracing a count of 6: it is active, but 6 < 6 fails, so the container hides. A count of
        // 3 shows it, and a count of 0 never reaches this step.
        if ((dirtyFlags and 0x40L) != 0L) {
            countdownVisible = countdownSeconds < 6
            dirtyFlags = dirtyFlags or (if (countdownVisible) 0x400L else 0x200L)
        }
        // This uses the same mask as the countdown read, so countdownSeconds and countdownActive
        // hold real values whenever the countdown block below runs.
        val countdownChanged = (dirtyFlags and 0x19L) != 0L
        if (!countdownChanged || !countdownActive) {
            countdownVisible = false
        }
        // Click scaling depends on neither variable, so it is applied only on a full rebind, with
        // the same 0.8f argument for all five buttons.
        if ((dirtyFlags and 0x10L) != 0L) {
            bindClickScale(backButton, 0.8f)
            bindClickScale(delayedButton, 0.8f)
            bindClickScale(pickFileButton, 0.8f)
            bindClickScale(takePhotoButton, 0.8f)
            bindClickScale(switchCameraButton, 0.8f)
        }
        // The shutter and takePhotoButton share one TakePhotoClickListener. delayedButton is the
        // only one passed 0 instead of null as the third argument.
        if ((dirtyFlags and 0x14L) != 0L) {
            ImageResourceAdapter.bindClick(backButton, backListener, null)
            ImageResourceAdapter.bindClick(delayedButton, openDelayedListener, 0)
            ImageResourceAdapter.bindClick(pickFileButton, pickFileListener, null)
            ImageResourceAdapter.bindClick(takePhotoButton, takePhotoListener, null)
            ImageResourceAdapter.bindClick(switchCameraButton, cameraListener, null)
            ImageResourceAdapter.bindClick(shutter, takePhotoListener, null)
            ImageResourceAdapter.bindClick(specificationName, dialogListener, null)
        }
        // switchIconRes and pickFileVisible are only computed under the same 0x1A mask, so they
        // are never applied with their defaults from a skipped read.
        if ((dirtyFlags and 0x1AL) != 0L) {
            switchIcon.setBackgroundResource(switchIconRes)
            BindingAdapters.setViewVisible(pickFileButton, pickFileVisible)
        }
        // This runs on every countdown change, including to 0. Each time it restarts a 1000 ms
        // animation that scales the text from 1.0 to 1.5 about its centre and fades it from 1.0 to
        // 0.2. Because of fillAfter, the faded end state holds until the next clearAnimation.
        if (countdownChanged) {
            BindingAdapters.setViewVisible(countdownContainer, countdownVisible)
            countdownText.text = countdownSeconds.toString()
            countdownText.clearAnimation()
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(
                ScaleAnimation(
                    1.0f, 1.5f, 1.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
            )
            animationSet.addAnimation(AlphaAnimation(1.0f, 0.2f))
            animationSet.duration = 1000L
            animationSet.fillAfter = true
            countdownText.startAnimation(animationSet)
        }
        // This mask matches the one that read the name, so a null name from a null view model is
        // written only when the view model or a full rebind is pending.
        if ((dirtyFlags and 0x18L) != 0L) {
            TextViewBindingAdapter.setText(
                specificationName, viewModelSpecificationName
            )
        }
    }

    /**
     * Opens the system picker for any image type with request code 0, so the result comes back
     * through the fragment's activity-result callback. The fragment must have been assigned by
     * executeBindings before a click, because the !! throws on null.
     */
    class PickFileClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            fragment.startActivityForResult(intent, 0)
        }
    }

    /**
     * This listener has two roles, chosen by pictureTaken. Only a value of exactly false flips the
     * camera; true or null takes the else branch, which sends the held picture on to LoadFragment.
     */
    class SwitchCameraClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            if (fragment.getViewModel().pictureTaken.value == false) {
                // The camera is flipped only while no picture is held. backFacing ends up true
                // after switching to the back camera and false after switching to the front.
                when (fragment.cameraView!!.facing) {
                    Facing.FRONT -> {
                        fragment.cameraView!!.facing = Facing.BACK
                        fragment.getViewModel().backFacing.value = true
                    }
                    Facing.BACK -> {
                        fragment.cameraView!!.facing = Facing.FRONT
                        fragment.getViewModel().backFacing.value = false
                    }
                    else -> Unit
                }
            } else {
                // The two branches differ only in the extra timestamp entry, which is added only
                // when the front camera is active.
                if (fragment.cameraView!!.facing == Facing.FRONT) {
                    val resultIntent = fragment.resultIntent
                    val specificationNameValue =
                        fragment.getViewModel().specificationNameData.value.toString()
                    val builder = IntentBuilder(fragment)
                    builder.put("img_data", resultIntent)
                    builder.put("specification_name", specificationNameValue)
                    builder.put("timestamp", 4326L)
                    builder.start(LoadFragment::class.java)
                    // Passing 0 for both animations starts LoadFragment without a transition.
                    fragment.activity?.overridePendingTransition(0, 0)
                } else {
                    val resultIntent = fragment.resultIntent
                    val specificationNameValue =
                        fragment.getViewModel().specificationNameData.value.toString()
                    val builder = IntentBuilder(fragment)
                    builder.put("img_data", resultIntent)
                    builder.put("specification_name", specificationNameValue)
                    builder.start(LoadFragment::class.java)
                    fragment.activity?.overridePendingTransition(0, 0)
                }
                // Resetting pictureTaken to false reaches slot 1, so the next bind restores the
                // camera icon and shows the pick-file button again.
                fragment.getBinding().shutter.setText("")
                fragment.getBinding().picPreview.setVisibility(View.GONE)
                fragment.getViewModel().pictureTaken.value = false
            }
        }
    }

    /**
     * Shows a dialog listing every stored specification. The dialog is shown before its window is
     * configured, and the content, gravity, size and background are then set on that live window.
     */
    class ShowDialogClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            val dialog = Dialog(view.context)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
            val window = dialog.window!!
            val contentView = window.layoutInflater.inflate(R.layout.payment_dialog_province_type, null)
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_all_province)
            recyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
            val database: SpecificationDatabase? = fragment.getViewModel().database
            val dao = database?.specificationDao()
            // Both !! operators throw if the view model has no database or if getAll returns null.
            val specifications = dao!!.getAll()!!
            // Each row formats its sizes as text; for example processing1 = 25 and processing2 =
            // 35 give "25mm*35mm", and the pixel values are formatted the same way with "px".
            val classifyList = specifications.map {
                Classify(
                    it.specificationName,
                    "${it.processing1}mm*${it.processing2}mm",
                    "${it.pixel1}px*${it.pixel2}px"
                )
            }
            val adapter = ProvinceAdapter(classifyList)
            recyclerView.adapter = adapter
            // The item listener receives the same list the adapter shows, plus the dialog, so
            // clicked positions line up with the displayed rows.
            adapter.setOnItemClickListener(SpecificationItemClickListener(fragment, classifyList, dialog))
            window.setContentView(contentView)
            window.setGravity(Gravity.TOP or Gravity.END)
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.decorView.background = view.context.getDrawable(R.drawable.rectangle_lucency)
            // Padding is given in raw pixels, 30 on each side, and is not scaled for screen
            // density.
            window.decorView.setPadding(30, 30, 30, 30)
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    /**
     * Toggles the self-timer, then shows the matching icon by building a drawable name from the
     * new timer value.
     */
    class OpenDelayedClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            val timerSeconds: Int? = fragment.getViewModel().timerSeconds.value
            // toggles the self-timer between 6 seconds and off
            if (timerSeconds == null || timerSeconds != 6) {
                fragment.getViewModel().timerSeconds.value = 6
                // countdownSeconds is set only when the timer is turned on, and turning it off
                // leaves that value as it was.
                fragment.getViewModel().countdownSeconds.value =
                    fragment.getViewModel().timerSeconds.value
            } else {
                fragment.getViewModel().timerSeconds.value = 0
            }
            val delayed = fragment.getBinding().delayed
            val context = fragment.requireContext()
            // After the toggle the name is "ic_delayed_6" or "ic_delayed_0". A null value would
            // give "ic_delayed_null", and getIdentifier returns 0 for a name it cannot find.
            val delayedId = "ic_delayed_" + fragment.getViewModel().timerSeconds.value.toString()
            val resources = context.resources
            delayed.setBackgroundResource(resources.getIdentifier(delayedId, "drawable", "com.ralveza.syzjz"))
        }
    }

    /**
     * All back navigation is left to the fragment's navigateBack.
     */
    class BackClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            fragment.navigateBack()
        }
    }

    /**
     * Checks the fragment's storage permissions first. With no permission it only asks for it, and
     * CameraPermissionCallback handles the answer.
     */
    class TakePhotoClickListener : View.OnClickListener {
        public var fragment: PhotographFragment? = null

        override fun onClick(view: View) {
            val fragment = this.fragment!!
            val context = fragment.requireContext()
            val permissions = fragment.storagePermissions
            if (PermissionsUtil.hasPermission(context, *permissions)) {
                // Only exactly false starts a shot; true or null takes the discard branch, which
                // clears the shutter text, hides the preview and sets pictureTaken to false.
                if (fragment.getViewModel().pictureTaken.value == false) {
                    val timerSeconds: Int? = fragment.getViewModel().timerSeconds.value
                    // shotPending is raised for every count except 1, including a null count.
                    if (timerSeconds == null || timerSeconds != 1) {
                        fragment.getViewModel().shotPending.value = true
                    }
                    // Copying the timer into countdownSeconds makes the binding show the count;
                    // for example, a timer of 6 with the view model bound gives a count of 6,
                    // which stays hidden because it is not below 6. Message 1 is then posted to
                    // the fragment's countdownHandler after 500 ms.
                    fragment.getViewModel().countdownSeconds.value =
                        fragment.getViewModel().timerSeconds.value
                    fragment.countdownHandler.sendEmptyMessageDelayed(1, 500L)
                } else {
                    fragment.getBinding().shutter.setText("")
                    fragment.getBinding().picPreview.setVisibility(View.GONE)
                    fragment.getViewModel().pictureTaken.value = false
                }
            } else {
                // 如果没有权限则向用户询问权限
                PermissionsUtil.requestPermission(
                    fragment.requireContext(),
                    CameraPermissionCallback(fragment),
                    *permissions
                )
            }
        }
    }

    /**
     * sViewsWithIds maps four view ids to binding indices 11 to 14, the same slots the constructor
     * casts to the base class's views. A null sIncludes means the layout has no included bindings.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.accelerate_quit, 11)
            sViewsWithIds.put(R.id.delayed, 12)
            sViewsWithIds.put(R.id.camera, 13)
            sViewsWithIds.put(R.id.pic_preview, 14)
        }
    }
}
