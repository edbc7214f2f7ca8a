package ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.Delegates

class BindingBottomSheetDialog<T : ViewDataBinding> : BaseBottomSheetDialog() {
    /**
     * Reading layoutId before it is assigned throws IllegalStateException.
     */
    val layoutIdDelegate = Delegates.notNull<Int>()

    var layoutId: Int by layoutIdDelegate
    lateinit var binding: T

    var onBindingReady: ((T, Dialog?) -> Unit)? = null

    @CallSuper
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // layoutId must be set before the view is created (a recreated sheet takes it back from its
        // saved state); binding is only usable from this point on.
        savedInstanceState?.let { layoutId = it.getInt("layoutId") }
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class applies its dialog settings, so the callback sees them already
        // in place.
        onBindingReady?.invoke(binding, dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layoutId", layoutId)
    }

}
