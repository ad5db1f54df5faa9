/*
 * Shows the vehicle condition recorded at pickup or at return for a rental contract. onCreate
 * reads the mode from the intent, sets up the toolbar and photo grid, and then requests the
 * condition through LongShortApi. A successful response fills the text fields and the photo list.
 * In return mode, a response with no data switches the screen to an empty-state panel instead. The
 * companion's start method writes the same intent extras that this activity reads.
 */
package com.fenrovex.xxzc.newcode.longshortrent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenrovex.rental.BaseActivity
import com.fenrovex.xxzc.activity.PhotoViewActivity
import com.fenrovex.xxzc.adapter.SpacingItemDecoration
import com.fenrovex.xxzc.bean.longshortrent.CarCondition
import com.fenrovex.xxzc.view.ToastUtils
import com.fenrovex.xxzc.api2.LongShortApi
import com.fenrovex.xxzc.binding.LongrentCarConditionBinding
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.common.lib.util.DateUtils

class LongrentCarConditionActivity : BaseActivity() {

    // 1 取车车况, 2 还车车况
    private var which: Int = 1
    /**
     * This list instance is handed to the adapter and the photo viewer. It is refilled in place so
     * the adapter's reference stays valid across reloads.
     */
    private val conditionImgs = arrayListOf<String>()
    private var adapter: ConditionImageAdapter? = null
    private lateinit var binding: LongrentCarConditionBinding

    /**
     * Uses reflection over the runtime class's declared fields and returns false at the first
     * field whose value is non-null. It returns true only when every field is null, or when there
     * are no fields at all.
     */
    private fun isConditionEmpty(condition: CarCondition): Boolean {
        condition::class.java.declaredFields.indices.forEach {
            val field = condition::class.java.declaredFields[it]
            // Makes the field readable by reflection even when it is private.
            field.isAccessible = true
            if (null != field[condition]) {
                return false
            }
        }
        return true
    }

    /**
     * The call order matters: `which` must be set before initView chooses the title, and the
     * adapter must exist before bindCondition notifies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LongrentCarConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConditionType()
        initView()
        loadCondition()
    }

    private fun initConditionType() {
        // When the extra is absent this falls back to 1 (pickup). Every value other than 1 is then
        // treated as return in the checks that follow.
        which = intent.getIntExtra("whichCondition", 1)
    }

    private fun initView() {
        initToolbar(true)
        mTitleView.text = if (which == 1) "取车车况" else "还车车况"

        adapter = ConditionImageAdapter(conditionImgs)
        binding.conditionImages.addItemDecoration(SpacingItemDecoration(24, 24))
        binding.conditionImages.adapter = adapter
        adapter?.setOnItemClickListener(object : ConditionImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                PhotoViewActivity.startWithPhotoList(this@LongrentCarConditionActivity, conditionImgs, position)
            }
        })
    }

    private fun loadCondition() {
        val longShortApi = LongShortApi()
        val id = intent.getStringExtra("id") ?: ""
        val contractSn = intent.getStringExtra("contractSn") ?: ""
        // Picks the server condition type from the mode. For example, `which` = 2 requests
        // "return_car_condition".
        val type = if (which == 1) "scheduling_car_condition" else "return_car_condition"
        val condition = longShortApi.getCarCondition(type, id, contractSn)
        mRxManager.add(condition.subscribe(object : ApiSubscriber<CarCondition>(this) {
            override fun onSuccess(t: CarCondition?) {
                if (t != null) bindCondition(t)
            }

            override fun onError(code: Int, message: String?, data: String?) {
                // In return mode only, an error with code 0 and data "[]" means the car has not
                // been returned yet. That case shows the empty state rather than a toast.
                if (code == 0 && "[]" == data && which == 2) {
                    showNoData()
                } else {
                    ToastUtils.showShortToast(message)
                }
            }
        }))
    }

    private fun bindCondition(condition: CarCondition) {
        // Pickup mode always binds, even when every field is null. Return mode with no filled
        // fields shows the empty state instead.
        if (which == 2 && isConditionEmpty(condition)) {
            showNoData()
            return
        }
        binding.apply {
            // Only the exact string "1" shows the "present" text. Null and any other value fall
            // through to the "absent" text.
            roadWorthinessCertificate.text = if (condition.roadWorthinessCertificate == "1") "有" else "无"
            clivtaSticker.text = if (condition.clivtaSticker == "1") "有" else "无"
            tripod.text = if (condition.tripod == "1") "有" else "无"
            carMachine.text = if (condition.carMachine == "1") "有" else "无"
            drivingRecorder.text = if (condition.recorder == "1") "有" else "无"
            chargingBag.text = if (condition.chargingBag == "1") "有" else "无"
            socMoreThan90.text = if (condition.socEnough == "1") "是" else "否"
            annualInspectionSticker.text = if (condition.annualInspectionSticker == "1") "有" else "无"
            fireExtinguisher.text = if (condition.fireExtinguisher == "1") "有" else "无"
            towHook.text = if (condition.towHook == "1") "有" else "无"
            carpet.text = if (condition.carpet == "1") "有" else "无"
            logoSticker.text = if (condition.logoSticker == "1") "有" else "无"
            kilometers.text = "${condition.kilometers}km"
            numOfKeys.text = "${condition.keyNum}个"
            clivtaCompanyName.text = condition.clivtaCompanyName
            clivtaInvalidDate.text = DateUtils.formatTimestampString("yyyy-MM-dd", condition.clivtaInvalidDate)
            viCompanyName.text = condition.viCompanyName
            viInvalidDate.text = DateUtils.formatTimestampString("yyyy-MM-dd", condition.viInvalidDate)
            annualInspectionDate.text = DateUtils.formatTimestampString("yyyy-MM-dd", condition.annualInspectionDate)
            conditionDesc.text = condition.conditionDesc

            // The list is cleared before adding so that a repeated bind replaces the photos rather
            // than appending duplicates.
            conditionImgs.clear()
            conditionImgs.addAll(condition.conditionPics)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun showNoData() {
        binding.apply {
            accessories.visibility = View.GONE
            insuranceInfo.visibility = View.GONE
            carOutlook.visibility = View.GONE
            // Hides the three detail sections and reveals the included empty-state layout, with
            // its message set below.
            noInfo.root.visibility = View.VISIBLE
            noInfo.desc.text = "未还车，暂无数据"
        }
    }

    companion object IntentLauncher {
        @JvmStatic
        fun startConditionActivity(context: Context, id: String, contractSn: String, which: Int) {
            val intent = Intent(context, LongrentCarConditionActivity::class.java)
                .putExtra("id", id)
                .putExtra("contractSn", contractSn)
                .putExtra("whichCondition", which)
            context.startActivity(intent)
        }
    }
}
