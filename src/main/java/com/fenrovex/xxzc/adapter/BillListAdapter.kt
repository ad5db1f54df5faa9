/*
 * Shows a bill list in a RecyclerView: position 0 is a header row bound from a BillTotal, and
 * later positions are BillItem rows. When data holds only the header, the adapter reports two
 * rows, and the second shows an empty-state image and message instead of reading data. Rows are
 * bound by view-holder type. Each BillItem row passes taps to the listener registered through
 * setOnItemClickListener.
 */
package com.fenrovex.xxzc.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrovex.rental.R
import com.fenrovex.xxzc.bean.longshortrent.BillItem
import com.fenrovex.xxzc.bean.longshortrent.BillTotal
import com.fenrovex.xxzc.binding.BillListBinding
import com.fenrovex.xxzc.binding.HeaderBillListBinding
import com.fenrovex.xxzc.binding.NoInfoWithoutBgBinding

class BillListAdapter(
    val data: MutableList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is handed to each BillItemViewHolder when it is created, so it must be set before rows
     * are first created; holders already made keep the earlier value, possibly null.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Position 0 is always the header; when data has size 1, position 1 becomes the empty row,
     * e.g. data [total] gives types HEADER, EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> HEADER
            data.size == 1 -> EMPTY
            else -> CONTENT
        }
    }

    // With only the header present, one extra row shows the empty state
    override fun getItemCount(): Int {
        return if (data.size == 1) {
            2
        } else {
            data.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder checks come before any data lookup because the empty row sits at position 1 while
        // data has only one element, so reading data there would throw.
        when {
            holder is NoInfoViewHolder -> {
                holder.bind()
            }
            holder is BillTotalViewHolder -> {
                val model = data[position]
                // A model whose type does not match the holder is skipped, leaving the row with
                // whatever it showed before.
                if (model is BillTotal) {
                    holder.bind(model)
                }
            }
            holder is BillItemViewHolder -> {
                val model = data[position]
                if (model is BillItem) {
                    holder.bind(model)
                }
            }
            data[position] is BillItem -> {
                data[position].also {
                    val item = it as BillItem
                    (holder as BillItemViewHolder).bind(item)
                }
            }
            data[position] is BillTotal -> {
                data[position].also {
                    val item = it as BillTotal
                    (holder as BillTotalViewHolder).bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> BillTotalViewHolder(HeaderBillListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            EMPTY -> NoInfoViewHolder(NoInfoWithoutBgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            else -> {
                BillItemViewHolder(
                    BillListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), listener
                )
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onBillItemClick(item: BillItem)
    }

    class BillItemViewHolder(
        private val binding: BillListBinding,
        val listener: OnItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillItem) {
            binding.tvBillMonth.text = item.time
            binding.tvCarPlate.text = item.carPlate
            binding.tvCarModel.text = item.carModel
            // The amount is shown as its raw string with the yuan sign appended, with no number
            // formatting.
            binding.tvTotalCost.text = item.totalCost + "元"
            binding.tvPayStatus.text = item.payStatusDesc
            // Only payStatus "1" gets the green badge; any other value gets the blue one.
            binding.tvPayStatus.setBackgroundResource(
                if (item.payStatus == "1") R.drawable.shape_rec_green_left_radius
                else R.drawable.shape_rec_blue_left_radius
            )

            // The click handler is reset on every bind so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                listener?.onBillItemClick(item)
            }
        }
    }

    class BillTotalViewHolder(private val binding: HeaderBillListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillTotal) {
            val context = binding.root.context
            with(binding) {
                tvTotalDeposit.text = context.getString(R.string.some_yuan, item.totalDeposit)
                tvPaidDeposit.text = context.getString(R.string.some_yuan, item.paidDeposit)
                tvTotalCharge.text = context.getString(R.string.some_yuan, item.totalCharge)
                tvPaidCharge.text = context.getString(R.string.some_yuan, item.paidCharge)
                tvNeedToPayCharge.text = context.getString(R.string.some_yuan, item.needPayCharge)
            }
        }
    }

    class NoInfoViewHolder(private val binding: NoInfoWithoutBgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val context = binding.root.context
            // The placeholder image is loaded through Glide into the empty-state view on every
            // bind.
            Glide.with(context).load(R.drawable.ic_no_order_data).into(binding.image)
            binding.desc.text = context.getString(R.string.bill_list_show_condition_desc)
        }
    }

    /**
     * These are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder; any code other than HEADER or EMPTY creates a bill row.
     */
    companion object {
        const val CONTENT = 2
        const val EMPTY = 3
        const val HEADER = 1
    }
}
