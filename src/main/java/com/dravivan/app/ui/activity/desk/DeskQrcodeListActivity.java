/*
 * Shows the shop's desk QR codes in a three-column grid, lets the user narrow them by dining area,
 * pick desks, then save every picked desk's QR image to the gallery or share a single one to
 * WeChat or QQ. Data arrives through presenter callbacks: delayLoadData asks for the optional
 * template setting and the desk list, and a non-empty desk list fills both desk lists and then
 * triggers the area request, whose result gets a synthetic "all" entry in front. The grid
 * adapter's selection list drives both saving and sharing. Each image encodes the desk's public QR
 * URL, or else the cached ordering URL plus the desk id. When a template with a location has
 * arrived, the code is drawn onto the downloaded template picture together with the desk name;
 * otherwise a plain layout is used.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dravivan.app.ui.adapter.desk.DeskQrcodeAdapter;
import com.dravivan.app.ui.adapter.desk.QrcodeListAreaAdapter;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.ShareDialog;
import com.telvotra.app.common.listener.OnClickShareIconListener;
import com.telvotra.app.presenter.desk.DeskQrcodeListPresenter;
import com.telvotra.app.presenter.desk.IDeskQrcodeListContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CheckPackageAvilibleUtils;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.QrcodeTemplSettingResponse;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the presenter's view, as the item-click listener for both the desk grid and the area
 * list, and as the QQ SDK listener that receives share results.
 */
public class DeskQrcodeListActivity extends BaseActivity<IDeskQrcodeListContract.Presenter, IDeskQrcodeListContract.View>
        implements IDeskQrcodeListContract.View, BaseQuickAdapter.OnItemClickListener, IUiListener {

    /**
     * Share targets passed to doOnClickShare; they are only compared with each other to pick the
     * install check and the share method.
     */
    public static final int SHARETYPE_QQ = 0x2001;
    public static final int SHARETYPE_WECHAT = 0x2002;

    @BindView(R.id.rv_qrcode)
    RecyclerView rvQrcode;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.ll_select_area)
    RelativeLayout llSelectArea;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_send)
    CustomBackgroundTextView tvSend;
    @BindView(R.id.ll_selected)
    LinearLayout ll_selected;
    /**
     * Grid adapter built in initView over shopDeskDetailsResponses; its selection list is what
     * save and share act on.
     */
    private DeskQrcodeAdapter deskQrcodeAdapter;
    /**
     * The exact list object handed to the grid adapter, so filtering edits it in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    private List<ShopDeskDetailsResponse> shopDeskDetailsResponses = new ArrayList<>();
    /**
     * Unfiltered desk list kept as the source for every area filter and for the "all" desk count.
     */
    private List<ShopDeskDetailsResponse> allShopDeskDetailsResponses = new ArrayList<>();

    /**
     * Backs the area adapter; after an area load, index 0 is always a synthetic "all" entry with
     * id -1.
     */
    private List<ShopAreaResponse> shopAreaResponses = new ArrayList<>();
    private QrcodeListAreaAdapter qrcodeListAreaAdapter;
    private Tencent tencent;
    private IWXAPI api;
    /**
     * Number of desks written so far in the current save run; reset at the start of each run and
     * turned into a percentage for the donut view.
     */
    private int savePicCount = 0;
    /**
     * Stays null until getQrCodeTempSettingSuccess; while it or its location is null, images use
     * the plain layout instead of the template.
     */
    private DeskQrcodeTemplateResponse deskQrcodeTemplateResponse;

    @NonNull
    @Override
    protected IDeskQrcodeListContract.Presenter setPresent() {
        // The presenter gets this activity so its results come back through the
        // IDeskQrcodeListContract.View methods below.
        return new DeskQrcodeListPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskQrcodeListContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_qrcode;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.manifest_desk_qrcode, true);
        getToolBarView().setRightText(getString(R.string.common_choic));
        // Right button cycle, traced: first tap enters edit mode, and because isInit is true the
        // else branch clears the selection and shows "select all"; second tap selects all and
        // shows "select none"; third tap finds all selected, clears them and shows "select all"
        // again.
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                if (!deskQrcodeAdapter.isEditing()){
                    /*进入选择状态*/
                    isInit = true;
                    deskQrcodeAdapter.setEditing(true);
                    getToolBarView().setLeftText("取消",false);
                    ll_selected.setVisibility(View.VISIBLE);
                    // While editing, the left button leaves edit mode instead of going back.
                    getToolBarView().setOnLeftClickListener(onBarLeftClickListener);
                }
               /* 首次进入选择状态时右上角变为：全选；
               之后在全选与全不选之间切换 */
                if (!deskQrcodeAdapter.isAllSelected() && (!isInit)) {
                    deskQrcodeAdapter.setAllSelected(true);
                    getToolBarView().setRightText(getString(R.string.select_none));
                } else {
                    isInit = false;
                    deskQrcodeAdapter.setAllSelected(false);
                    getToolBarView().setRightText(getString(R.string.select_all));
                }

            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Tencent and WeChat handles are created once here and later used by share2QQ and
        // share2WeChat.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The grid adapter wraps the field list itself, so later in-place changes appear after a
        // notify call.
        rvQrcode.setLayoutManager(new GridLayoutManager(this, 3));
        rvQrcode.setHasFixedSize(true);
        deskQrcodeAdapter = new DeskQrcodeAdapter(shopDeskDetailsResponses);
        deskQrcodeAdapter.setOnItemClickListener(this);
        rvQrcode.setAdapter(deskQrcodeAdapter);

        rvArea.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setHasFixedSize(true);
        qrcodeListAreaAdapter = new QrcodeListAreaAdapter(shopAreaResponses);
        // Both adapters report clicks to this activity; onItemClick tells them apart by the
        // adapter's type.
        qrcodeListAreaAdapter.setOnItemClickListener(this);
        rvArea.setAdapter(qrcodeListAreaAdapter);
        /*判断餐区是否开启 关闭后操作区域隐藏*/
        ShopSettingResponse areaSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.AREA.getSettingCode()));
        // When the area setting is cached and closed, the area selector is hidden. If nothing is
        // cached it stays visible, and that visibility later decides whether default desks are
        // dropped from the loaded list.
        if (areaSetting != null && EnumManager.OpenStatus.CLOSE.getStatus().equals(areaSetting.getOpenStatus())) {
            llSelectArea.setVisibility(View.GONE);
        }
    }

    /*全选和选择判断*/
    private boolean isInit = true;

    /*左键监听*/
    private final ToolBarView.OnBarLeftClickListener onBarLeftClickListener = new ToolBarView.OnBarLeftClickListener() {
        @Override
        public void onLeftClick(View v) {
            getToolBarView().setLeftText("");
            getToolBarView().setRightText(getString(R.string.common_choic));
            getToolBarView().setBackPressed(DeskQrcodeListActivity.this);
            deskQrcodeAdapter.setAllSelected(false);
            deskQrcodeAdapter.setEditing(false);
            ll_selected.setVisibility(View.GONE);
        }
    };

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Without the cached ordering URL nothing is loaded, because desks with no public URL get
        // their code from this base URL plus the desk id.
        if (TextUtils.isEmpty(SharedPreUtil.getScavengingOrderUrl())) {
            Toast.makeText(this, R.string.desk_get_order_url_fial_hint3, Toast.LENGTH_LONG).show();
        } else {
            /*获取模版设置*/
            if (SharedPreUtil.getDeskQrcodeTemplateId() > 0) {
                getPresent().getQrCodeTempSetting();
            }
            // Its success callback, getShopDeskListSucess, chains the area request.
            getPresent().getShopDeskList();
        }
    }

    /**
     * Needs a cached login and at least one selected desk. Without a usable template it asks for
     * confirmation before saving with the default layout; with one it saves straight onto the
     * template.
     */
    private void downLoadQrcode() {
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (loginResponse == null) {
            showToast(getString(R.string.common_save_fail));
        } else if ((!deskQrcodeAdapter.getDeskQrcodeResponses().isEmpty())) {
            // The progress ring is reset before either save path starts counting.
            donutProgress.setDonut_progress("0");
            if (deskQrcodeTemplateResponse == null || deskQrcodeTemplateResponse.getQrcodeTemplateLocation() == null) {
                PromptDialogManager.show(this, "未选择二维码模版，是否使用默认模版？", com.framework.R.string.common_cancel, com.telvotra.app.ui.R.color.k4, com.framework.R.string.sure, com.telvotra.app.ui.R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        saveQrcodToAlbumNormal();
                    }
                });
            } else {
                saveQrcodToAlbum();
            }
        } else {
            showToast("请选择桌台二维码");
        }
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        // Each icon in the share dialog routes to doOnClickShare with its target type.
        ShareDialog.show(this, new OnClickShareIconListener() {
            @Override
            public void onClickWeChatShare() {
                doOnClickShare(SHARETYPE_WECHAT);
            }

            @Override
            public void onClickQQShare() {
                doOnClickShare(SHARETYPE_QQ);
            }
        });
    }

    /**
     * Checks run in order: something is selected, the target app is installed, and no more than
     * one desk is selected. Only then is the first selected desk's bitmap built and handed to the
     * matching share method. With no cached login nothing happens and no toast is shown.
     */
    private void doOnClickShare(final int type) {
        if (deskQrcodeAdapter.getDeskQrcodeResponses().size() == 0) {
            showToast(getString(R.string.common_please_select_image));
            return;
        }
        if ((!CheckPackageAvilibleUtils.isWeixinAvilible(this)) && type == SHARETYPE_WECHAT) {
            showToast(getString(R.string.common_install_weixin));
            return;
        }
        if ((!CheckPackageAvilibleUtils.isQQClientAvailable(this)) && type == SHARETYPE_QQ) {
            showToast(getString(R.string.common_install_qq));
            return;
        }
        if (deskQrcodeAdapter.getDeskQrcodeResponses().size() > 1) {
            showToast(getString(R.string.qrcode_select_more_than_nine));
            return;
        }
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (loginResponse != null) {
            ShopDeskDetailsResponse shopDeskDetailsResponse = deskQrcodeAdapter.getDeskQrcodeResponses().get(0);
            getQRBitmap(shopDeskDetailsResponse, new LoadBitmapListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if (type == SHARETYPE_WECHAT) {//调入微信分享
                        share2WeChat(bitmap);
                    } else {//调入qq分享
                        share2QQ(bitmap);
                    }
                }
            });
        }

    }

    /**
     * Callback form is needed because the bitmap may come back at once (plain layout) or only
     * after the template picture has downloaded.
     */
    private interface LoadBitmapListener {
        void getBitmap(Bitmap bitmap);
    }

    /*获取二维码*/
    private void getQRBitmap(final ShopDeskDetailsResponse shopDeskDetailsResponse, @NonNull final LoadBitmapListener listener) {
        if (deskQrcodeTemplateResponse == null || deskQrcodeTemplateResponse.getQrcodeTemplateLocation() == null) {
            Bitmap drawBitmap;
            // URL choice shared by every image builder here: a non-null public URL wins; otherwise
            // the ordering base URL is followed by the desk id, so desk id 12 encodes the base URL
            // with "12" appended.
            if (shopDeskDetailsResponse.getPublicQrcodeUrl() != null) {
                drawBitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), 400, 400));
            } else {
                drawBitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), 400, 400));
            }
            listener.getBitmap(drawBitmap);
        } else {
            showLoading();
            final QrcodeTemplSettingResponse response = deskQrcodeTemplateResponse.getQrcodeTemplateLocation();
            GlideUtil.getGlide(this, GetImageUtils.getImageUrl(deskQrcodeTemplateResponse.getQrcodeTemplatePicId(), 0, 0, 2)).asBitmap().into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Flowable.just(shopDeskDetailsResponse)
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<ShopDeskDetailsResponse>() {
                                        @Override
                                        public void accept(ShopDeskDetailsResponse shopDeskDetailsResponse) throws Exception {
                                            Bitmap qrcode;
                                            if (shopDeskDetailsResponse.getPublicQrcodeUrl() != null) {
                                                qrcode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                                            } else {
                                                qrcode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                                            }
                                            // When no code could be built, only a toast is shown
                                            // and the listener is not called.
                                            if (qrcode == null) {
                                                showToast("获取二维码失败,请重试");
                                            } else {
                                                Bitmap getBitmap = ZXingUtils.drawBitmap(resource, qrcode, response.getQrcodeWidth(),
                                                        response.getQrcodeHeight(),
                                                        response.getQrcodeX(),
                                                        response.getQrcodeY(),
                                                        shopDeskDetailsResponse.getDeskName(),
                                                        response.getDeskTextX(),
                                                        response.getDeskTextY(),
                                                        response.getDeskTextWidth(),
                                                        response.getDeskTextHeight(),
                                                        response.getDeskTextSize(),
                                                        response.getDeskTextColor());
                                                // Only a successfully composed bitmap is passed on;
                                                // a null result ends the flow silently.
                                                if (getBitmap != null) {
                                                    listener.getBitmap(getBitmap);
                                                }
                                            }
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            hideLoading();
                                        }
                                    }).doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    showToast("获取模版二维码失败,请重试");
                                    hideLoading();
                                }
                            }).subscribe(new Consumer<ShopDeskDetailsResponse>() {
                                @Override
                                public void accept(ShopDeskDetailsResponse shopDeskDetailsResponse) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Timber.e(throwable);
                                }
                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            showToast("获取二维码模板失败,请重试");
                            hideLoading();
                            super.onLoadFailed(e, errorDrawable);
                        }
                    }
            );
        }
    }

    /**
     * The QQ image share takes a local file path, so the bitmap is first written to a file by
     * FileUtils; the outcome comes back to onComplete, onError or onCancel on this activity.
     */
    private void share2QQ(Bitmap bitmap) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, FileUtils.get().saveImage(this, bitmap).getAbsolutePath());
        tencent.shareToQQ(this, params, this);
    }

    /**
     * Sends the bitmap as an image message to a chat session; "wx_share" only tags the request's
     * transaction.
     */
    private void share2WeChat(Bitmap bitmap) {

        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = wxImageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "wx_share";
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        downLoadQrcode();
    }

    /**
     * QQ share callbacks each just show a toast for success, failure or cancel.
     */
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

    /**
     * A null or empty result only shows a "no data" toast and skips the area request. Otherwise
     * default desks are removed when the area selector is visible, the same desks are appended to
     * both the visible and the full list, the selector label shows "all" with the full count, and
     * the area list is requested.
     */
    @Override
    public void getShopDeskListSucess(List<ShopDeskDetailsResponse> shopDeskDetailsResponses) {
        if (shopDeskDetailsResponses != null && shopDeskDetailsResponses.size() > 0) {
            //如果餐区展示则移除默认桌台
            if (llSelectArea.getVisibility() == View.VISIBLE) {
                for (Iterator<ShopDeskDetailsResponse> iterator = shopDeskDetailsResponses.iterator(); iterator.hasNext(); ) {
                    ShopDeskDetailsResponse data = iterator.next();
                    if (TextUtils.equals(data.getDefaultStatus(), "DEFAULT")) {
                        iterator.remove();
                    }
                }
            }
            this.shopDeskDetailsResponses.addAll(shopDeskDetailsResponses);
            this.allShopDeskDetailsResponses.addAll(shopDeskDetailsResponses);
            deskQrcodeAdapter.notifyDataSetChanged();
            tvSelectArea.setText(StringFormat.formatForRes(R.string.common_set_count_left_right, getString(R.string.common_all), allShopDeskDetailsResponses.size()));
            getPresent().getShopAreaList();
        } else {
            showToast(StringFormat.formatForRes(R.string.common_no_data));
        }
    }

    /**
     * The list is cleared, default areas are dropped, and a synthetic "all" entry with id -1 and
     * the full desk count is put first. Even a null or empty result leaves that one entry. For
     * example, 3 areas with one default give "all" plus 2 areas.
     */
    @Override
    public void getShopAreaListSuccess(List<ShopAreaResponse> areaResponses) {
        shopAreaResponses.clear();
        if (areaResponses != null && !areaResponses.isEmpty()) {
            //移除默认餐区
            for (Iterator<ShopAreaResponse> iterator = areaResponses.iterator(); iterator.hasNext(); ) {
                ShopAreaResponse data = iterator.next();
                if (TextUtils.equals(data.getDefaultStatus(), "DEFAULT")) {
                    iterator.remove();
                }
            }
            this.shopAreaResponses.addAll(areaResponses);
        }
        ShopAreaResponse shopAreaResponse = new ShopAreaResponse();
        shopAreaResponse.setAreaName(StringFormat.formatForRes(R.string.common_all));
        shopAreaResponse.setShopAreaId(-1L);
        shopAreaResponse.setDeskTotal(allShopDeskDetailsResponses.size());
        this.shopAreaResponses.add(0, shopAreaResponse);
        qrcodeListAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQrCodeTempSettingSuccess(DeskQrcodeTemplateResponse deskQrcodeTemplateResponse) {
        // Arrives asynchronously, so a save started before it lands takes the default-layout
        // prompt.
        this.deskQrcodeTemplateResponse = deskQrcodeTemplateResponse;
    }

    /**
     * Because every area load adds the "all" entry, the list is empty only before the area request
     * has returned; in that case it is requested again instead of being shown.
     */
    @OnClick(R.id.ll_select_area)
    public void onViewClicked() {
        if (shopAreaResponses == null || shopAreaResponses.isEmpty()) {
            getPresent().getShopAreaList();
        } else {
            rvArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the plain template view once and reuses it for each selected desk: sets the name
     * and a 200 by 200 code, renders the view to a bitmap, writes it to a file and adds it to the
     * gallery. Runs on a new thread with results on the main thread. The first failure ends the
     * stream with an error naming the desk, and the remaining desks are skipped.
     */
    private void saveQrcodToAlbumNormal() {
        donutProgress.setVisibility(View.VISIBLE);
        savePicCount = 0;

        final View view = LayoutInflater.from(this).inflate(R.layout.tmpl_qrcode_type_normal, null, false);
        // The view is never attached to a window, so ZXingUtils.layoutView is applied to it before
        // it is rendered to a bitmap.
        ZXingUtils.layoutView(this, view);

        // The name view's id comes from the print module's resources, not this module's.
        final TextView deskName = (TextView) view.findViewById(com.dravivan.print.R.id.tv_name);
        final ImageView qrcode = (ImageView) view.findViewById(R.id.iv_qr_code);

        Observable.create(new ObservableOnSubscribe<ShopDeskDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ShopDeskDetailsResponse> observableEmitter) throws Exception {
                for (ShopDeskDetailsResponse shopDeskDetailsResponse : deskQrcodeAdapter.getDeskQrcodeResponses()) {
                    try {
                        deskName.setText(shopDeskDetailsResponse.getDeskName());
                        Bitmap drawBitmap;
                        if (shopDeskDetailsResponse.getPublicQrcodeUrl() != null) {
                            drawBitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), 200, 200));
                        } else {
                            drawBitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), 200, 200));
                        }
                        if (drawBitmap != null) {
                            qrcode.setImageBitmap(drawBitmap);
                            File imageFile = FileUtils.get().saveImage(DeskQrcodeListActivity.this, ZXingUtils.loadBitmapFromView(view));

                            // Both the file write and the gallery insert must succeed; a false
                            // result ends the whole run.
                            if (!FileUtils.get().saveImageFileToGallery(DeskQrcodeListActivity.this, imageFile)) {
                                observableEmitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                                return;
                            }
                            observableEmitter.onNext(shopDeskDetailsResponse);
                        } else {
                            observableEmitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                            return;
                        }
                    } catch (Exception e) {
                        observableEmitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                        return;
                    }
                }

                // Reached only when every selected desk has been emitted, so the success toast
                // means all of them were saved.
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDeskDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Timber.d(LOG_TAG + "：%s", "subscribe");
                    }

                    @Override
                    public void onNext(ShopDeskDetailsResponse object) {
                        Timber.d(LOG_TAG + "：%s", "onNext");
                        savePicCount++;
                        // Integer percentage of the selection count; for example, after 2 of 3
                        // desks it is 2 * 100 / 3 = 66.
                        donutProgress.setDonut_progress(String.valueOf(savePicCount * 100 / deskQrcodeAdapter.getDeskQrcodeResponses().size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(LOG_TAG + "：%s", "error");
                        // On error the ring is hidden but no toast is shown; the throwable naming
                        // the failed desk is only logged as "error".
                        donutProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d(LOG_TAG + "：%s", "complete");
                        donutProgress.setVisibility(View.GONE);
                        showToast(getString(R.string.common_save_success));
                    }
                });
    }

    /**
     * Same flow as the plain save, but the template picture is downloaded once and every selected
     * desk's code is composed onto it using the template's sizes and positions. Expects
     * deskQrcodeTemplateResponse and its location to be non-null, which downLoadQrcode checks
     * before calling.
     */
    private void saveQrcodToAlbum() {
        donutProgress.setVisibility(View.VISIBLE);
        savePicCount = 0;
        final QrcodeTemplSettingResponse response = deskQrcodeTemplateResponse.getQrcodeTemplateLocation();

        GlideUtil.getGlide(this, GetImageUtils.getImageUrl(deskQrcodeTemplateResponse.getQrcodeTemplatePicId(), 0, 0, 2)).asBitmap().into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Observable.create(new ObservableOnSubscribe<ShopDeskDetailsResponse>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<ShopDeskDetailsResponse> emitter) throws Exception {
                                for (ShopDeskDetailsResponse shopDeskDetailsResponse : deskQrcodeAdapter.getDeskQrcodeResponses()) {
                                    Bitmap qrcode;
                                    if (shopDeskDetailsResponse.getPublicQrcodeUrl() != null) {
                                        qrcode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(shopDeskDetailsResponse.getPublicQrcodeUrl(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                                    } else {
                                        qrcode = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + shopDeskDetailsResponse.getAreaDeskId(), response.getQrcodeWidth(), response.getQrcodeHeight()));
                                    }
                                    // A code that cannot be built stops the run with an error
                                    // naming that desk.
                                    if (qrcode == null) {
                                        emitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                                        return;
                                    }
                                    Bitmap getBitmap = ZXingUtils.drawBitmap(resource, qrcode, response.getQrcodeWidth(),
                                            response.getQrcodeHeight(),
                                            response.getQrcodeX(),
                                            response.getQrcodeY(),
                                            shopDeskDetailsResponse.getDeskName(),
                                            response.getDeskTextX(),
                                            response.getDeskTextY(),
                                            response.getDeskTextWidth(),
                                            response.getDeskTextHeight(),
                                            response.getDeskTextSize(),
                                            response.getDeskTextColor());
                                    // The composite is written to a file and then inserted into
                                    // the gallery; a false result from the gallery step ends the
                                    // run.
                                    if (getBitmap != null
                                            && !FileUtils.get().saveImageFileToGallery(DeskQrcodeListActivity.this, FileUtils.get().saveImage(DeskQrcodeListActivity.this, getBitmap))) {
                                        emitter.onError(new Throwable(shopDeskDetailsResponse.getDeskName() + getString(R.string.common_save_fail)));
                                        return;
                                    }
                                    emitter.onNext(shopDeskDetailsResponse);
                                }
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ShopDeskDetailsResponse>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        Timber.d(LOG_TAG + "：%s", "subscribe");
                                    }

                                    @Override
                                    public void onNext(ShopDeskDetailsResponse object) {
                                        Timber.d(LOG_TAG + "：%s", "onNext");
                                        savePicCount++;
                                        donutProgress.setDonut_progress(String.valueOf(savePicCount * 100 / deskQrcodeAdapter.getDeskQrcodeResponses().size()));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.d(LOG_TAG + "：%s", "error");
                                        donutProgress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onComplete() {
                                        Timber.d(LOG_TAG + "：%s", "complete");
                                        donutProgress.setVisibility(View.GONE);
                                        showToast(getString(R.string.common_save_success));
                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // If the template picture cannot be downloaded, no desk is processed and
                        // the progress ring is hidden.
                        showToast("下载二维码模板失败,请重试");
                        donutProgress.setVisibility(View.GONE);
                        super.onLoadFailed(e, errorDrawable);
                    }
                }
        );
    }

    /**
     * A grid click toggles that desk through the adapter; when selectedItem returns true the right
     * button goes back to "select all". An area click hides the area list, shows the area name and
     * desk count, and rebuilds the visible list from the full list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof DeskQrcodeAdapter) {
            ShopDeskDetailsResponse shopDeskDetailsResponse = deskQrcodeAdapter.getItem(position);
            if (deskQrcodeAdapter.selectedItem(shopDeskDetailsResponse, position)) {
                getToolBarView().setRightText(getString(R.string.select_all));
            }
        } else {
            ShopAreaResponse shopAreaResponse = qrcodeListAreaAdapter.getItem(position);
            rvArea.setVisibility(View.GONE);
            tvSelectArea.setText(StringFormat.formatForRes(R.string.common_set_count_left_right, shopAreaResponse.getAreaName(), shopAreaResponse.getDeskTotal()));
            shopDeskDetailsResponses.clear();
            // Id -1 is the synthetic "all" entry and restores every desk. Any other id keeps only
            // desks whose area id string equals it, so area 5 keeps desks with area id "5".
            if (shopAreaResponse.getShopAreaId() == -1L) {
                shopDeskDetailsResponses.addAll(allShopDeskDetailsResponses);
            } else {
                for (ShopDeskDetailsResponse shopDeskDetailsResponse : allShopDeskDetailsResponses) {
                    if (TextUtils.equals(shopDeskDetailsResponse.getShopAreaId(), String.valueOf(shopAreaResponse.getShopAreaId()))) {
                        shopDeskDetailsResponses.add(shopDeskDetailsResponse);
                    }
                }
            }
            deskQrcodeAdapter.notifyDataSetChanged();
        }
    }
}
