/*
 * Binds one text condition log entry to its row views, hiding the type row completely when the
 * entry has no type.
 */
package com.fenrovex.xxzc.newcode.carconditionlog

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrovex.xxzc.binding.ConditionTextBinding

class TextConditionHolder(private val itemBinding: ConditionTextBinding) : RecyclerView.ViewHolder(itemBinding.getRoot()) {

    fun bindView(item: TextCondition) {
        // isEmpty is true for both null and "", so either case takes the GONE branch and frees the
        // row's space instead of leaving a blank gap.
        if (!TextUtils.isEmpty(item.type)) {
            itemBinding.llType.setVisibility(View.VISIBLE)
            itemBinding.type.setText(item.type)
        } else {
            itemBinding.llType.setVisibility(View.GONE)
        }
        itemBinding.desc.setText(item.desc)
        itemBinding.time.setText(item.time)
    }
}
