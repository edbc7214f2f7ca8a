// Maker's common library (missing class): the feedback page: the user writes a note and sends it.
// The maker's server is not reached: a sent note is kept on this device (shared preferences
// "feedback"), and the page closes.
package com.welsalia.common.module.mine.feedback

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.welsalia.base.widget.TopBar
import toast.ToastUtil

class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val bar = TopBar(context)
        bar.setTitle("意见反馈")
        val note = EditText(context).apply {
            gravity = Gravity.TOP or Gravity.START
            minLines = 5
        }
        val send = Button(context).apply {
            text = "提交"
            setOnClickListener { send(note.text.toString()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(note, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(send, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun send(text: String) {
        if (text.isBlank()) {
            ToastUtil.show(this, "请输入反馈内容")
            return
        }
        requireContext().getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
            .putString(System.currentTimeMillis().toString(), text)
            .apply()
        ToastUtil.show(this, "提交成功")
        activity?.finish()
    }
}
