package com.fenrovex.xxzc.newcode.longshortrent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrovex.xxzc.adapter.BaseListAdapter
import com.fenrovex.xxzc.bean.longshortrent.ReplaceLog
import com.fenrovex.xxzc.binding.ItemReplaceCarLogBinding
import i.a.a.a.j

/**
 * The list may be null. It is handed to BaseListAdapter unchanged.
 */
class ReplaceLogAdapter(val list: MutableList<ReplaceLog>?)
    : BaseListAdapter<ReplaceLog>(list) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemReplaceCarLogBinding.inflate(LayoutInflater.from(parent.context),
                                                       parent,
                                                       false)
        return ReplaceLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReplaceLogViewHolder) {
            // A null list passes null to bind, which then returns at once.
            holder.bind(list?.get(position))
        }
    }

    class ReplaceLogViewHolder(val binding: ItemReplaceCarLogBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(log: ReplaceLog?) {
            // A null entry returns early, so none of the row's text views are set.
            log ?: return
            with (binding) {
                tvReplaceTime.text = j.b("yyyy-MM-dd HH:mm:ss", log.time)
                tvPlateBeforeReplace.text = log.licenseBefore
                tvPlateAfterReplace.text = log.licenseAfter
                tvOperator.text = log.operator
            }
        }
    }
}
