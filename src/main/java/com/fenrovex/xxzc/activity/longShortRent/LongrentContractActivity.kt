/*
 * Shows lease contract PDFs, downloaded with OkDownload into the external cache, and lets the user
 * confirm them. One of two companion starters opens the screen and passes extras; onCreate runs
 * initView and then loadContracts. In main-contract mode, tabs switch between the rental document
 * (position 0) and the service document (position 1), and each is reused once taskEnd has marked
 * it loaded. In renewal mode a single renewal PDF is shown. The confirm button submits either the
 * main contract directly or, after a dialog, the renewal through LongShortApi. Download tasks are
 * kept so onDestroy can cancel them.
 */
package com.fenrovex.xxzc.activity.longShortRent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.fenrovex.rental.BaseActivity
import com.fenrovex.rental.R
import com.fenrovex.xxzc.bean.BaseResultBean
import com.fenrovex.xxzc.binding.LongrentContractBinding
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.api2.LongShortApi
import com.fenrovex.xxzc.util.DensityUtil
import com.fenrovex.xxzc.view.MessageConfirmDialog
import com.fenrovex.xxzc.view.ToastUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import java.io.File

class LongrentContractActivity : BaseActivity(), DownloadListener, TabLayout.OnTabSelectedListener {

    companion object {
        private const val TAG = "contract-download"

        @JvmStatic
        fun startRenewal(activity: Activity, orderSn: String?, renewalMonth: String?, carManageIds: String?, showButton: Boolean, isMainContract: Boolean, renewalContractUrl: String) {
            val intent = Intent(activity, LongrentContractActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("renewalMonth", renewalMonth)
            intent.putExtra("carManageIds", carManageIds)
            intent.putExtra("showButton", showButton)
            intent.putExtra("renewalContractUrl", renewalContractUrl)
            intent.putExtra("isMainContract", isMainContract)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startContract(activity: Activity, orderSn: String?, contractSn: String?, showButton: Boolean, rentalContractUrl: String?, serviceContractUrl: String?) {
            val intent = Intent(activity, LongrentContractActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("contractSn", contractSn)
            intent.putExtra("showButton", showButton)
            intent.putExtra("rentalContractUrl", rentalContractUrl)
            intent.putExtra("serviceContractUrl", serviceContractUrl)
            intent.putExtra("actSrc", activity.javaClass.simpleName)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: LongrentContractBinding
    /**
     * These flags are set only in taskEnd after a completed download, so switching tabs can show
     * the cached file instead of fetching it again.
     */
    private var isRentalLoaded = false
    private var isServiceLoaded = false
    /**
     * Paths and URLs are assigned in loadContracts, which onCreate runs, and reading a lateinit
     * property before that throws.
     */
    private lateinit var rentalPath: String
    private lateinit var servicePath: String
    private lateinit var renewalPath: String
    private lateinit var rentalUrl: String
    private lateinit var serviceUrl: String
    private lateinit var renewalUrl: String
    /**
     * Assigned in initView; the default of true matches the default used when reading the extra.
     */
    private var isMainContract: Boolean = true
    /**
     * Tasks are added on every download and removed only when onDestroy clears the list.
     */
    private val downloadTasks = mutableListOf<DownloadTask>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LongrentContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadContracts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops the downloader before the files are deleted; the cancelled tasks
        // still reach taskEnd, which returns early because the activity is destroyed.
        downloadTasks.forEach { it.cancel() }
        downloadTasks.clear()
        try {
            File(rentalPath).delete()
            File(servicePath).delete()
        } catch (ignored: Exception) {

        }
    }

    private fun loadContracts() {
        // Fixed file names mean each visit writes over the previous copy, and
        // setPassIfAlreadyCompleted(false) in downloadContract makes it fetch again anyway.
        rentalPath = externalCacheDir.toString() + File.separator + "rental.pdf"
        servicePath = externalCacheDir.toString() + File.separator + "service.pdf"
        renewalPath = externalCacheDir.toString() + File.separator + "renewal.pdf"
        rentalUrl = intent.getStringExtra("rentalContractUrl") ?: ""
        serviceUrl = intent.getStringExtra("serviceContractUrl") ?: ""
        renewalUrl = intent.getStringExtra("renewalContractUrl") ?: ""
        val isMainContract = intent.getBooleanExtra("isMainContract", true)
        // Renewal mode downloads only the renewal file; main mode starts with the rental contract,
        // matching tab position 0.
        if (!isMainContract) {
            downloadContract(renewalUrl, renewalPath, this)
        } else {
            if (isRentalLoaded) {
                showPdf(rentalPath)
            } else {
                downloadContract(rentalUrl, rentalPath, this)
            }
        }
    }

    private fun initView() {
        // initToolbar, mRightTitle, mActionBar and setCustomTitle come from BaseActivity; clicks
        // on the button and right title go to onClick, which dispatches by id.
        initToolbar(true)
        binding.btConfirmContract.setOnClickListener(this)
        mRightTitle.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        mRightTitle.text = "合同扫描件"
        isMainContract = intent.getBooleanExtra("isMainContract", true)
        // The right title, which opens the attachment screen, and the tab bar exist only in main
        // mode, since renewal mode shows a single document.
        mRightTitle.visibility = if (isMainContract) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = if (isMainContract) View.VISIBLE else View.GONE
        val showButton = intent.getBooleanExtra("showButton", false)
        binding.btConfirmContract.visibility = if (showButton) View.VISIBLE else View.GONE
        if (isMainContract) {
            setCustomTitle("合同详情")
            // dp2px(0f) gives 0, so the action bar casts no shadow above the tab bar.
            mActionBar.setElevation(DensityUtil.dp2px(0f).toFloat())
        } else {
            setCustomTitle("续租协议")
        }
        setCustomTitle(if (isMainContract) "合同详情" else "续租协议")
    }

    private fun downloadContract(url: String, filePath: String, listener: DownloadListener) {
        // With setPassIfAlreadyCompleted(false), OkDownload downloads again even when a completed
        // file already exists for this URL and path.
        val task = DownloadTask.Builder(url, File(filePath)).setPassIfAlreadyCompleted(false).build()
        downloadTasks.add(task)
        // enqueue runs asynchronously, and its result arrives in taskEnd on this listener.
        task.enqueue(listener)
    }

    /**
     * Both views are reset first; a null or unknown position matches no branch and only resets
     * them.
     */
    private fun showTab(position: Int?) {
        binding.pdfView.visibility = View.VISIBLE
        binding.llNoServiceContract.visibility = View.GONE
        when (position) {
            0 -> {
                if (isRentalLoaded) {
                    showPdf(rentalPath)
                } else {
                    downloadContract(rentalUrl, rentalPath, this)
                }
            }

            1 -> {
                // Checks the raw extra, so a null or empty service URL shows the placeholder
                // instead of starting a download.
                if (TextUtils.isEmpty(intent.getStringExtra("serviceContractUrl"))) {
                    binding.pdfView.visibility = View.GONE
                    binding.llNoServiceContract.visibility = View.VISIBLE
                    return
                }
                if (isServiceLoaded) {
                    showPdf(servicePath)
                } else {
                    downloadContract(serviceUrl, servicePath, this)
                }
            }
        }
    }

    /**
     * spacing(8) puts a gap between rendered pages.
     */
    private fun showPdf(path: String) {
        binding.pdfView
                .fromFile(File(path))
                .spacing(8)
                .load()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.bt_confirm_contract -> {
                confirmContract()
            }
            R.id.right_title -> {
                //查看合同附件
                val contractSn: String = intent.getStringExtra("contractSn") ?: ""
                ContractAttachmentActivity.launch(this, contractSn)

            }
        }
    }

    private fun confirmContract() {
        val mRentApi = LongShortApi()
        val orderSn = intent.getStringExtra("orderSn")
        // Uses the field set in initView to decide which confirmation flow runs.
        if (isMainContract) {
            submitMainContract(mRentApi, orderSn)
        } else {
            confirmRenewal(mRentApi, orderSn)
        }
    }

    private fun submitMainContract(mRentApi: LongShortApi, orderSn: String?) {
        val contractSn = intent.getStringExtra("contractSn")
        // The subscription is added to mRxManager; on error the server message is shown and the
        // screen stays open.
        mRxManager.add(mRentApi.confirmContract(contractSn, orderSn).subscribe(object : ApiSubscriber<BaseResultBean>(this) {
            override fun onSuccess(baseResultBean: BaseResultBean?) {
                ToastUtils.showSuccessToast("合同签署成功")
                // A signed main contract closes this screen and returns to whoever launched it.
                finish()
            }

            override fun onError(code: Int, msg: String?, data: String?) {
                ToastUtils.showShortToast(msg)
            }
        }))
    }

    private fun confirmRenewal(mRentApi: LongShortApi, orderSn: String?) {
        // Unlike the main contract, a renewal needs an explicit yes in a dialog before anything is
        // submitted.
        val confirmDialog = MessageConfirmDialog(this)
        confirmDialog.setMessage("合同信息无误，确认合同？")
        confirmDialog.setPosText("确认合同")
        confirmDialog.setNegText("继续查阅")
        confirmDialog.show()
        // The listener is set in the same main-thread call as show(), so it is in place before the
        // user can tap.
        confirmDialog.setListener(object : MessageConfirmDialog.OnMessageDialogActionListener {
            override fun onPositive() {
                submitRenewal(mRentApi, orderSn)
            }

            // Choosing to keep reading does nothing here, which leaves the user on the PDF.
            override fun onNegative() {}
        })
    }

    private fun submitRenewal(mRentApi: LongShortApi, orderSn: String?) {
        val renewalMonth = intent.getStringExtra("renewalMonth")
        val carManageIds = intent.getStringExtra("carManageIds")
        mRxManager.add(mRentApi.confirmRenewal(orderSn, renewalMonth, carManageIds)
                .subscribe(object : ApiSubscriber<BaseResultBean>(this) {
                    override fun onSuccess(value: BaseResultBean?) {
                        ToastUtils.showSuccessToast("恭喜您！合同签署成功")
                        // On success, calls the base helper with LongRentOrderDetailActivity as
                        // the target.
                        finishAllToActivity(this@LongrentContractActivity, LongRentOrderDetailActivity::class.java)
                    }

                    override fun onError(code: Int, msg: String?, data: String?) {
                        ToastUtils.showShortToast(msg)
                    }
                }))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only a change of tab triggers showTab; reselecting the current tab is ignored, so the
        // document is not reloaded.
        showTab(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only taskEnd acts; this and the other DownloadListener callbacks are empty because the
     * interface requires them.
     */
    override fun taskStart(task: DownloadTask) {

    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
    }

    override fun taskEnd(task: DownloadTask, cause: com.liulishuo.okdownload.core.cause.EndCause, e: Exception?) {
        val endMsg = "taskEnd: " + cause + "," + e
        // The downloads cancelled in onDestroy end here too; the screen is gone, so nothing shows.
        if (isDestroyed) return
        // Any cause other than COMPLETED, such as an error or cancel, shows the failure toast and
        // leaves the loaded flag false, so the next visit to that tab downloads again.
        if (cause != com.liulishuo.okdownload.core.cause.EndCause.COMPLETED) {
            ToastUtils.showShortToast("合同下载失败")
            return
        }
        // Example: the rental download finishes while tab 1 is selected, so isRentalLoaded becomes
        // true, selectedTabPosition 1 is not 0, and it returns without showing; switching to tab 0
        // later makes showTab find the flag and call showPdf. The renewal file matches neither
        // path, so it falls through and is shown.
        val file = task.file
        if (file != null) {
            if (file.absolutePath == rentalPath) {
                isRentalLoaded = true
                if (binding.tabLayout.selectedTabPosition != 0) return
            }
            if (file.absolutePath == servicePath) {
                isServiceLoaded = true
                if (binding.tabLayout.selectedTabPosition != 1) return
            }
            showPdf(file.absolutePath)
        }
    }

    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

    }

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {

    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {

    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {

    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo) {

    }

    override fun downloadFromBeginning(task: DownloadTask, info: com.liulishuo.okdownload.core.breakpoint.BreakpointInfo, cause: com.liulishuo.okdownload.core.cause.ResumeFailedCause) {

    }
}
