/*
 * Lets the user create a new shop area from an area name and an optional cover fee. initView shows
 * the fee row only when the cached cover-charge shop setting is open, and attaches a range watcher
 * to the fee field. Tapping the name row opens CommonEditActivity for a result, and
 * onActivityResult copies the returned text into the name label. Save passes the ShopAreaRequest
 * from makeRequest to the presenter, and insertShopDeskSuccess answers RESULT_OK and closes the
 * screen.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.desk.DeskAddAreaPresenter;
import com.telvotra.app.presenter.desk.IDeskAddAreaContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

/**
 * Description:桌位管理-新增区域<br/>
 */
public class AddAreaActivity extends BaseActivity<IDeskAddAreaContract.Presenter, IDeskAddAreaContract.View> implements IDeskAddAreaContract.View {
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.et_cover_price)
    EditText etCoverPrice;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;

    @BindView(R.id.ll_cover_price)
    LinearLayout llCoverPrice;

    @BindView(R.id.tv_cover_price_desc)
    TextView tvCoverPriceDesc;

    /**
     * Request code passed to startActivityForResult in onTvAreaNameClicked and matched in
     * onActivityResult to recognise the name editor's reply.
     */
    public static final int REQUEST_CODE_ADD_AREQ_NAME = 0x2001;


    @NonNull
    @Override
    protected IDeskAddAreaContract.Presenter setPresent() {
        return new DeskAddAreaPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskAddAreaContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_area;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.area_manager_new, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The setting is looked up by its setting code turned into a string key. A null result or
        // a non-open status leaves the fee row and its description as the layout defines them,
        // since only this branch changes their visibility.
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()));
        if (shopSettingResponse != null && TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            llCoverPrice.setVisibility(View.VISIBLE);
            tvCoverPriceDesc.setVisibility(View.VISIBLE);
        }
        // Keeps the fee text within 0.0 to 1000000.0. This is the same text that makeRequest later
        // parses as a double.
        LimitInputRangeTextWatcher limitInputRangeTextWatcher = new LimitInputRangeTextWatcher(etCoverPrice, 0.0, 1000000.0, null, false, true);
        etCoverPrice.addTextChangedListener(limitInputRangeTextWatcher);
    }

    @OnClick(R.id.ll_area_name)
    public void onTvAreaNameClicked() {
        Intent intent = new Intent(this, CommonEditActivity.class);
        intent.putExtra("text_title", getString(R.string.area_manager_new));
        intent.putExtra("text_desc", getString(R.string.desk_add_name_tip));
        // These extra keys are what the edit screen receives. rawData pre-fills the current name
        // so editing starts from it, and maxlength caps the name at 10 characters.
        intent.putExtra("request_type", 8194);
        intent.putExtra("maxlength", 10);
        intent.putExtra("rawData", tvAreaName.getText().toString());
        startActivityForResult(intent, REQUEST_CODE_ADD_AREQ_NAME);
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // The request is built from the views' state at the moment of the click, not cached
        // earlier.
        getPresent().insertShopDesk(makeRequest());
    }

    @Override
    public void insertShopDeskSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ShopAreaRequest makeRequest() {
        ShopAreaRequest shopAreaRequest = new ShopAreaRequest();
        shopAreaRequest.setAreaName(tvAreaName.getText().toString());
        // An empty fee field sends 0. Otherwise the text is parsed with Double.valueOf, for
        // example "12.5" becomes 12.5, and passed through DataUtil.yuan2Fen before being set as
        // the seat fee.
        shopAreaRequest.setTeaSeatFee(TextUtils.isEmpty(etCoverPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etCoverPrice.getText().toString())));
        return shopAreaRequest;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited name comes back in the "inputValue" extra and replaces the label text that
        // makeRequest reads as the area name.
        if (requestCode == REQUEST_CODE_ADD_AREQ_NAME && data != null) {
            tvAreaName.setText(data.getStringExtra("inputValue"));
        }
    }
}
