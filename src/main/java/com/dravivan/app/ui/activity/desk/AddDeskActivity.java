/*
 * Adds shop tables either in a batch, when the "desk_add_type" extra is 0 (also the default), or
 * one at a time for any other value. The type read in handleIntent chooses the toolbar title, name
 * label, hint, name length limit and whether the serial-number row shows. initView shows the area
 * row and sets needSetArea only when the cached area setting is open. delayLoadData requests the
 * area list, and in batch mode also builds two 0-999 number wheels. getShopAreaListSuccess
 * separates the default area from the selectable ones and builds the area wheel. Save builds a
 * batch or single request from the fields and areaId, then hands it to the presenter with
 * needSetArea and hadArea.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.desk.DeskAddPresenter;
import com.telvotra.app.presenter.desk.IDeskAddContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;
import com.telvotra.app.widget.SelectprogrammePopupWindow;
import com.telvotra.app.widget.WheelViewPopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.BatchInsertShopDeskRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:桌位管理-新增<br/>
 */
public class AddDeskActivity extends BaseActivity<IDeskAddContract.Presenter, IDeskAddContract.View> implements WheelViewPopupWindow.OnSelectedItemListener, SelectprogrammePopupWindow.OnFinishListener<Integer>, IDeskAddContract.View, SelectprogrammePopupWindow.OnPageSelectedListener {
    @BindView(R.id.et_input_name)
    LimitInputNumberOfCharEditText etInputName;
    @BindView(R.id.et_header)
    EditText etHeader;

    @BindView(R.id.tv_name_desc)
    TextView tvNameDesc;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.ll_headers)
    LinearLayout llHeaders;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_serial_number)
    LinearLayout llSerialNumber;
    @BindView(R.id.tv_serial_number_desc)
    TextView tvSerialNumberDesc;

    /**
     * Both request objects are recreated on every save press.
     */
    private AddShopDeskRequest addShopDeskRequest;
    private BatchInsertShopDeskRequest batchInsertShopDeskRequest;
    /**
     * Kept parallel to responses so that position i holds the name of responses[i]; selectedItem
     * relies on this to map a picked name to its id.
     */
    ArrayList<String> areaStrs;

    private WheelViewPopupWindow<String> areaSelectPopupWindow;
    private SelectprogrammePopupWindow<Integer> serialNumberPopupWindow;

    /**
     * Matched in selectedItem. The area wheel is built with 0 as its last argument, the same value
     * as this tag.
     */
    private final int TAG_AREA_SELECT = 0;

    private List<ShopAreaResponse> responses = new ArrayList<>();

    private int type;
    /**
     * Both lists hold 0 to 999, so each value sits at the position equal to itself. One list feeds
     * the start wheel and the other feeds the end wheel.
     */
    private List<Integer> serialNumbersData1 = new ArrayList<>();
    private List<Integer> serialNumbersData2 = new ArrayList<>();
    /**
     * Starts at -1 until an area is picked or the default area is adopted, and becomes 0 when the
     * placeholder is picked while an area is required. Both request builders send it as the area
     * id.
     */
    private long areaId = -1;
    private ShopAreaResponse defaultArea;
    /**
     * 是否需要一桌一区
     */
    private boolean needSetArea = false;

    /**
     * 当前是否有区域了
     */
    private boolean hadArea = false;

    /**
     * Stay -1 until finish() records a picked range, and are sent unchanged in the batch request.
     */
    private int serialNumberStart = -1;
    private int serialNumberEnd = -1;

    @NonNull
    @Override
    protected IDeskAddContract.Presenter setPresent() {
        return new DeskAddPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskAddContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_desk;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        type = intent.getIntExtra("desk_add_type", 0);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(type == 0 ? R.string.desk_add_batch : R.string.desk_add, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        boolean isBatch = type == 0;
        tvNameDesc.setText(isBatch ? R.string.desk_add_name_prefix : R.string.desk_detail_name);
        etInputName.setHint(isBatch ? R.string.desk_add_name_tip2 : R.string.desk_add_name_tip);
        // A batch prefix is limited to 8 characters, while a single table name is limited to 10.
        etInputName.setMaxCount(isBatch ? 8 : 10);
        llSerialNumber.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        tvSerialNumberDesc.setVisibility(isBatch ? View.VISIBLE : View.GONE);

        // Keeps the head count between 0 and 100. This is the text the batch request parses with
        // Integer.valueOf.
        LimitInputRangeTextWatcher limitInputRangeTextWatcher = new LimitInputRangeTextWatcher(etHeader, 0.0, 100.0, null, false, false);
        etHeader.addTextChangedListener(limitInputRangeTextWatcher);

        ShopSettingResponse areaSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.AREA.getSettingCode()));
        if (areaSetting != null && TextUtils.equals(areaSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            llArea.setVisibility(View.VISIBLE);
            needSetArea = true;
        } else {
            llArea.setVisibility(View.GONE);
            needSetArea = false;
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The area list is requested in both modes, and its result arrives in
        // getShopAreaListSuccess.
        getPresent().getShopAreaList();
        if (type == 0) { // 批量添加
            for (int i = 0; i < 1000; i++) {
                serialNumbersData1.add(i);
                serialNumbersData2.add(i);
            }
            serialNumberPopupWindow = new SelectprogrammePopupWindow<>(this, getResources().getString(R.string.desk_detail_serial_number), getResources().getString(R.string.desk_to), serialNumbersData1, serialNumbersData2);
            serialNumberPopupWindow.setOnFinishListener(this);
            serialNumberPopupWindow.setListener(this);
        }
    }

    @OnClick({R.id.ll_serial_number, R.id.ll_area, R.id.ll_headers, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // The popup stays null until a non-empty area list has arrived, so earlier taps do
                // nothing.
                if (areaSelectPopupWindow != null) {
                    areaSelectPopupWindow.showAtLocation(llArea, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_serial_number:
                // The popup is built only in batch mode, and the row is GONE in single mode.
                if (serialNumberPopupWindow != null) {
                    serialNumberPopupWindow.showAtLocation(llSerialNumber, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_save:
                if (type == 0) { // 批量添加
                    // needSetArea and hadArea travel with the request, and the presenter decides
                    // how they apply.
                    getPresent().batchInsertShopDesk(makeBatchInsertShopDeskRequest(), needSetArea, hadArea);
                } else { // 单个添加
                    getPresent().insertShopDesk(makeAddShopDeskRequest(), needSetArea, hadArea);
                }
                break;
        }
    }
    @Override
    public void selectedItem(int tag, Object pos) {
        switch (tag) {
            case TAG_AREA_SELECT:
                // The placeholder text is not a real area. A real name is mapped through
                // areaStrs.indexOf into responses: with areaStrs [A, B], picking B gives index 1
                // and responses[1]'s id. With duplicate names, indexOf returns the first match.
                if (!TextUtils.equals(String.valueOf(pos), getString(R.string.area_no_use_area))) {
                    tvAreaName.setText(String.valueOf(pos));
                    areaId = responses.get(areaStrs.indexOf(pos)).getShopAreaId();
                } else {
                    // When the placeholder is picked, the default area is used if the area setting
                    // is off. Otherwise a toast asks the user to add an area and areaId becomes 0.
                    if (defaultArea != null && !needSetArea) {
                        areaId = defaultArea.getShopAreaId();
                    } else {
                        showToast(getString(R.string.desk_add_desk_please_add));
                        areaId = 0;
                    }
                }
                break;
        }
    }

    @Override
    public void finish(String text, Integer item1, Integer item2) {
        // Integer plus String concatenates, so item1 1, text "-" and item2 20 give "1-20".
        tvSerialNumber.setText(String.valueOf(item1 + text + item2));
        serialNumberStart = item1;
        serialNumberEnd = item2;
        serialNumberPopupWindow.dismiss();
    }

    @Override
    public void getShopAreaListSuccess(List<ShopAreaResponse> shopAreaResponses) {
        // Earlier results are cleared so that a repeated load does not duplicate wheel entries.
        responses.clear();
        if (areaStrs == null) {
            areaStrs = new ArrayList<>();
        } else {
            areaStrs.clear();
        }
        if (shopAreaResponses != null && !shopAreaResponses.isEmpty()) {
            for (ShopAreaResponse statisticsResponse : shopAreaResponses) {
                // The DEFAULT area never goes on the wheel, and it is adopted as areaId only when
                // the area setting is off. If several areas are marked DEFAULT, the last one wins.
                if (TextUtils.equals(statisticsResponse.getDefaultStatus(), "DEFAULT")) {
                    defaultArea = statisticsResponse;
                    if (!needSetArea) {
                        areaId = defaultArea.getShopAreaId();
                    }
                } else {
                    areaStrs.add(statisticsResponse.getAreaName());
                    responses.add(statisticsResponse);
                    // Set once any non-default area exists. Nothing in this class sets it back to
                    // false.
                    hadArea = true;
                }
            }
            // The placeholder keeps the wheel from being empty when only the default area exists.
            // selectedItem handles it as a special case.
            if (responses.isEmpty()) {
                areaStrs.add(getString(R.string.area_no_use_area));
            }
            // Built only for a non-null, non-empty response; otherwise the previous popup, or
            // null, remains.
            areaSelectPopupWindow = new WheelViewPopupWindow<String>(this, getString(R.string.desk_add_select_area), areaStrs, 0);
            areaSelectPopupWindow.setOnSelectedItemListener(this);
        }
    }

    @Override
    public void addDeskSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    private BatchInsertShopDeskRequest makeBatchInsertShopDeskRequest() {
        batchInsertShopDeskRequest = new BatchInsertShopDeskRequest();
        batchInsertShopDeskRequest.setStartIndex(serialNumberStart);
        batchInsertShopDeskRequest.setEndIndex(serialNumberEnd);
        batchInsertShopDeskRequest.setNamePrefix(etInputName.getText().toString());
        // An empty head count sends 0; otherwise the text is parsed, for example "12" becomes 12.
        batchInsertShopDeskRequest.setSeatNum(TextUtils.isEmpty(etHeader.getText().toString()) ? 0 : Integer.valueOf(etHeader.getText().toString()));
        batchInsertShopDeskRequest.setShopAreaId(areaId);

        return batchInsertShopDeskRequest;
    }

    private AddShopDeskRequest makeAddShopDeskRequest() {
        addShopDeskRequest = new AddShopDeskRequest();
        // The single request takes the head count as raw text, including empty text.
        addShopDeskRequest.setSeatNum(etHeader.getText().toString());
        addShopDeskRequest.setDeskName(etInputName.getText().toString());
        addShopDeskRequest.setShopAreaId(areaId);

        return addShopDeskRequest;
    }

    /**
     * 点击第一个滑轮让第二个滑轮自动滑动到它的旁边
     */
    @Override
    public void onPageSelected(String str1, String str2, int type) {
        // Type 1 means the start wheel moved: if start is at least end, the end wheel is set to
        // the start's value, so start 5 and end 3 move the end to 5. Type 2 means the end wheel
        // moved, and the start wheel is pulled to the end's value in the same way.
        if (type == 1 && Integer.valueOf(str1) >= Integer.valueOf(str2)) {
            serialNumberPopupWindow.setCurrentItem(2, Integer.valueOf(str1));
        } else if (type == 2 && Integer.valueOf(str1) >= Integer.valueOf(str2)) {
            serialNumberPopupWindow.setCurrentItem(1, Integer.valueOf(str2));
        }
    }

}
