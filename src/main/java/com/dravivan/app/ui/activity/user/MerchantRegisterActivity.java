/*
 * Drives a merchant sign-up form with name, contact, phone, SMS code, store and merchant types,
 * and an optional email, logo and service provider. Submitting runs in two steps through the
 * presenter. validCode checks the SMS code, and only its success callback, validCodeSuccess,
 * copies the form into userRegister and calls registerMerchant. The logo goes from camera or album
 * through crop to getUploadVoucher, whose compress callback starts uploadImage. The upload
 * callbacks set or clear logoId, which the later register request reads. The same instance is also
 * the Runnable behind the resend-code countdown on the get-code button.
 */
package com.dravivan.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.BaseApplication;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.dravivan.app.ui.utils.RegexUtils;
import com.dravivan.app.ui.view.ProgressImageView;
import com.dravivan.app.ui.view.SelectPictureDialog;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.common.impl.CompressImageImpl;
import com.telvotra.app.presenter.user.impl.RegisterPresenter;
import com.telvotra.app.presenter.user.listener.IRegisterContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ImageLoader;
import com.telvotra.httpservice.model.request.user.UserRegister;
import com.telvotra.httpservice.model.response.common.VoucherResponse;
import com.telvotra.httpservice.model.response.user.Agent;

import java.io.File;

/**
 * One instance serves as the presenter's view, as the compress listener passed to getUploadVoucher
 * and as the Runnable posted to the get-code button.
 */
public class MerchantRegisterActivity extends BaseActivity<IRegisterContract.Presenter, IRegisterContract.View>
        implements IRegisterContract.View, CompressImageImpl.OnCompressImageListener, Runnable {

    /**
     * Passed to ServiceProviderSearchActivity and matched in onActivityResult; Java rejects
     * duplicate case labels, so it must differ from the GetImageUtils request codes in the same
     * switch.
     */
    public static final int REQUEST_GET_SERVICE_PROVIDER = 0x100;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_merchant_type)
    TextView tvMerchantType;
    @BindView(R.id.tv_merchant_manager)
    TextView tvMerchantManager;
    @BindView(R.id.tv_merchant_manager_phone)
    TextView tvMerchantManagerPhone;
    @BindView(R.id.tv_merchant_code)
    TextView tvMerchantCode;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_merchant_manager_name)
    EditText etMerchantManagerName;
    @BindView(R.id.et_merchant_manager_phone)
    EditText etMerchantManagerPhone;
    @BindView(R.id.et_merchant_code)
    EditText etMerchantCode;
    @BindView(R.id.et_merchant_email)
    EditText etMerchantEmail;
    @BindView(R.id.iv_merchant_logo)
    ProgressImageView ivMerchantLogo;
    @BindView(R.id.tv_merchant_logo_upload_tip)
    TextView tvMerchantLogoUploadTip;
    @BindView(R.id.rbtn_store_type_multi)
    RadioButton rbtnStoreTypeMulti;
    @BindView(R.id.rbtn_store_type_single)
    RadioButton rbtnStoreTypeSingle;
    @BindView(R.id.rbtn_merchant_type_com)
    RadioButton rbtnMerchantTypeCom;
    @BindView(R.id.rbtn_merchant_type_self)
    RadioButton rbtnMerchantTypeSelf;
    @BindView(R.id.btn_merchant_get_code)
    Button btnMerchantGetCode;
    @BindView(R.id.tv_service_provider)
    TextView tvServiceProvider;

    /**
     * Created on the first logo tap and reused after that.
     */
    private SelectPictureDialog selectImgPW = null;
    /**
     * Set only by the take-photo branch; onActivityResult passes it to GetImageUtils for album,
     * camera and crop results.
     */
    private Uri photoUri;
    /**
     * Media id of the uploaded logo as text; null until an upload completes, and set back to null
     * on compress or upload failure so a failed logo is not sent.
     */
    private String logoId;
    /**
     * One object reused across submissions; each validCodeSuccess overwrites every field it sets.
     */
    private UserRegister userRegister = new UserRegister();
    /**
     * Seconds left on the resend countdown; run() counts it down and restores 60 when it reaches
     * 0.
     */
    private int countTime = 60;
    /**
     * Id of the service provider picked in the search screen, or null when none came back.
     */
    private String agentId;

    @NonNull
    @Override
    protected IRegisterContract.Presenter setPresent() {
        return new RegisterPresenter(this);
    }

    @NonNull
    @Override
    protected IRegisterContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_register_merchant;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.register_merchant, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The labels are parsed from HTML string resources, so markup inside them shows as styled
        // text.
        tvMerchantName.setText(getStringFromHtml(R.string.register_merchant_name_input));
        tvStoreType.setText(getStringFromHtml(R.string.register_store_type));
        tvMerchantType.setText(getStringFromHtml(R.string.register_merchant_type));
        tvMerchantManager.setText(getStringFromHtml(R.string.register_merchant_manager));
        tvMerchantManagerPhone.setText(getStringFromHtml(R.string.register_merchant_manager_phone));
        tvMerchantCode.setText(getStringFromHtml(R.string.register_merchant_code));
        // Keeps the progress overlay hidden until an upload reports progress.
        ivMerchantLogo.showProgress(false);
    }

    private void showSelectCodePopupWindow() {
        if (selectImgPW == null) {
            selectImgPW = new SelectPictureDialog(this, new SelectPictureDialog.SelectPictureClickListener() {
                @Override
                public void onClick(View view, int id) {
                    switch (id) {
                        case 4097: //拍照
                            photoUri = GetImageUtils.takePhoto(MerchantRegisterActivity.this);
                            break;
                        case 4098://相册
                            GetImageUtils.selectImage(MerchantRegisterActivity.this);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // The guard avoids calling show on a dialog that is already visible when the row is tapped
        // again.
        if (!selectImgPW.isShowing()) selectImgPW.show();
    }

    @OnClick(R.id.btn_store_setting)
    public void onBtnStoreSettingClicked() {
        // The server checks the SMS code only after every local check passes; the registration
        // request itself is sent later, from validCodeSuccess.
        if (validInfo()) {
            // The MERCHANT_REGISTER tag matches the one used when the code was requested in
            // onBtnMerchantGetCodeClicked.
            getPresent().validCode(etMerchantManagerPhone.getText().toString(),
                    etMerchantCode.getText().toString(), "MERCHANT_REGISTER");
        }
    }

    /**
     * Checks fields in a fixed order and shows a toast only for the first rule that fails; it
     * returns true only when every rule passes. Email is optional: empty passes, and non-empty
     * text must pass RegexUtils.isEmail. Logo and service provider are not checked here.
     */
    private boolean validInfo() {
        boolean result = false;
        if (TextUtils.isEmpty(etMerchantName.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_name_input_error);
        } else if (TextUtils.isEmpty(etMerchantManagerName.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_manager_input_error);
        } else if (TextUtils.isEmpty(etMerchantManagerPhone.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_manager_phone_input_error);
        } else if (!RegexUtils.isMobileSimple(etMerchantManagerPhone.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_manager_phone_input_invalid);
        } else if (TextUtils.isEmpty(etMerchantCode.getText())) {
            BaseApplication.getInstance().showToast(R.string.valid_code_empty);
        } else if (!rbtnStoreTypeSingle.isChecked() && !rbtnStoreTypeMulti.isChecked()) {
            BaseApplication.getInstance().showToast(R.string.store_type_no_selected);
        } else if (!rbtnMerchantTypeCom.isChecked() && !rbtnMerchantTypeSelf.isChecked()) {
            BaseApplication.getInstance().showToast(R.string.register_type_no_selected);
        } else if (!TextUtils.isEmpty(etMerchantEmail.getText()) && !RegexUtils.isEmail(etMerchantEmail.getText())) {
            BaseApplication.getInstance().showToast(R.string.email_invalid);
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.ll_merchant_logo)
    public void onLlMerchantLogoClicked() {
        showSelectCodePopupWindow();
    }

    @OnClick(R.id.ll_service_provider)
    public void onServiceProviderClicked() {
        // The chosen provider comes back to onActivityResult under REQUEST_GET_SERVICE_PROVIDER.
        IntentUtil.startActivityForResult(this, ServiceProviderSearchActivity.class, REQUEST_GET_SERVICE_PROVIDER, false);
    }

    @OnClick(R.id.btn_merchant_get_code)
    public void onBtnMerchantGetCodeClicked() {
        if (TextUtils.isEmpty(etMerchantManagerPhone.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_manager_phone_input_error);
        } else if (!RegexUtils.isMobileSimple(etMerchantManagerPhone.getText())) {
            BaseApplication.getInstance().showToast(R.string.merchant_manager_phone_input_invalid);
        } else {
            getPresent().getCode(etMerchantManagerPhone.getText().toString(), "MERCHANT_REGISTER");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled for RESULT_OK and also for result code 96; any other code is
        // ignored.
        if (Activity.RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data, 1, 1);
                    break;
                case GetImageUtils.REQUEST_CROP:// 裁剪
                    File crop_photoUri = GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                    // Requests an upload voucher for the cropped file; with this activity as the
                    // compress listener, onCompressStart, onCompressSuccess and onCompressError
                    // drive the next steps.
                    getPresent().getUploadVoucher(ivMerchantLogo, crop_photoUri, this);
                    break;
                case REQUEST_GET_SERVICE_PROVIDER:
                    // A result with no Agent under key_obj clears the earlier choice, so agentId
                    // and the label always match.
                    boolean hadData = false;
                    if (data != null) {
                        Agent agent = data.getParcelableExtra("key_obj");
                        if (agent != null) {
                            hadData = true;
                            agentId = agent.getAgentId();
                            tvServiceProvider.setText(agent.getAgentName());
                        }
                    }
                    if (!hadData) {
                        agentId = null;
                        tvServiceProvider.setText("");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private Spanned getStringFromHtml(@StringRes int resId) {
        // Reads the resource through CompatUtil and parses it as HTML.
        return Html.fromHtml(CompatUtil.getString(this, resId));
    }

    @Override
    public void onCompressStart(View tagView) {
        tvMerchantLogoUploadTip.setText(R.string.pre_upload);
    }

    @Override
    public void onCompressSuccess(View tagView, File sourceFile, Object object) {
        // Shows the compressed file as a round preview before the upload finishes.
        ImageLoader.loadCircle(this, Uri.fromFile(sourceFile), -1, ivMerchantLogo);
        // The upload starts only when the object is a VoucherResponse carrying token, media key
        // and media id; otherwise the preview stays but nothing is uploaded and logoId is
        // unchanged.
        if (object instanceof VoucherResponse) {
            VoucherResponse voucherResponse = (VoucherResponse) object;
            getPresent().uploadImage(tagView, sourceFile, voucherResponse.getToken(), voucherResponse.getMediaKey(),
                    voucherResponse.getMediaId());
        }
    }

    @Override
    public void onCompressError(View tagView, Throwable e) {
        logoId = null;
        tvMerchantLogoUploadTip.setText(R.string.upload_fail_tip);
    }

    @Override
    public void onUploadImageProgress(View holderView, double percent) {
        tvMerchantLogoUploadTip.setText(R.string.uploading);
        if (holderView instanceof ProgressImageView) {
            ProgressImageView progressImageView = (ProgressImageView) holderView;
            // percent is read as a fraction and truncated: 0.429 becomes progress 42.
            progressImageView.setProgress((int) (percent * 100));
        }
    }

    @Override
    public void onUploadImageComplete(View holderView, long mediaId) {
        // validCodeSuccess sends whatever logoId holds at that moment, so a registration sent
        // before this callback goes out without the logo.
        this.logoId = String.valueOf(mediaId);
        tvMerchantLogoUploadTip.setText("");
        BaseApplication.getInstance().showToast(R.string.upload_success);
    }

    @Override
    public void onUploadImageError(View holderView) {
        logoId = null;
        tvMerchantLogoUploadTip.setText(R.string.upload_fail_tip);
        // Clears the preview so a failed logo does not look uploaded.
        ivMerchantLogo.setImageDrawable(null);
    }

    @Override
    public void getValidCodeSuccess() {
        // Disables the button and posts run() to start the countdown; run() enables it again when
        // countTime reaches 0.
        btnMerchantGetCode.setEnabled(false);
        btnMerchantGetCode.post(this);
    }

    @Override
    public void validCodeSuccess() {
        if (userRegister == null) userRegister = new UserRegister();
        userRegister.setMerchantName(etMerchantName.getText().toString());
        // Store type becomes "0" when single is checked and "1" otherwise; validInfo has already
        // made sure one of the pair is checked.
        userRegister.setMerchantType(rbtnStoreTypeSingle.isChecked() ? "0" : "1");

        // Registration type is 1 for the company button and 2 otherwise.
        userRegister.setRegistType(rbtnMerchantTypeCom.isChecked() ? 1 : 2);
        userRegister.setContacts(etMerchantManagerName.getText().toString());
        userRegister.setMobile(etMerchantManagerPhone.getText().toString());
        // May be an empty string, because validInfo allows a blank email.
        userRegister.setEmail(etMerchantEmail.getText().toString());
        // agentId and logoId stay null when no provider was picked or no upload completed.
        userRegister.setAgentId(agentId);
        userRegister.setLogoPicId(logoId);
        getPresent().registerMerchant(userRegister);
    }

    @Override
    public void registerSuccess(Object data) {
        // The presenter result is cast to String and used as the new merchant id.
        showPswNotifyDialog((String) data);
    }

    /**
     * The right button opens StoreRegisterActivity with the id under key_id; the left button only
     * closes this screen.
     */
    private void showPswNotifyDialog(final String merchantID) {
        PromptDialogManager.show(this, R.string.merchant_register_success, R.string.store_register,
                R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_id", merchantID);
                        IntentUtil.startActivityWithBundle(MerchantRegisterActivity.this, StoreRegisterActivity.class, bundle, true);
                    }
                }, new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        finish();
                    }
                });
    }


    @Override
    public void run() {
        countTime--;
        if (countTime <= 0) {
            btnMerchantGetCode.setText(R.string.register_merchant_get_code);
            btnMerchantGetCode.setEnabled(true);
            countTime = 60;
        } else {
            String strTime = countTime + "秒";
            btnMerchantGetCode.setText(strTime);
            btnMerchantGetCode.postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown posts so run() does not touch the button after the activity is
        // destroyed.
        btnMerchantGetCode.removeCallbacks(this);
        super.onDestroy();
    }
}
