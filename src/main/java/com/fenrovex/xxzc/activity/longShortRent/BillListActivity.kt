/*
 * Shows a paged list of bills for one order and contract, ten per request from LongShortApi.
 * Pull-down and every onResume reset the page number in the shared PageState object to 1 and
 * reload, while pull-up increments it and appends. The adapter shares mBills, which holds a
 * BillTotal summary at index 0 followed by the page items.
 */
package com.fenrovex.xxzc.activity.longShortRent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrovex.rental.BaseActivity
import com.fenrovex.xxzc.activity.longShortRent.PageState.pageNum
import com.fenrovex.xxzc.adapter.BillListAdapter
import com.fenrovex.xxzc.api2.LongShortApi
import com.fenrovex.xxzc.binding.ActivityBillListBinding
import com.fenrovex.xxzc.bean.longshortrent.BillItem
import com.fenrovex.xxzc.bean.longshortrent.BillList
import com.fenrovex.xxzc.bean.longshortrent.BillTotal
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.view.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class BillListActivity : BaseActivity(), BillListAdapter.OnItemClickListener,
    OnRefreshLoadMoreListener {
    lateinit var binding: ActivityBillListBinding
    /**
     * Holds mixed types: one BillTotal built from the page 1 response, then the items of each
     * loaded page in request order.
     */
    private val mBills: MutableList<Any> = ArrayList()
    var adapter: BillListAdapter? = null

    /**
     * Only called for page 1, right after clearing, so the summary always lands at index 0.
     */
    private fun addBillTotal(list: BillList) {
        val billTotal = BillTotal(list.totalDeposit, list.paidDeposit, list.totalCharge, list.paidCharge, list.needPayCharge)
        mBills.add(billTotal)
    }

    private fun initViews() {
        initToolbar(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BillListAdapter(mBills)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun loadBills() {
        val api = LongShortApi()
        val orderSn = intent.getStringExtra("orderSn")
        val contractSn = intent.getStringExtra("contractSn")
        mRxManager.add(api.getBillList(orderSn, contractSn, pageNum, 10).subscribe(object : ApiSubscriber<BillList?>(this@BillListActivity) {
            override fun onSuccess(data: BillList?) {
                if (data == null) return

                // Page 1 replaces everything: clear, then rebuild with this response's totals
                // before appending its items.
                if (pageNum == 1) {
                    binding.refreshLayout.finishRefresh()
                    mBills.clear()
                    adapter?.notifyDataSetChanged()

                    addBillTotal(data)
                    adapter?.notifyDataSetChanged()
                }
                // A page shorter than 10 ends paging. For example, 7 items on page 2 gives 1 + 10
                // + 7 = 18 rows and no further load-more.
                if (data.list.size == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else if (data.list.size < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                mBills.addAll(data.list)
                adapter?.notifyDataSetChanged()
            }

            override fun onError(errorCode: Int, errorMessage: String?, unknownError: String?) {
                ToastUtils.showShortToast(errorMessage)
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page
                // again. For example, a failed page 3 returns pageNum to 2, and page 1 is never
                // lowered.
                if (pageNum > 1) pageNum--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }))
    }

    private fun refreshBills() {
        pageNum = 1
        // Re-enables paging that an earlier short page switched off.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setNoMoreData(false)
        loadBills()
    }

    override fun onBillItemClick(item: BillItem) {
        val contractSn = intent.getStringExtra("contractSn")
            ?: ""
        BillDetailActivity.start(this@BillListActivity, contractSn, item.carManageId, item.billingCycle)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadBills()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshBills()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen becomes visible again.
        refreshBills()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, orderSn: String, contractSn: String) {
            val intent = Intent(context, BillListActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("contractSn", contractSn)
            context.startActivity(intent)
        }
    }
}
