/*
 * Drives a store-opening form: the user fills in store and manager details, picks a
 * province/city/region address, uploads four store photos and optionally verifies the manager's
 * phone by SMS code before the store is registered through the presenter. Each photo goes through
 * a chain of callbacks: slot click, picture dialog, camera or album, crop, upload voucher,
 * compression, then upload, with currentUploadView tying results back to the tapped slot. Uploaded
 * media IDs collect in uploadPhotoIDs and are sent with the other form fields in register(). The
 * address data is parsed once from an assets JSON file on an IO thread and cached for later picker
 * openings.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.framework.common.BaseApplication;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.IntentUtil;
import com.google.gson.reflect.TypeToken;
import com.dravivan.app.ui.utils.RegexUtils;
import com.dravivan.app.ui.view.ProgressImageView;
import com.dravivan.app.ui.view.SelectPictureDialog;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.presenter.common.impl.CompressImageImpl;
import com.telvotra.app.presenter.user.impl.RegisterPresenter;
import com.telvotra.app.presenter.user.listener.IRegisterContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ImageLoader;
import com.telvotra.httpservice.model.request.user.ShopRegisterInfo;
import com.telvotra.httpservice.model.response.common.VoucherResponse;
import com.telvotra.httpservice.model.response.user.RegisterResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 开店页面
 */

public class StoreRegisterActivity extends BaseActivity<IRegisterContract.Presenter, IRegisterContract.View> implements IRegisterContract.View, CompressImageImpl.OnCompressImageListener, Runnable {
    @BindView(R.id.btn_merchant_get_code)
    Button btnMerchantGetCode;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_manager_name)
    EditText etStoreManagerName;
    @BindView(R.id.et_store_manager_phone)
    EditText etStoreManagerPhone;
    @BindView(R.id.et_merchant_code)
    EditText etMerchantCode;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.et_store_address_detail)
    EditText etStoreAddressDetail;
    @BindView(R.id.piv_store_photo1)
    ProgressImageView pivStorePhoto1;
    @BindView(R.id.piv_store_photo2)
    ProgressImageView pivStorePhoto2;
    @BindView(R.id.piv_store_photo3)
    ProgressImageView pivStorePhoto3;
    @BindView(R.id.piv_store_photo4)
    ProgressImageView pivStorePhoto4;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_photo)
    TextView tvStorePhoto;
    @BindView(R.id.tv_merchant_code)
    TextView tvMerchantCode;
    @BindView(R.id.ll_store_address)
    LinearLayout llStoreAddress;
    /**
     * Merchant this store is registered under, read from the launching intent and copied into the
     * request in register().
     */
    private String merchantID;
    private SelectPictureDialog selectImgPW = null;
    /**
     * Slot whose photo is being picked; it must be set before the dialog opens because the crop
     * result has no other link back to the tapped view.
     */
    private ProgressImageView currentUploadView;
    /**
     * Output location of a camera capture, set when the dialog starts the camera and handed back
     * to GetImageUtils when the result arrives.
     */
    private Uri photoUri;
    /**
     * Created lazily in register() and reused, so a repeated submission overwrites the same
     * request object.
     */
    private ShopRegisterInfo shopRegisterInfo;
    /**
     * Seconds left on the resend-code countdown; run() decrements it and resets it to 60 when it
     * runs out.
     */
    private int countTime = 60;

    /**
     * Address parts chosen in the picker; they stay null if the user never picks an address, and
     * register() sends them as they are.
     */
    private String provinceName;
    private String cityName;
    private String regionName;
    /**
     * Distinct media IDs of uploaded photos in upload order; onStoreRegisterClicked requires four
     * of them.
     */
    private List<String> uploadPhotoIDs;
    /**
     * Current media ID of each photo slot, so a re-upload into the same slot replaces its old ID
     * instead of adding a fifth.
     */
    private final Map<View, String> slotPhotoIDs = new HashMap<>();
    /**
     * Cached address lists; null until the first picker opening starts loading them.
     */
    private AddressInfoList addressInfoList;


    @Override
    @NonNull
    protected IRegisterContract.Presenter setPresent() {
        return new RegisterPresenter(this);
    }

    @Override
    @NonNull
    protected IRegisterContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_register_store;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        merchantID = intent.getStringExtra("key_id");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.register_shop, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvMerchantCode.setText(R.string.register_valid_code);
        tvStoreName.setText(Html.fromHtml(CompatUtil.getString(this, R.string.register_store_name)));
        tvStorePhoto.setText(Html.fromHtml(CompatUtil.getString(this, R.string.register_store_photo)));
        // Capacity 4 matches the four photo slots.
        uploadPhotoIDs = new ArrayList<>(4);
    }

    @OnClick(R.id.ll_store_address)
    public void onLlStoreAddressClicked() {
        selectAddress();
    }

    @OnClick(R.id.piv_store_photo1)
    public void onPivStorePhoto1Clicked() {
        currentUploadView = pivStorePhoto1;
        showSelectCodePopupWindow();
    }

    @OnClick(R.id.piv_store_photo2)
    public void onPivStorePhoto2Clicked() {
        currentUploadView = pivStorePhoto2;
        showSelectCodePopupWindow();
    }

    @OnClick(R.id.piv_store_photo3)
    public void onPivStorePhoto3Clicked() {
        currentUploadView = pivStorePhoto3;
        showSelectCodePopupWindow();
    }

    @OnClick(R.id.piv_store_photo4)
    public void onPivStorePhoto4Clicked() {
        currentUploadView = pivStorePhoto4;
        showSelectCodePopupWindow();
    }

    /**
     * Checks the store name and that four photos are uploaded, then either registers directly when
     * no manager phone is given, or verifies the SMS code first, with validCodeSuccess continuing
     * to register().
     */
    @OnClick(R.id.btn_store_register)
    public void onStoreRegisterClicked() {
        if (TextUtils.isEmpty(etStoreName.getText())) {
            BaseApp.getInstance().showToast(R.string.store_name_empty);
            return;
        }

        if (uploadPhotoIDs.isEmpty()) {
            BaseApp.getInstance().showToast(R.string.store_pic_empty);
            return;
        } else {
            Timber.d("图片ID：%s", uploadPhotoIDs.toString());
        }

        // With four slots and distinct IDs per slot, fewer than four means at least one slot has
        // no finished upload.
        if (uploadPhotoIDs.size() < 4) {
            BaseApp.getInstance().showToast(R.string.store_pic_invalid);
            return;
        }

        if (TextUtils.isEmpty(etStoreManagerPhone.getText())) {
            register();
        } else {
            validCode();
        }
    }

    /**
     * Requests an SMS code for the "SHOP_REGISTER" purpose once the phone passes the format check;
     * getValidCodeSuccess then starts the countdown.
     */
    @OnClick(R.id.btn_merchant_get_code)
    public void onBtnMerchantGetCodeClicked() {
        if (TextUtils.isEmpty(etStoreManagerPhone.getText())) {
            BaseApp.getInstance().showToast(R.string.store_manager_empty);
        } else if (!RegexUtils.isMobileSimple(etStoreManagerPhone.getText())) {
            BaseApp.getInstance().showToast(R.string.merchant_manager_phone_input_invalid);
        } else {
            getPresent().getCode(etStoreManagerPhone.getText().toString(), "SHOP_REGISTER");
        }
    }

    @Override
    public void onCompressStart(View holderView) {
        // Compression callbacks come from the upload chain started in onActivityResult; only
        // ProgressImageView slots get visual feedback.
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            view.showProgress(true);
        }
    }

    /**
     * Shows the compressed file as a rounded preview at once, then uploads it using the token,
     * media key and media ID carried in the voucher tag; without a VoucherResponse tag only the
     * preview is shown.
     */
    @Override
    public void onCompressSuccess(View holderView, File file, Object tag) {
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            ImageLoader.loadRound(this, Uri.fromFile(file), -1, 10, view);
            if (tag instanceof VoucherResponse) {
                VoucherResponse voucherResponse = (VoucherResponse) tag;
                getPresent().uploadImage(holderView, file, voucherResponse.getToken(), voucherResponse.getMediaKey(), voucherResponse.getMediaId());
            }
        }
    }

    @Override
    public void onCompressError(View holderView, Throwable throwable) {
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            view.showCenterText(true);
        }

    }

    @Override
    public void onUploadImageProgress(View holderView, double percent) {
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            // Treats percent as a 0–1 fraction: 0.425 becomes 42 after the int cast truncates.
            view.setProgress((int) (percent * 100));
        }
    }

    /**
     * Records the new media ID for the slot and keeps uploadPhotoIDs in step with slotPhotoIDs.
     * Example: a slot holding "11" re-uploads and gets "12"; put returns "11", no other slot holds
     * "11", so it is removed and "12" is added, leaving the count unchanged.
     */
    @Override
    public void onUploadImageComplete(View holderView, long mediaId) {
        String photoID = String.valueOf(mediaId);
        String oldPhotoID = slotPhotoIDs.put(holderView, photoID);
        // An old ID still held by another slot stays in the list, so that slot keeps counting.
        if (oldPhotoID != null && !slotPhotoIDs.containsValue(oldPhotoID)) {
            uploadPhotoIDs.remove(oldPhotoID);
        }
        // Skips adding an ID that another slot already holds, so the list never has duplicates.
        if (!uploadPhotoIDs.contains(photoID)) {
            uploadPhotoIDs.add(photoID);
        }
        BaseApplication.getInstance().showToast(R.string.upload_success);
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            view.showProgress(false);
        }
    }

    /**
     * A failed upload leaves any earlier ID for this slot in place; only the slot's center text is
     * shown.
     */
    @Override
    public void onUploadImageError(View holderView) {
        BaseApplication.getInstance().showToast(R.string.upload_fail_tip);
        if (holderView instanceof ProgressImageView) {
            ProgressImageView view = (ProgressImageView) holderView;
            view.showCenterText(true);
        }
    }

    /**
     * Disables the button for the countdown and posts run() onto the UI thread through the button.
     */
    @Override
    public void getValidCodeSuccess() {
        btnMerchantGetCode.setEnabled(false);
        btnMerchantGetCode.post(this);
    }

    @Override
    public void validCodeSuccess() {
        register();
    }

    @Override
    public void registerSuccess(Object object) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_obj", (RegisterResponse) object);
        IntentUtil.startActivityWithBundle(this, RegisterSuccessActivity.class, bundle, true);
    }

    /**
     * Each tick decrements first, so the first label shown is "59秒"; ticks repeat every 1000 ms
     * until countTime reaches 0, about 59 seconds after the first post, when the button is
     * re-enabled and the counter reset for the next request.
     */
    @Override
    public void run() {
        countTime--;
        if (countTime <= 0) {
            btnMerchantGetCode.setText(R.string.register_merchant_get_code);
            btnMerchantGetCode.setEnabled(true);
            countTime = 60;
        } else {
            String time = countTime + "秒";
            btnMerchantGetCode.setText(time);
            btnMerchantGetCode.postDelayed(this, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK or result code 96 are handled; any other result, such as a cancel, is
        // ignored.
        if (RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                //拍照或选图返回
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    // Camera or album results are handed to GetImageUtils, with the extra
                    // arguments 1 and 1, before the crop step.
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data, 1, 1);
                    break;

                //裁剪返回后获取上传凭证
                case GetImageUtils.REQUEST_CROP:
                    // The cropped image result goes to the presenter with the current slot and
                    // this activity as compression listener, which leads to onCompressStart and
                    // onCompressSuccess.
                    getPresent().getUploadVoucher(currentUploadView, GetImageUtils.onActivityResult(this, requestCode, photoUri, data), this);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so run() cannot touch the button after the activity
        // is destroyed.
        btnMerchantGetCode.removeCallbacks(this);
        super.onDestroy();
    }

    /**
     * 注册
     */
    private void register() {
        if (shopRegisterInfo == null) {
            shopRegisterInfo = new ShopRegisterInfo();
        }
        shopRegisterInfo.setMerchantId(merchantID);
        shopRegisterInfo.setShopName(etStoreName.getText().toString());
        shopRegisterInfo.setContacts(etStoreManagerName.getText().toString());
        shopRegisterInfo.setMobile(etStoreManagerPhone.getText().toString());
        shopRegisterInfo.setProvinceName(provinceName);
        shopRegisterInfo.setCityName(cityName);
        shopRegisterInfo.setRegionName(regionName);
        shopRegisterInfo.setAddress(etStoreAddressDetail.getText().toString());
        // The list itself is passed, not a copy, so later uploads would change what this request
        // object holds.
        shopRegisterInfo.setShopMediaIds(uploadPhotoIDs);
        getPresent().registerStore(shopRegisterInfo);
    }

    /**
     * 校验验证码
     */
    private void validCode() {
        if (TextUtils.isEmpty(etStoreManagerName.getText())) {
            BaseApp.getInstance().showToast(R.string.store_manager_name_empty);
        } else if (!RegexUtils.isMobileSimple(etStoreManagerPhone.getText())) {
            BaseApp.getInstance().showToast(R.string.merchant_manager_phone_input_invalid);
        } else if (TextUtils.isEmpty(etMerchantCode.getText())) {
            BaseApp.getInstance().showToast(R.string.valid_code_input_tip);
        } else {
            getPresent().validCode(etStoreManagerPhone.getText().toString(), etMerchantCode.getText().toString(), "SHOP_REGISTER");
        }
    }

    /**
     * 打开相机或相册
     */
    private void showSelectCodePopupWindow() {
        // The dialog and its listener are built once and reused for all four slots; the slot is
        // told apart by currentUploadView, not by the dialog.
        if (selectImgPW == null) {
            selectImgPW = new SelectPictureDialog(this, new SelectPictureDialog.SelectPictureClickListener() {
                @Override
                public void onClick(View view, int tag) {
                    switch (tag) {
                        // Tag 4097 starts the camera and keeps the returned URI for
                        // onActivityResult; tag 4098 opens image selection.
                        case 4097:
                            photoUri = GetImageUtils.takePhoto(StoreRegisterActivity.this);
                            break;
                        case 4098:
                            GetImageUtils.selectImage(StoreRegisterActivity.this);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Avoids calling show() again on a dialog that is already visible.
        if (!selectImgPW.isShowing()) {
            selectImgPW.show();
        }
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        // The first call creates the empty container and fills it asynchronously, and the picker
        // opens when loading ends; later calls reuse the filled lists.
        if (addressInfoList == null) {
            addressInfoList = new AddressInfoList();
            getAddressDataAndShowPickerView();
        } else {
            showAddressPickerView(addressInfoList);
        }
    }

    /**
     * 从assets中获取地址json文件，并解析为地址列表
     */
    private void getAddressDataAndShowPickerView() {
        Flowable.create(new FlowableOnSubscribe<AddressInfoList>() {
            @Override
            public void subscribe(FlowableEmitter<AddressInfoList> e) throws Exception {
                String json = GsonUtil.getJsonFromAssets(StoreRegisterActivity.this, "province.json");
                //解析json串为地址对象
                List<AddressInfo> provinceList = GsonUtil.gson().fromJson(json, new TypeToken<List<AddressInfo>>() {
                }.getType());
                addressInfoList.setProvinceItems(provinceList);

                //循环取各个地址节点的子节点
                for (int i = 0; i < provinceList.size(); i++) {

                    AddressInfo province = provinceList.get(i);
                    List<String> cityList = new ArrayList<>();
                    List<List<String>> areaList = new ArrayList<>();


                    for (int j = 0; j < provinceList.get(i).getCity().size(); j++) {
                        //取市/区，并封装进各自list
                        AddressInfo.CityInfo city = province.getCity().get(j);
                        List<String> areaOfCityList = new ArrayList<>();
                        String cityName = city.getName();
                        cityList.add(cityName);
                        // A city with a null or empty area list gets a single empty entry, so the
                        // third wheel always has index 0 and the selection lookup does not go out
                        // of range.
                        if (city.getArea() == null || city.getArea().isEmpty()) {
                            areaOfCityList.add("");
                        } else {
                            areaOfCityList.addAll(city.getArea());
                        }
                        // areaList[j] holds the areas of city j, keeping the third level aligned
                        // with cityList.
                        areaList.add(areaOfCityList);
                    }
                    // Added once per province in order, so cityItems[i] and areaItems[i] belong to
                    // provinceItems[i].
                    addressInfoList.addCity(cityList);
                    addressInfoList.addArea(areaList);
                }
                e.onNext(addressInfoList);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddressInfoList>() {
                    @Override
                    public void accept(AddressInfoList addressInfoList) throws Exception {
                        showAddressPickerView(addressInfoList);
                    }
                });
    }

    /**
     * Builds a new three-level picker on each call from the cached lists; null input shows
     * nothing.
     */
    private void showAddressPickerView(final AddressInfoList addressInfoList) {
        if (addressInfoList != null) {
            OptionsPickerView pickerView = new OptionsPickerBuilder(StoreRegisterActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    provinceName = addressInfoList.getProvinceItems().get(options1).getPickerViewText();
                    cityName = addressInfoList.getCityItems().get(options1).get(options2);
                    regionName = addressInfoList.getAreaItems().get(options1).get(options2).get(options3);
                    tvStoreAddress.setText(String.format("%s%s%s", provinceName, cityName, regionName));
                }
            })
                    .setTitleText(getString(R.string.address_select))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)//设置滚轮文字大小
                    .build();

            pickerView.setPicker(addressInfoList.getProvinceItems(), addressInfoList.getCityItems(), addressInfoList.getAreaItems());//三级选择器
            pickerView.show();
        }
    }

    /**
     * 省市区的地址集合
     */
    private static class AddressInfoList {
        /**
         * 一级列表集合
         */
        private List<AddressInfo> provinceItems;

        /**
         * 二级列表集合对应一级列表集合
         */
        private List<List<String>> cityItems;

        /**
         * 三级列表集合对应二级列表集合
         */
        private List<List<List<String>>> areaItems;

        /**
         * Starts all three lists empty so addCity and addArea can append before setProvinceItems
         * replaces the first one with the parsed list.
         */
        public AddressInfoList() {
            provinceItems = new ArrayList<>();
            cityItems = new ArrayList<>();
            areaItems = new ArrayList<>();
        }

        public List<AddressInfo> getProvinceItems() {
            return provinceItems;
        }

        public void setProvinceItems(List<AddressInfo> provinceItems) {
            this.provinceItems = provinceItems;
        }

        public List<List<String>> getCityItems() {
            return cityItems;
        }

        public void addCity(List<String> cityItems) {
            this.cityItems.add(cityItems);
        }

        public List<List<List<String>>> getAreaItems() {
            return areaItems;
        }

        public void addArea(List<List<String>> areaItems) {
            this.areaItems.add(areaItems);
        }
    }

    /**
     * 地址信息
     */
    private static class AddressInfo implements IPickerViewData {
        /**
         * 省名
         */
        private String name;

        /**
         * 该省内的市信息
         */
        private List<CityInfo> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityInfo> getCity() {
            return city;
        }

        public void setCity(List<CityInfo> city) {
            this.city = city;
        }


        /**
         * 用来展示的内容
         */
        @Override
        public String getPickerViewText() {
            return name;
        }


        /**
         * 市信息
         */
        private static class CityInfo {
            /**
             * 市名字
             */
            private String name;

            /**
             * 地区集合
             */
            private List<String> area;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }
        }
    }

}
