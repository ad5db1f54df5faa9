/*
 * Screen for an enterprise cooperation application: enterprise name, business type, contact name,
 * phone and SMS verification code. onCreate runs in a fixed order. It reads the stored location
 * and converts it through CoordinateConverter.bd09ToWgs84, finds the input views, attaches
 * listeners, and then requests the business type list asynchronously. The picker reads the two
 * lists that this request fills. Submitting checks the fields one at a time and posts them with
 * the location through EnterpriseApplyApi.createCoopApply. The screen closes on success.
 */
package com.fenrovex.xxzc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.api2.EnterpriseApplyApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.BusinessTypeBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.CoordinateConverter;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;
import com.fenrovex.xxzc.view.enterprise.InputItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterPriseUserActivity extends BaseActivity {

    private InputItemView enterpriseNameInput;
    private InputItemView contactInput;
    private InputItemView phoneInput;
    private InputItemView verificationInput;
    private InputItemView businessTypeInput;

    /**
     * Runs in step with businessTypes: entry i is the display value of businessTypes.get(i), and
     * loadBusinessTypes fills both lists together.
     */
    private ArrayList<String> businessTypeNames;
    /**
     * Starts at 0, so the first picker opens on the first row; after that it reopens on the last
     * row chosen.
     */
    private int selectedBusinessIndex;

    /**
     * -1 means nothing has been picked yet. Otherwise it holds the chosen item's key, and key 0
     * also requires a business description.
     */
    private int businessType = -1;
    private List<BusinessTypeBean.ListBean> businessTypes;
    /**
     * Kept as strings because they go straight into the request parameters.
     */
    private String longitude;
    private String latitude;

    public static void start(Context c) {
        c.startActivity(new Intent(c, EnterPriseUserActivity.class));
    }


    /**
     * 提交企业信息
     *
     * @param enterpriseName   企业名称
     * @param contactsName     联系人
     * @param contactPhone     联系人电话
     * @param verificationCode 验证码
     */
    private void submitEnterpriseInfo(String enterpriseName, String contactsName, String contactPhone, String verificationCode, String businessDesc) {

        // The checks run in order and the first one that fails shows its toast and returns, so the
        // user sees one problem at a time.
        if (TextUtils.isEmpty(enterpriseName)) {
            ToastUtils.showShortToast("请输入企业名称");
            return;
        }

        if (businessType == -1) {
            ToastUtils.showShortToast("请选择业务类型");
            return;
        }

        // Only key 0 needs a description, which matches the picker showing the input area only for
        // that key.
        if (businessType == 0 && TextUtils.isEmpty(businessDesc)) {
            ToastUtils.showShortToast("请输入业务需求");
            return;
        }

        if (TextUtils.isEmpty(contactsName)) {
            ToastUtils.showShortToast("请输入联系人姓名");
            return;
        }

        // Only the length is checked: any trimmed value of exactly 11 characters passes.
        if (TextUtils.isEmpty(contactPhone) || contactPhone.length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("enterprise_name", enterpriseName);
        params.put("contacts_name", contactsName);
        params.put("contacts_mobile", contactPhone);
        params.put("verification_code", verificationCode);
        // The int key goes in as text, for example 2 becomes "2".
        params.put("business_type", businessType + "");
        params.put("lat", latitude);
        // Latitude and longitude come from initLocation as computed at startup; they are not read
        // again here.
        params.put("lng", longitude);

        // business_desc is sent only for key 0, so text typed for another type is dropped.
        if (businessType == 0) {
            params.put("business_desc", businessDesc);
        }

        // On success the server message is shown and the screen closes. On error the inputs stay
        // so the user can submit again.
        mRxManager.add(new EnterpriseApplyApi()
                .createCoopApply(params)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        ToastUtils.showShortToast(bean.msg);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String _msg, String data) {
                        ToastUtils.showShortToast(_msg);
                    }
                }));
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_user);
        initToolbar(true);
        // initLocation also creates the two lists, so it must run before loadBusinessTypes, whose
        // callback appends to them.
        initLocation();
        initViews();
        setListeners();
        loadBusinessTypes();
    }

    private void initLocation() {
        businessTypeNames = new ArrayList<>();
        businessTypes = new ArrayList<>();
        LocationInfo locationInfo = UserPrefs.getLocationInfo();
        // The result is read as longitude at index 0 and latitude at index 1.
        double[] doubles = CoordinateConverter.bd09ToWgs84(locationInfo.longitude, locationInfo.latitude);
        latitude = String.valueOf(doubles[1]);
        longitude = String.valueOf(doubles[0]);
    }

    private void initViews() {

        enterpriseNameInput = findViewById(R.id.input_enterprise_name);
        contactInput = findViewById(R.id.input_contact);
        phoneInput = findViewById(R.id.input_phone);
        verificationInput = findViewById(R.id.input_very);
        businessTypeInput = findViewById(R.id.choose_business_type);

        // Hides the divider under the verification row.
        verificationInput.setDividerVisible(View.GONE);
    }

    private void loadBusinessTypes() {
        mRxManager.add(new EnterpriseApplyApi()
                .getBusinessTypes()
                .subscribe(new ApiSubscriber<BusinessTypeBean>(mContext) {
                    @Override
                    protected void onSuccess(BusinessTypeBean bean) {
                        // Appends to the lists. Until the response arrives both lists are empty,
                        // and a picker selection does nothing.
                        businessTypes.addAll(bean.list);
                        for (BusinessTypeBean.ListBean item : businessTypes) {
                            businessTypeNames.add(item.value);
                        }
                    }
                }));

    }

    private void setListeners() {
        // The submit button is handled through this activity's onClick, which matches on its id.
        findViewById(R.id.submit_en_info).setOnClickListener(this);
        verificationInput.setOnButtonClickListener(new InputItemView.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                sendVerificationCode();
            }
        });

        businessTypeInput.setOnEtClickListener(new InputItemView.OnEtClickListener() {
            @Override
            public void onEtClick() {
                // Closes the soft keyboard so it does not cover the picker.
                businessTypeInput.hideKeyboard();
                showBusinessTypePicker();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void sendVerificationCode() {

        String phone = phoneInput.getInputText().toString().trim();

        // The same 11-character rule as on submit, checked here so no code is requested for a
        // malformed number.
        if (phone.length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号码");
            return;
        }
        mRxManager.add(new UserAccountApi()
                .sendVerificationCode(phone)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext, R.string.sending_code_tip) {
                    @Override
                    protected void onSuccess(BaseResultBean baseResultBean) {
                        ToastUtils.showShortToast(baseResultBean.msg);
                        // The countdown starts only after the server has accepted the send
                        // request.
                        verificationInput.startCountDown();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private void showBusinessTypePicker() {
        // Single-column picker of the loaded business types, preselecting the last choice
        com.bigkoo.pickerview.view.OptionsPickerView pickerOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Returns early if a row is confirmed before the business types have loaded.
                if (businessTypeNames == null || businessTypeNames.size() == 0 || businessTypes == null || businessTypes.size() == 0) {
                    return;
                }
                // Returns if the selected index falls outside businessTypes.
                if (options1 <  0 || options1  > businessTypes.size() - 1) {
                    return;
                }

                BusinessTypeBean.ListBean typeBean = businessTypes.get(options1);
                businessType = typeBean.key;
                selectedBusinessIndex = options1;
                businessTypeInput.setTextContent(businessTypeNames.get(options1));
                // The description input is shown only for key 0, which is the same case that
                // submit validates and sends.
                businessTypeInput.setInputAreaVisibility(businessType == 0 ? View.VISIBLE : View.GONE);
            }
        }).setTitleText("请选择业务类型")
                .setSubmitColor(Color.parseColor("#4097FC"))
                .setCancelColor(Color.parseColor("#888888"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(selectedBusinessIndex)
                .build();
        // A new picker is built on every open, using the current names. The second and third
        // columns are null, so the picker has one column.
        pickerOptions.setPicker(businessTypeNames, null, null);
        pickerOptions.show();
    }

    @Override
    protected void onDestroy() {
        // Stops the verification countdown before the activity is torn down, so it does not keep
        // running afterwards.
        verificationInput.cancelCountDown();
        super.onDestroy();
    }

    private void submitForm() {
        String enterpriseName = enterpriseNameInput.getInputText().toString().trim();
        String contact = contactInput.getInputText().toString().trim();
        String phone = phoneInput.getInputText().toString().trim();
        String verification = verificationInput.getInputText().toString().trim();
        // The description is read even while its input is hidden; submitEnterpriseInfo uses it
        // only for key 0.
        String businessDesc = businessTypeInput.getInputText().toString().trim();
        submitEnterpriseInfo(enterpriseName, contact, phone, verification, businessDesc);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.submit_en_info) {
            submitForm();
        }
    }
}
