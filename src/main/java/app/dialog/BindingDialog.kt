package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.Delegates

/**
 * setLayoutId must be called before the view is created, or reading layoutId throws. It is kept in
 * the saved state, so a dialog that the system recreates inflates the same layout.
 */
class BindingDialog<T : ViewDataBinding> : BaseDialog() {
    @set:JvmName("putLayoutId") private var layoutId: Int by Delegates.notNull()
    lateinit var binding: T
    var onBound: ((T, Dialog?) -> Unit)? = null

    /**
     * Sets the layout inflated through data binding.
     * @param layoutId the layout id
     */
    fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.let { layoutId = it.getInt("layoutId") }
        // Not attached to the container here; the dialog window adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base viewInitializer, so the binding sees any view changes it made.
        onBound?.invoke(binding, dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layoutId", layoutId)
    }
}
