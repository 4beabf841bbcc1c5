/*
 * Shows one desk's QR code and lets the user share it to WeChat or QQ or save it to the gallery.
 * The desk details come in as a parcelable intent extra and feed the toolbar title, the name label
 * and the QR content. That content is the desk's public QR URL when present, otherwise the stored
 * order URL followed by the area desk ID. Sharing snapshots the on-screen content layout, and this
 * activity receives QQ's callbacks. Saving uses either a plain inflated layout or a downloaded
 * template image, depending on the stored template ID. The template's placement settings are
 * fetched in the background during data loading and must have arrived before a template save can
 * go ahead.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.ShareDialog;
import com.telvotra.app.common.listener.OnClickShareIconListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CheckPackageAvilibleUtils;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.QrcodeTemplSettingResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements IUiListener so the activity itself can be passed to the QQ share call and to the
 * result handling in onActivityResult.
 */
public class DeskQrcodeActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, IUiListener {

    @BindView(R.id.tv_desk_name)
    TextView tvDeskName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_send)
    CustomBackgroundTextView tvSend;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;

    /**
     * QQ SDK instance created in initView; shareImgToQQ and the result forwarding depend on it
     * existing by then.
     */
    private Tencent mTencent;
    /**
     * WeChat API handle, created and registered in initView before share2WeChat can call sendReq
     * on it.
     */
    private IWXAPI api;
    @BindView(R.id.ll_content)
    CustomBackgroundLinearLayout ll_content;
    /**
     * Desk details from the intent; setUpToolbar, initView, delayLoadData and both save paths
     * dereference it, so a missing extra makes them throw NullPointerException.
     */
    private ShopDeskDetailsResponse shopDeskDetailsResponse;
    /**
     * Template placement settings, null until getQrCodeTempSetting succeeds; saveQrcodToAlbum
     * refuses to proceed while it or its location part is null.
     */
    private DeskQrcodeTemplateResponse deskQrcodeTemplateResponse;


    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // If the extra is absent, the field stays null and the later dereferences fail.
        shopDeskDetailsResponse = intent.getParcelableExtra("desk_setting_shopdeskdetails");

    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(shopDeskDetailsResponse.getDeskName(), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both SDK clients are built here, and WeChat is registered with the same app ID it was
        // created with.
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        tvDeskName.setText(shopDeskDetailsResponse.getDeskName());
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Without an order URL, the method stops after the toast: no template settings are fetched
        // and no QR is drawn.
        if (TextUtils.isEmpty(SharedPreUtil.getScavengingOrderUrl())) {
            Toast.makeText(this, R.string.desk_get_order_url_fial_hint3, Toast.LENGTH_LONG).show();
            return;
        }
        // Fetches the settings only for a positive template ID, the same condition under which
        // onTvSaveClicked takes the template path.
        if (SharedPreUtil.getDeskQrcodeTemplateId() > 0) {
            getQrCodeTempSetting();
        }
        // The QR image is drawn only when cached login info exists; otherwise ivImg is left as the
        // layout defines it.
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (null != loginResponse) {
            // Public URL wins when non-null; otherwise the content is the base URL with the area
            // desk ID appended, so area desk ID 42 gives the base followed by "42". The size comes
            // from ivImg's current width and height.
            if (null != shopDeskDetailsResponse.getPublicQrcodeUrl())
                ivImg.setImageBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), ivImg.getWidth(), ivImg.getHeight()));
            else
                ivImg.setImageBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), ivImg.getWidth(), ivImg.getHeight()));
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_qrcode_detail;
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        // Each share target first checks that its client app is installed, and shows an install
        // hint instead when it is not.
        ShareDialog.show(this, new OnClickShareIconListener() {
            @Override
            public void onClickWeChatShare() {
                if (CheckPackageAvilibleUtils.isWeixinAvilible(DeskQrcodeActivity.this)) {
                    share2WeChat();
                } else {
                    Toast.makeText(DeskQrcodeActivity.this, getString(R.string.common_install_weixin), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onClickQQShare() {
                if (CheckPackageAvilibleUtils.isQQClientAvailable(DeskQrcodeActivity.this)) {
                    share2QQ();
                } else {
                    Toast.makeText(DeskQrcodeActivity.this, getString(R.string.common_install_qq), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void share2WeChat() {
        // Shares a snapshot of ll_content, so the image matches what is on screen, including the
        // desk name label and the QR.
        Bitmap bitmap = getBitmap();
        WXImageObject wxImageObject = new WXImageObject(bitmap);

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "wx_share";
        req.message = wxMediaMessage;
        req.scene = 0; // 0代表好友 1 是朋友圈
        // sendReq only hands the request to WeChat; this class handles no WeChat result.
        api.sendReq(req);
    }

    /**
     * QQ分享图片
     */
    public void share2QQ() {
        shareImgToQQ();
    }

    private void shareImgToQQ() {
        Bundle params = new Bundle();
        // 5: 纯图片分享
        params.putInt("req_type", 5);
        // QQ takes a local file path rather than a bitmap, so the snapshot is written to a file
        // first and its absolute path is passed.
        params.putString("imageLocalUrl", FileUtils.get().saveImage(this, getBitmap()).getAbsolutePath());
        // Passing this activity as the listener routes the outcome to onComplete, onError or
        // onCancel, each of which shows a toast.
        mTencent.shareToQQ(this, params, this);
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // The stored template ID chooses the save path: zero or negative uses the plain layout,
        // positive uses the downloaded template and its fetched settings.
        if (SharedPreUtil.getDeskQrcodeTemplateId() <= 0) {
            saveQrcodToAlbumNormal();
        } else {
            saveQrcodToAlbum();
        }
    }

    /**
     * 截取内容区域为图片
     */
    private Bitmap getBitmap() {
        ll_content.setDrawingCacheEnabled(true);
        ll_content.buildDrawingCache();
        // The cache is copied before being disabled, because disabling the drawing cache discards
        // it.
        Bitmap bitmap = Bitmap.createBitmap(ll_content.getDrawingCache());
        ll_content.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onComplete(Object o) {
        Toast.makeText(this, getString(R.string.common_share_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(UiError uiError) {
        Toast.makeText(this, getString(R.string.common_share_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, getString(R.string.common_share_cancel), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the Tencent SDK so the QQ share outcome reaches this activity's
        // listener callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);

        // QQ分享的请求码与结果码
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                // For these result codes, the returned data is also passed through
                // handleResultData with the same listener.
                Tencent.handleResultData(data, this);
            }
        }
    }

    private void saveQrcodToAlbumNormal() {
        showLoading();
        // The view is inflated with no parent and never attached to the window, so
        // ZXingUtils.layoutView has to lay it out before its children are filled and drawn.
        View viewContent = LayoutInflater.from(this).inflate(R.layout.tmpl_qrcode_type_normal, null, false);
        ZXingUtils.layoutView(this, viewContent);
        // The name view's ID comes from the print module's resource class, not from this app's R.
        final TextView deskName = (TextView) viewContent.findViewById(com.dravivan.print.R.id.tv_name);
        final ImageView qrcode = (ImageView) viewContent.findViewById(R.id.iv_qr_code);
        // The subscribe body runs on a new thread, and the observer callbacks are delivered on the
        // main thread.
        Observable.create(new ObservableOnSubscribe<ShopDeskDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ShopDeskDetailsResponse> emitter) throws Exception {
                try {
                    deskName.setText(shopDeskDetailsResponse.getDeskName());
                    Bitmap bitmapQrcodeForQrCode;
                    // The QR is generated at a fixed 200 by 200 size, using the same content
                    // choice as delayLoadData, and is then passed through ZXingUtils.drawBitmap.
                    if (null != shopDeskDetailsResponse.getPublicQrcodeUrl())
                        bitmapQrcodeForQrCode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), 200, 200));
                    else
                        bitmapQrcodeForQrCode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), 200, 200));
                    // A null QR bitmap ends the stream with an error whose message is the desk
                    // name followed by the save-fail text.
                    if (null == bitmapQrcodeForQrCode) {
                        emitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                        return;
                    }
                    qrcode.setImageBitmap(bitmapQrcodeForQrCode);
                    // The laid-out view is drawn to a bitmap, written to a file, and that file is
                    // then added to the gallery; a false result from the gallery step is reported
                    // as an error.
                    if (!FileUtils.get().saveImageFileToGallery(DeskQrcodeActivity.this, (FileUtils.get().saveImage(DeskQrcodeActivity.this, ZXingUtils.loadBitmapFromView(viewContent))))) {
                        emitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                        return;
                    }
                    emitter.onNext(shopDeskDetailsResponse);
                } catch (Exception e) {
                    emitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDeskDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d(LOG_TAG + "：%s", "subscribe");
                    }

                    @Override
                    public void onNext(ShopDeskDetailsResponse value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(LOG_TAG + "：%s", "error");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d(LOG_TAG + "：%s", "complete");
                        hideLoading();
                        showToast(getString(R.string.common_save_success));
                    }
                });
    }

    /**
     * 保存二维码到相册
     */
    private void saveQrcodToAlbum() {
        // Covers settings not yet fetched, a failed fetch, or a response without a location.
        // Confirming the dialog only starts a new fetch, so the user has to tap save again once it
        // arrives.
        if (null == deskQrcodeTemplateResponse || null == deskQrcodeTemplateResponse.getQrcodeTemplateLocation()) {
            PromptDialogManager.show(this, "获取二维码配置信息失败,是否重新获取?", com.framework.R.string.common_cancel, R.color.k4, com.framework.R.string.sure, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    getQrCodeTempSetting();
                }
            });
            return;
        }
        showLoading();

        final QrcodeTemplSettingResponse response = deskQrcodeTemplateResponse.getQrcodeTemplateLocation();


        // Loads the template picture as a bitmap through Glide; both onResourceReady and
        // onLoadFailed clear the loading indicator started above.
        GlideUtil.getGlide(this, GetImageUtils.getImageUrl(deskQrcodeTemplateResponse.getQrcodeTemplatePicId(), 0, 0, 2)).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        try {
                            //生成二维码
                            Bitmap bitmapQrcodeForQrCode;
                            // The QR is sized to the template's QR box width and height, and uses
                            // the same content choice as delayLoadData.
                            if (null != shopDeskDetailsResponse.getPublicQrcodeUrl())
                                bitmapQrcodeForQrCode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                            else
                                bitmapQrcodeForQrCode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                            // A null QR bitmap returns early: the finally block hides loading, and
                            // no toast is shown.
                            if (null == bitmapQrcodeForQrCode) {
                                return;
                            }
                            //合并生成好的二维码和模板
                            Bitmap bitmapWithoutDeskInfo = ZXingUtils.drawBitmap(resource,
                                    bitmapQrcodeForQrCode,
                                    response.getQrcodeWidth(),
                                    response.getQrcodeHeight(),
                                    response.getQrcodeX(),
                                    response.getQrcodeY(),
                                    shopDeskDetailsResponse.getDeskName(),
                                    response.getDeskTextX(),
                                    response.getDeskTextY(),
                                    response.getDeskTextWidth(),
                                    response.getDeskTextHeight(),
                                    response.getDeskTextSize(),
                                    response.getDeskTextColor()
                            );
                            // The merged image has the QR placed at the template's X and Y, plus
                            // the desk name drawn in the template's text box with its size and
                            // colour. It is written to a file and then added to the gallery.
                            if (null != bitmapWithoutDeskInfo
                                    && !FileUtils.get().saveImageFileToGallery(DeskQrcodeActivity.this, FileUtils.get().saveImage(DeskQrcodeActivity.this, bitmapWithoutDeskInfo))) {
                                showToast("保存二维码失败,请重试");
                                return;
                            }
                        } catch (Exception e) {
                            showToast("保存二维码失败,请重试");
                            return;
                        } finally {
                            // Runs on every exit from the try, including the returns.
                            hideLoading();
                        }
                        // Reached only when no return in the try block was taken.
                        showToast("保存成功!");
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Runs when the template picture cannot be downloaded; no save is
                        // attempted.
                        showToast("下载二维码模板失败,请重试");
                        hideLoading();
                        super.onLoadFailed(e, errorDrawable);

                    }
                });

    }

    /**
     * 获取模板设置
     */
    public void getQrCodeTempSetting() {
        // Requests the settings for the stored template ID and registers the call with the
        // presenter. Only the success handler is overridden, so a failed request leaves
        // deskQrcodeTemplateResponse at its previous value.
        getPresent().addHttpListener(ShopHttp.getQrcodeTempSetting(SharedPreUtil.getDeskQrcodeTemplateId(), new CallBackIml<Response<DeskQrcodeTemplateResponse>>() {
            @Override
            public void handlerSuccess(Response<DeskQrcodeTemplateResponse> data) {
                // The stored value is what saveQrcodToAlbum later reads for placement sizes,
                // positions and the template picture ID.
                deskQrcodeTemplateResponse = data.getData();
            }

        }));
    }

}
