/*
 * Shows a list of CarDetail entries as selectable rows. The adapter inflates one row binding per
 * holder and hands the item at the bound position to that holder. The holder fills in the plate,
 * return date and model text, and keeps the selection flag on the item itself.
 */
package com.fenrovex.xxzc.newcode.longshortrent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrovex.rental.R
import com.fenrovex.xxzc.adapter.BaseListAdapter
import com.fenrovex.xxzc.bean.longshortrent.CarDetail
import com.fenrovex.xxzc.binding.ItemRenewalCarItemBinding
import com.fenrovex.common.lib.util.DateUtils

/**
 * The same list is passed to BaseListAdapter, and rows index into it directly, so bound positions
 * must stay within its range.
 */
class CarDetailAdapter(val list: List<CarDetail>)
    : BaseListAdapter<CarDetail>(list) {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRenewalCarItemBinding.inflate(LayoutInflater.from(parent.context),
                                                        parent, false)
        return CarDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type created by the base class are left unbound here.
        if (holder is CarDetailViewHolder) {
            holder.bind(list[position])
        }
    }

    override fun getEmptyText(): String = "暂无可续租车辆"

    class CarDetailViewHolder(val binding: ItemRenewalCarItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(carDetail: CarDetail) {
            binding.apply {
                tvPlate.text = carDetail.plate
                // Only the date part of predictReturnTime2 is shown, in yyyy-MM-dd form.
                tvPredictReturnTime.text = DateUtils.formatTimestampString("yyyy-MM-dd", carDetail.predictReturnTime2)
                // For example, model X with xiang 3 and zuo 5 gives "X | 3厢5座".
                tvCarType.text = "${carDetail.model} | ${carDetail.xiang}厢${carDetail.zuo}座"
                // The image is set on every bind, so a recycled row never keeps the previous
                // item's checkbox image.
                ivCheckbox.setImageResource(
                        if (carDetail.isChecked)
                            R.drawable.checkbox_checked
                        else
                            R.drawable.checkbox_uncheck)
                // Tapping the row toggles the selection and updates the checkbox image
                root.setOnClickListener {
                    // The flag lives on the CarDetail object in the list, so whoever holds the
                    // list reads the selection from it. The listener is replaced on each bind, so
                    // it toggles the item currently shown.
                    carDetail.isChecked = !carDetail.isChecked
                    ivCheckbox.setImageResource(
                            if (carDetail.isChecked)
                                R.drawable.checkbox_checked
                            else
                                R.drawable.checkbox_uncheck)
                }
            }
        }
    }
}
