/*
 * Lists ReplaceLog entries, each row showing when a replacement happened, the plates before and
 * after, and the operator. The list may be null, in which case binding finds no item and the row's
 * views are left as they are.
 */
package com.fenrovex.xxzc.newcode.longshortrent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrovex.xxzc.adapter.BaseListAdapter
import com.fenrovex.xxzc.bean.longshortrent.ReplaceLog
import com.fenrovex.xxzc.binding.ReplaceCarLogItemBinding
import com.fenrovex.common.lib.util.DateUtils

class ReplaceLogAdapter(val list: MutableList<ReplaceLog>?)
    : BaseListAdapter<ReplaceLog>(list) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ReplaceCarLogItemBinding.inflate(LayoutInflater.from(parent.context),
                                                       parent,
                                                       false)
        return ReplaceLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReplaceLogViewHolder) {
            // With a null list, ?.get yields null rather than indexing, and bind then returns at
            // once.
            holder.bind(list?.get(position))
        }
    }

    class ReplaceLogViewHolder(val binding: ReplaceCarLogItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(log: ReplaceLog?) {
            // Returning early leaves a recycled row showing the texts of whatever item it last
            // held.
            log ?: return
            with (binding) {
                replaceTime.text = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", log.time)
                plateBeforeReplace.text = log.licenseBefore
                plateAfterReplace.text = log.licenseAfter
                this.operator.text = log.operator
            }
        }
    }
}
