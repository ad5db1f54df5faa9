/*
 * Hosts a scanner view that reads a code and hands its text back to the caller as an activity
 * result under SCAN_RESULT_KEY. onCreate inflates the binding, sets the titles and scanner
 * options, then asks for the camera permission through extension functions kept in
 * QRScannerPermissions. The scanner view is paused and resumed with the activity. start() tags the
 * intent with the caller's simple class name, which setupViews checks to choose between recharge
 * and exchange mode.
 */
package com.fenrovex.xxzc.newcode.qrscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.fenrovex.rental.BaseActivity
import com.fenrovex.rental.R
import com.fenrovex.xxzc.activity.RedemptionCodeActiveActivity
import com.fenrovex.xxzc.binding.ScannerBinding
import com.fenrovex.xxzc.scanner.ScanResultListener
import com.fenrovex.xxzc.view.ToastUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * 扫码充值、优惠券码
 */
@RuntimePermissions
class QRScannerActivity : BaseActivity(), ScanResultListener {

    private lateinit var binding: ScannerBinding

    /**
     * Torch state as last requested by the torch button; it starts off and flips on each click.
     */
    private var mLightStatus = false

    private fun setupViews() {
        initToolbar(false)

        var mainTitle = getString(R.string.scan_to_recharge)
        var subTitle = getString(R.string.pls_scan_recharge_qr)
        val actionFrom: String? = intent.getStringExtra(ACT_FROM)
        // Exchange mode applies only when the caller was RedemptionCodeActiveActivity. With any
        // other name, or no extra, the recharge texts stay and the two views keep their layout
        // visibility.
        if (isFromRedemptionActivity(actionFrom)) {
            mainTitle = getString(R.string.scan_to_exchange)
            subTitle = getString(R.string.pls_scan_coupon_qr)
            binding.btInputExchangeCode.visibility = View.VISIBLE
            binding.placeholder.visibility = View.VISIBLE
        }

        mTitleView.text = mainTitle
        // This needs binding, so setupViews must run after the inflate in onCreate.
        initScanner(subTitle)

        binding.btInputExchangeCode.setOnClickListener(this)
        binding.btSwitchTorch.setOnClickListener(this)
    }

    private fun initScanner(subTitle: String) {
        binding.scannerView.setTipText(
                subTitle,
                14,
                0xFFFFFFFF.toInt(),
                true,
                26)

        binding.scannerView.setShowThumbnail(false)
        binding.scannerView.setFrameSize(260, 260)
        binding.scannerView.setLaserLineResId(R.drawable.pic_laser_line)
        binding.scannerView.setMaskColor(0xFF4097FC.toInt())
        binding.scannerView.setFrameTopMargin(60)

        binding.scannerView.setOnScanResultListener(this)
    }

    private fun isFromRedemptionActivity(actionFrom: String?): Boolean {
        // A null extra never matches the class name, so it gives false.
        return RedemptionCodeActiveActivity::class.java.simpleName == actionFrom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // The answer to this request arrives in onRequestPermissionsResult, which passes it on to
        // onCameraPermissionResult.
        requestCameraPermission()
    }

    override fun onResume() {
        binding.scannerView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.scannerView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onCameraPermissionResult(requestCode, grantResults)
    }

    override fun onScanResult(rawResult: Result?, parsedResult: ParsedResult?, barcode: Bitmap?) {
        // On a null result the activity finishes without calling setResult, so the caller gets
        // RESULT_CANCELED.
        if (rawResult == null) {
            ToastUtils.showShortToast("扫描失败")
            finish()
            return
        }
        returnResult(rawResult)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openCamera() {

    }

    private fun returnResult(rawResult: Result) {
        val intent = Intent()
        // Only the raw text is returned; the parsed result and the bitmap are dropped.
        intent.putExtra(SCAN_RESULT_KEY, rawResult.text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        val id = view?.id
        if (id == R.id.bt_input_exchange_code) {
            // This finishes without setting a result, so the caller stays on its own screen.
            finish()
        } else if (id == R.id.bt_switch_torch) {
            // The torch gets the opposite of the current flag before the flag flips. For example,
            // false turns the torch on, the flag becomes true, and the ic_torch_on icon is shown.
            binding.scannerView.setTorchEnabled(!mLightStatus)
            mLightStatus = !mLightStatus
            val btnTorchLight = if (mLightStatus)
                R.drawable.ic_torch_on
            else
                R.drawable.ic_torch_off
            binding.btSwitchTorch.setCompoundDrawablesWithIntrinsicBounds(0, btnTorchLight, 0, 0)
        }
    }

    companion object Launcher {
        const val ACT_FROM = "act_from"
        const val SCAN_RESULT_KEY = "qr_scan_result"

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, QRScannerActivity::class.java).apply {
                putExtra(ACT_FROM, activity.javaClass.simpleName)
            }
            // The caller receives request code 10003 in onActivityResult.
            activity.startActivityForResult(intent, 10003)
        }
    }
}
