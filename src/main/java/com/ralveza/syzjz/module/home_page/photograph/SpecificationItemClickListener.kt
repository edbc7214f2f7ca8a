/*
 * Reacts to a pick in a ProvinceAdapter list shown inside a dialog. It writes the chosen Classify
 * to the fragment's label and view model, then closes the dialog.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.app.Dialog
import com.ralveza.syzjz.data.adapter.ProvinceAdapter
import com.ralveza.syzjz.data.bean.Classify

class SpecificationItemClickListener(
    private val fragment: PhotographFragment,
    private val classifies: List<Classify>,
    private val dialog: Dialog,
) : ProvinceAdapter.OnItemClickListener {

    /**
     * position must be a valid index into classifies, or this throws.
     */
    override fun onItemClick(position: Int) {
        // For example, title "A" with processing "B" shows as "A B".
        fragment.binding.specificationName.text = "${classifies[position].title} ${classifies[position].processing}"
        // Only the title is stored in the view model; processing appears just in the label.
        fragment.viewModel.specificationNameData.value = classifies[position].title

        // cancel() dismisses the dialog and also fires any OnCancelListener set on it.
        dialog.cancel()
    }
}
