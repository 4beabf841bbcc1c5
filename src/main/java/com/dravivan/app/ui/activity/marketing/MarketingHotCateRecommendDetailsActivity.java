/*
 * Screen for creating or editing one hot-sale recommendation ad. It reads an optional existing ad
 * and an operation type from the launching intent. The user picks a goods item through one of
 * three selection screens and sets an image by camera, album or a Wi-Fi transfer popup, and the
 * presenter then saves or deletes the ad. The request object addOrEditAdverting is what save
 * sends, and advertingDetailsResponse backs the display; each goods pick and image upload updates
 * both. The presenter's success callbacks set an OK result and finish the screen.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.joooonho.SelectableRoundedImageView;
import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.activity.cate.ComboSelectToAddActivity;
import com.dravivan.app.ui.activity.cate.DoubleSelectToAddActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.ShowBigPictureDialog;
import com.telvotra.app.presenter.marketing.IMarketHotCateRecommendDetailsContaract;
import com.telvotra.app.presenter.marketing.MarketHotCateRecommendDetailsPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.marketing.AddOrEditAdverting;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketingHotCateRecommendDetailsActivity extends BaseActivity<IMarketHotCateRecommendDetailsContaract.Presenter, IMarketHotCateRecommendDetailsContaract.View> implements IMarketHotCateRecommendDetailsContaract.View, OnPickStringItemListener {
    @BindView(R.id.sriv_image_view)
    SelectableRoundedImageView srivImageView;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_select_cate)
    CommonSettingView tvSelectCate;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_lose_efficacy)
    TextView tvLoseEfficacy;
    @BindView(R.id.tv_halving_line)
    TextView tvHalvingLine;


    /**
     * Both popups are built on first use and reused after that.
     */
    private SelectPicturePopupWindow selectImgPW = null;
    private PopupWindow wiFiTransfePW = null;

    /**
     * Holds the TYPE_MANAGER_OPERATION type from the intent. NEW selects the add title, and the
     * value is returned to the caller after a successful save.
     */
    private int operationType;
    /**
     * Camera output location returned by takePhoto. It is kept so onActivityResult can hand it
     * back to GetImageUtils for the camera and crop results.
     */
    private Uri photoUri;
    /**
     * Null for a new ad until a goods pick or an image upload creates an empty one. Its goods and
     * media id drive what the screen shows and what is returned on success.
     */
    private AdvertingDetailsResponse advertingDetailsResponse;
    /**
     * The object makeParameter returns to the save call. Its goods id and media id are overwritten
     * as the user picks goods or uploads an image.
     */
    private AddOrEditAdverting addOrEditAdverting;
    private List<MerchandiseResponse> merchandiseResponses;
    private OptionPickerView cateTypePicker;
    /**
     * Option labels loaded from the string array. pickedItem maps a chosen label back to its index
     * in this list.
     */
    private List<String> cateTypes;
    /**
     * Starts true and turns false once the ad has its own image, either on load or after an
     * upload. While it is true, picking goods replaces the ad image with the goods' first picture.
     */
    private boolean canUseGoodsPhoto = true;

    @NonNull
    @Override
    protected IMarketHotCateRecommendDetailsContaract.Presenter setPresent() {
        return new MarketHotCateRecommendDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected IMarketHotCateRecommendDetailsContaract.View setViewPresent() {
        return this;

    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_hot_recommend_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Defaults to NEW when the extra is missing, so a launch without extras behaves as an add.
        operationType = intent.getIntExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
        advertingDetailsResponse = intent.getParcelableExtra("key_advertingdetails");

        merchandiseResponses = intent.getParcelableArrayListExtra("merchandiseResponses");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Any operation type other than NEW shows the detail title.
        setToolBarView(operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()
                ? R.string.marketing_add_hot_recommend : R.string.marketing_hot_recommend_detail, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With an existing ad, setDataShow runs first and, when the ad has goods, already builds
        // addOrEditAdverting with that goods id. The null check below then only builds a request
        // without a goods id when the ad has no goods.
        if (advertingDetailsResponse != null) {
            setDataShow(advertingDetailsResponse.getGoods());
            if (addOrEditAdverting == null) {
                addOrEditAdverting = new AddOrEditAdverting(advertingDetailsResponse.getHotSaleAdDetailId(),
                        advertingDetailsResponse.getAdName(),
                        null,
                        advertingDetailsResponse.getMediaId());
            }
            // A positive media id means the ad has its own image, so later goods picks keep it.
            // Zero or less shows the default picture.
            if (advertingDetailsResponse.getMediaId() > 0) {
                canUseGoodsPhoto = false;
                Glide.with(this)
                        .load(GetImageUtils.getImageUrl(advertingDetailsResponse.getMediaId(), 360, 202, 1))
                        .into(srivImageView);
            } else {
                srivImageView.setImageResource(R.mipmap.common_default_commodity_pic);
            }
        } else {
            // New ad: an empty request and no delete button, so the delete dialog is reachable
            // only when advertingDetailsResponse was present at start.
            addOrEditAdverting = new AddOrEditAdverting();
            tvDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Resets the status label, then shows the goods name with an offline or sold-out label.
     * Offline is checked first, so goods that are both show only the offline label. With non-null
     * goods it rebuilds the request from advertingDetailsResponse's id, name and media id plus the
     * goods id. With null goods it leaves the request untouched.
     */
    private void setDataShow(MerchandiseResponse merchandiseResponse) {
        tvLoseEfficacy.setVisibility(View.GONE);
        if (merchandiseResponse != null) {
            tvSelectCate.setRightText(merchandiseResponse.getGoodsName());
            if (TextUtils.equals(merchandiseResponse.getShelveState(), EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus())) {
                tvLoseEfficacy.setVisibility(View.VISIBLE);
                tvLoseEfficacy.setText(R.string.market_hot_offline);
                TextViewUtil.setDrawable(tvLoseEfficacy, R.mipmap.icon_marketing_xiajia, 0);
            } else if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus())) {
                tvLoseEfficacy.setVisibility(View.VISIBLE);
                tvLoseEfficacy.setText(R.string.market_hot_sellout);
                TextViewUtil.setDrawable(tvLoseEfficacy, R.mipmap.icon_marketing_shouqin, 0);
            }
            addOrEditAdverting = new AddOrEditAdverting(advertingDetailsResponse.getHotSaleAdDetailId(),
                    advertingDetailsResponse.getAdName(),
                    merchandiseResponse.getId(),
                    advertingDetailsResponse.getMediaId());
        }
    }

    @OnClick({R.id.tv_select_cate, R.id.ll_picture, R.id.sriv_image_view, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_picture:
                showWayToUploadPicture();
                break;
            case R.id.tv_select_cate:
                showSelectCateTypeDialog();
                break;
            case R.id.sriv_image_view:
                // Tapping the image opens the full-size view only when a positive media id exists;
                // otherwise it acts like the upload row.
                if (advertingDetailsResponse != null && advertingDetailsResponse.getMediaId() > 0) {
                    checkBigPicture();
                } else {
                    showWayToUploadPicture();
                }
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_save:
                // The third argument is true only for an existing ad whose goods status is 1.
                getPresent().save(getViewPresent().makeParameter(), operationType
                        ,advertingDetailsResponse !=null && advertingDetailsResponse.getGoodsStatus() ==1);
                break;
        }
    }

    @Override
    public void showSelectCateTypeDialog() {
        // The picker and its labels are created once; later calls only show it again.
        if (cateTypePicker == null) {
            cateTypes = Arrays.asList(getResources().getStringArray(R.array.hotcate_recommend_select_cate_type));
            cateTypePicker = new OptionPickerView<>(this, cateTypes, StringFormat.formatForRes(R.string.marketing_select_cate), 0);
            cateTypePicker.setOnPickItemListener(this);
        }
        cateTypePicker.showAtLocation(tvSelectCate, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSelectedCateType(int type) {
        // The type is the index in the option array. Each picker uses its own request code (4130,
        // REQUEST_CODE_SINGLE_COMBO, REQUEST_CODE_SINGLE_DOUBLE), and onActivityResult matches on
        // it. The local list shadows the field, so "merchandiseResponses" carries the current goods
        // as preselection, while "not_merchandiseResponses" always carries the field.
        if (type == 0) {
            Intent intent = new Intent(this, CateSelectToAddActivity.class);
            if (advertingDetailsResponse != null && advertingDetailsResponse.getGoods() != null) {
                List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
                merchandiseResponses.add(advertingDetailsResponse.getGoods());
                intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            }
            intent.putParcelableArrayListExtra("not_merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_HOT_CATE);
            intent.putExtra("flag_title", getString(R.string.market_select_cate));
            startActivityForResult(intent, 4130);
        } else if (type == 1) {
            Intent intent = new Intent(this, ComboSelectToAddActivity.class);
            if (advertingDetailsResponse != null && advertingDetailsResponse.getGoods() != null) {
                List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
                merchandiseResponses.add(advertingDetailsResponse.getGoods());
                intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            }
            intent.putParcelableArrayListExtra("not_merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            startActivityForResult(intent, ComboSelectToAddActivity.REQUEST_CODE_SINGLE_COMBO);
        } else if (type == 2) {
            Intent intent = new Intent(this, DoubleSelectToAddActivity.class);
            if (advertingDetailsResponse != null && advertingDetailsResponse.getGoods() != null) {
                List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
                merchandiseResponses.add(advertingDetailsResponse.getGoods());
                intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            }
            intent.putParcelableArrayListExtra("not_merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseResponses);
            startActivityForResult(intent, DoubleSelectToAddActivity.REQUEST_CODE_SINGLE_DOUBLE);
        }
    }


    @Override
    public void checkBigPicture() {
        // Does nothing unless the ad has a positive media id.
        if (advertingDetailsResponse != null && advertingDetailsResponse.getMediaId() > 0) {
            new ShowBigPictureDialog
                    .Builder()
                    .setContext(this)
                    .setUrl(GetImageUtils.getImageUrl(advertingDetailsResponse.getMediaId(), 0, 0, 2))
                    .builder();
        }
    }

    @Override
    public void showDeleteDialog() {
        PromptDialogManager.show(this, R.string.hot_cate_recommend_delete_tip, R.string.common_delete, R.color.k4,
                new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        // Deletes by the ad's detail id; the success path is onDeleteSuccess.
                        getPresent().delete(advertingDetailsResponse.getHotSaleAdDetailId());
                    }
                });
    }

    @Override
    public void showWayToUploadPicture() {
        if (selectImgPW == null) {
            selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
                @Override
                public void onClick(View view, int type) {
                    selectImgPW.dismiss();
                    // Type 4097 opens the camera and keeps its uri, 4098 opens the album, and 4099
                    // opens the Wi-Fi transfer popup. Any other value only dismisses the chooser.
                    switch (type) {
                        case 4097:
                            photoUri = GetImageUtils.takePhoto(MarketingHotCateRecommendDetailsActivity.this);
                            break;
                        case 4098:
                            GetImageUtils.selectImage(MarketingHotCateRecommendDetailsActivity.this);
                            break;
                        case 4099:
                            showWiFiTransfePopupWindow();
                            break;
                    }
                }
            });
        }
        selectImgPW.showAtLocation(tvSelectCate, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onNewOrEditSuccess() {
        // Sends the operation type and the current detail object back with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("key_operatetype", operationType);
        intent.putExtra("key_advertingdetails", advertingDetailsResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        Intent intent = new Intent();
        // Only the detail id is returned after a deletion.
        intent.putExtra("key_id", advertingDetailsResponse.getHotSaleAdDetailId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public AddOrEditAdverting makeParameter() {
        return addOrEditAdverting;
    }

    @Override
    public void pickedItem(int TAG, int position, String item) {
        // Maps the chosen label back to its index in cateTypes. A label not in the list yields -1,
        // which matches no branch in onSelectedCateType. A repeated label always maps to its first
        // position.
        onSelectedCateType(cateTypes.indexOf(item));
    }

    @Override
    public void showWiFiTransfePopupWindow() {
        // Built once: inflates the layout, wires only the close button, and sets up a full-width,
        // wrap-height popup whose background drawable gets alpha 50 out of 255.
        if (wiFiTransfePW == null) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_popup_window_wifi_transfe, null);
            ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
            TextView tvDomainName = (TextView) view.findViewById(R.id.tv_domain_name);
            Button btnClose = (Button) view.findViewById(R.id.btn_close);

            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_close:
                            wiFiTransfePW.dismiss();
                            break;
                    }
                }
            };
            btnClose.setOnClickListener(click);

            wiFiTransfePW = CommonUtil.createPopupWindow(wiFiTransfePW, view);
            wiFiTransfePW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            wiFiTransfePW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            wiFiTransfePW.getBackground().setAlpha(50);
            wiFiTransfePW.setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
            // Restores full window opacity on dismiss, undoing the 0.5 dim applied each time the
            // popup is shown.
            wiFiTransfePW.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
        wiFiTransfePW.showAtLocation(tvSelectCate, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onUploadImageComplete(final long id) {
        // Runs on the UI thread because the body updates views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An upload on a new ad creates the detail object, so the image is included in the
                // returned result and the full-size view becomes available.
                if (advertingDetailsResponse == null) {
                    advertingDetailsResponse = new AdvertingDetailsResponse();
                }
                advertingDetailsResponse.setMediaId(id);
                addOrEditAdverting.setMediaId(id);
                // From now on an uploaded image is kept over any goods picture.
                canUseGoodsPhoto = false;
                showToast(StringFormat.formatForRes(R.string.common_upload_success));
                Glide.with(MarketingHotCateRecommendDetailsActivity.this)
                        .load(GetImageUtils.getImageUrl(id, 360, 202, 1))
                        .into(srivImageView);
            }
        });
    }

    @Override
    public void onUploadImageError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(StringFormat.formatForRes(R.string.common_upload_fail));
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: 0.5 while the Wi-Fi popup is open and 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 96 is accepted as well as RESULT_OK; any other code ignores the result
        // entirely.
        if (RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    // Album and camera results go back to GetImageUtils with the saved camera uri.
                    // Only the crop result is passed on for upload.
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                    break;
                case GetImageUtils.REQUEST_CROP:
                    // The value GetImageUtils returns for the crop result goes to the presenter's
                    // getUploadVoucher.
                    getPresent().getUploadVoucher(
                            GetImageUtils.onActivityResult(this, requestCode, photoUri, data)
                    );
                    break;
                case DoubleSelectToAddActivity.REQUEST_CODE_SINGLE_DOUBLE:
                case ComboSelectToAddActivity.REQUEST_CODE_SINGLE_COMBO:
                    // The combo and double pickers return one item under "merchandiseResponse". A
                    // null item clears the goods id and the shown name.
                    MerchandiseResponse merchandiseResponse = data.getParcelableExtra("merchandiseResponse");
                    addOrEditAdverting.setGoodsId(merchandiseResponse != null ? merchandiseResponse.getId() : null);
                    tvSelectCate.setRightText(merchandiseResponse != null && !TextUtils.isEmpty(merchandiseResponse.getGoodsName()) ? merchandiseResponse.getGoodsName() : "");

                    if (advertingDetailsResponse == null) {
                        advertingDetailsResponse = new AdvertingDetailsResponse();
                    }
                    advertingDetailsResponse.setGoods(merchandiseResponse);
                    if (canUseGoodsPhoto) {
                        // Example: goods with media ids [55, 60] set the ad image to 55. Goods
                        // with no media ids, or no goods at all, reset it to 0, which initView and
                        // the image tap treat as no image.
                        advertingDetailsResponse.setMediaId(merchandiseResponse != null && merchandiseResponse.getMediaIds() != null && !merchandiseResponse.getMediaIds().isEmpty() ? merchandiseResponse.getMediaIds().get(0) : 0L);
                        addOrEditAdverting.setMediaId(advertingDetailsResponse.getMediaId());
                    }
                    // setDataShow then rebuilds the request with the goods id when the item is
                    // non-null, keeping the media id just set.
                    setDataShow(merchandiseResponse);
                    break;
                case 4130:
                    // The single-item picker returns a list, and only its first element is used. A
                    // missing or empty list clears the goods and the name, and also the image
                    // while goods pictures are allowed.
                    List<MerchandiseResponse> getSelectMerchandiseDetails = data.getParcelableArrayListExtra("merchandiseResponses");
                    MerchandiseResponse canSelctMerchandise = null;
                    if(advertingDetailsResponse==null){
                        advertingDetailsResponse = new AdvertingDetailsResponse();
                    }
                    if (getSelectMerchandiseDetails != null && getSelectMerchandiseDetails.size() >= 1) {
                        canSelctMerchandise = getSelectMerchandiseDetails.get(0);
                        advertingDetailsResponse.setGoods(canSelctMerchandise);
                        addOrEditAdverting.setGoodsId(canSelctMerchandise.getId());
                        if (canUseGoodsPhoto) {
                            advertingDetailsResponse.setMediaId(canSelctMerchandise.getMediaIds() != null && !canSelctMerchandise.getMediaIds().isEmpty() ? canSelctMerchandise.getMediaIds().get(0) : 0L);
                            addOrEditAdverting.setMediaId(advertingDetailsResponse.getMediaId());
                        }
                        tvSelectCate.setRightText(canSelctMerchandise.getGoodsName());
                    } else {
                        addOrEditAdverting.setGoodsId(null);
                        tvSelectCate.setRightText("");
                        advertingDetailsResponse.setGoods(null);
                        if (canUseGoodsPhoto) {
                            advertingDetailsResponse.setMediaId(0L);
                            addOrEditAdverting.setMediaId(0L);
                        }
                    }
                    // With a null selection, setDataShow only hides the status label.
                    setDataShow(canSelctMerchandise);
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Set true as soon as any requested permission was not granted. An empty permissions array
        // leaves it false.
        boolean isGrantedPermission = false;
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isGrantedPermission = true;
                break;
            }
        }
        // Any denial shows a prompt whose right button calls AppManager's finishAll. When nothing
        // is denied the camera is started, whatever the request code.
        if (isGrantedPermission) {
            PromptDialogManager.show(this, R.string.permission_denied_title, R.string.permission_denied_content, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    AppManager.getInstance().finishAll();
                }
            });
        } else {
            photoUri = GetImageUtils.takePhoto(this);
        }
    }
}
