/*
 * Lists RenewalLog entries, one row per entry. The adapter creates a holder for each row and
 * passes it the item at that position. The holder writes the renewal time, a length text and a
 * date range into the row.
 */
package com.fenrovex.xxzc.newcode.longshortrent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrovex.rental.R
import com.fenrovex.xxzc.adapter.BaseListAdapter
import com.fenrovex.xxzc.bean.longshortrent.RenewalLog
import com.fenrovex.xxzc.binding.RenewalLogBinding2
import com.fenrovex.common.lib.util.DateUtils

class RenewalLogAdapter(val list: List<RenewalLog>)
    : BaseListAdapter<RenewalLog>(list) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RenewalLogBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RenewalLogViewHolder(binding)
    }

    /**
     * Only RenewalLogViewHolder rows are filled; other holder types from the base class are
     * skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RenewalLogViewHolder) {
            holder.bind(list[position])
        }
    }

    class RenewalLogViewHolder(val binding: RenewalLogBinding2)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(log: RenewalLog) {
            val context = binding.root.context
            with (binding) {
                tvRenewalTime.text = DateUtils.formatTimestampString("yyyy-MM-dd HH:mm:ss", log.time)
                // The month_count resource is a format string that takes length as its argument.
                tvRenewalLength.text = context.getString(R.string.month_count, log.length)
                // Start and end are shown as dates without a time, unlike the renewal time above,
                // which keeps hours down to seconds.
                tvRenewalDuration.text = context.getString(R.string.from_year_to_year,
                            DateUtils.formatTimestampString("yyyy-MM-dd", log.start),
                            DateUtils.formatTimestampString("yyyy-MM-dd", log.end))
            }
        }
    }
}
