/*
 * Lets the user add a new charge item or edit an existing one, chosen by whether the launching
 * intent carries a SnackResponse extra. In edit mode the name, price and item count are prefilled,
 * and the presenter is asked for the goods linked to the item so they can be counted and opened in
 * a list. InputTextDetection watches the name and price fields and enables the save button through
 * onDetectionFinish. Saving hands off to the presenter with the current mode, which builds
 * requests through the create methods and calls addOrEditChargeSuccess when the operation
 * succeeds.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.cate.impl.AddChargePresenter;
import com.telvotra.app.presenter.cate.listener.IAddChargeContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;
import com.telvotra.httpservice.model.request.merchandise.CateChargeRequest;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

public class AddChargeActivity extends BaseActivity<IAddChargeContract.Presenter, IAddChargeContract.View> implements
        IAddChargeContract.View, InputTextDetection.IDetectionListener {

    @BindView(R.id.et_input_name)
    LimitInputNumberOfCharEditText etInputName;
    @BindView(R.id.et_input_price)
    EditText etInputPrice;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    /**
     * Holds the NEW or EDIT value from EnumIntent; set in handleIntent and read by setUpToolbar,
     * delayLoadData and the save click.
     */
    private int type;
    /**
     * Null means add mode; non-null means edit mode and supplies the id, shopId, name, price and
     * size used to prefill the fields and build requests.
     */
    private SnackResponse snackResponse;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    /**
     * Starts empty and is replaced by the presenter's result, which may be null; the ll_check
     * click handler checks for both cases.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    /**
     * Inputs watched by InputTextDetection, in this order: name, then price.
     */
    private List<TextView> editTexts = new ArrayList<>();
    private InputTextDetection<CustomBackgroundTextView> inputTextDetection;

    @NonNull
    @Override
    protected IAddChargeContract.Presenter setPresent() {
        return new AddChargePresenter(this);
    }

    @NonNull
    @Override
    protected IAddChargeContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        snackResponse = intent.getParcelableExtra("merchandisechargeresponse");
        // A missing extra is the only signal for add mode; no other flag is passed.
        if (snackResponse == null) {
            type = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
        } else {
            type = EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType();
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_charge;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(type == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ? R.string.add_charge : R
                .string.edit_charge, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The goods row is shown only in edit mode, so its click handler can read snackResponse
        // without a null check.
        if (snackResponse != null) {
            llCheck.setVisibility(View.VISIBLE);
            etInputName.setText(snackResponse.getName());
            // The stored price is shown through fen2YuanToString, and yuan2Fen turns entered text
            // back into the stored unit when a request is built.
            etInputPrice.setText(DataUtil.fen2YuanToString(snackResponse.getPrice()));
            tvNumber.setText(StringFormat.formatForRes(R.string.common_single, snackResponse.getSize()));
        } else {
            llCheck.setVisibility(View.GONE);
        }
        // Keeps the entered price between 0.0 and 100000.0.
        etInputPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etInputPrice, 0.0, 100000.0, null, false,
                true));
        editTexts.add(etInputName);
        editTexts.add(etInputPrice);
        // Checks the fields once right away so the save button matches any prefilled edit values
        // before the user types.
        inputTextDetection = new InputTextDetection<CustomBackgroundTextView>(tvSave, editTexts, getMainLooper(),
                this);
        inputTextDetection.runCheck(0);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // In add mode there is no id to query, so the goods list stays empty and the count is not
        // loaded.
        if (type == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            getPresent().getGoodsListBySnackId(String.valueOf(snackResponse.getId()));
        }
    }

    @OnClick({R.id.tv_save, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                // An empty or null list shows a hint toast instead of opening an empty list
                // screen.
                if (merchandiseResponses != null && merchandiseResponses.size() > 0) {
                    Intent intent = new Intent(this, CateListInChargeActivity.class);
                    intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>
                            ) merchandiseResponses);
                    intent.putExtra("key_title", snackResponse.getName());
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.charge_no_goods_hint));
                }
                break;
            case R.id.tv_save:
                // Passes the mode so the presenter can choose between the add and edit requests
                // built below.
                getPresent().addOrEditCharge(type);
                break;
        }
    }


    /**
     * 添加/编辑成功
     */
    @Override
    public void addOrEditChargeSuccess() {
        // RESULT_OK tells a caller that started this screen for a result that the item changed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public List<CateChargeRequest> createEditChargeRequest() {
        List<CateChargeRequest> cateChargeRequests = new ArrayList<>();
        CateChargeRequest cateChargeRequest = new CateChargeRequest();
        cateChargeRequest.setName(etInputName.getText().toString());
        // An empty price field becomes 0; otherwise the text is parsed as a double and converted
        // with yuan2Fen.
        cateChargeRequest.setPrice(TextUtils.isEmpty(etInputPrice.getText()) ? 0 : DataUtil.yuan2Fen
                (Double.valueOf(etInputPrice.getText().toString())));
        // The id and shopId exist only in edit mode; in add mode both are left unset.
        if (snackResponse != null) {
            cateChargeRequest.setId(String.valueOf(snackResponse.getId()));
            cateChargeRequest.setShopId(snackResponse.getShopId());
        }
        cateChargeRequests.add(cateChargeRequest);
        return cateChargeRequests;
    }

    @Override
    public CateChargeRequest createAddChargeRequest() {
        // Same fields as the edit request, but returned as a single object rather than a
        // one-element list.
        CateChargeRequest cateChargeRequest = new CateChargeRequest();
        cateChargeRequest.setName(etInputName.getText().toString());
        cateChargeRequest.setPrice(TextUtils.isEmpty(etInputPrice.getText()) ? 0 : DataUtil.yuan2Fen
                (Double.valueOf(etInputPrice.getText().toString())));
        if (snackResponse != null) {
            cateChargeRequest.setId(String.valueOf(snackResponse.getId()));
            cateChargeRequest.setShopId(snackResponse.getShopId());
        }
        return cateChargeRequest;
    }

    @Override
    public void getGoodsListBySnackIdSuccess(List<MerchandiseResponse> merchandiseResponses) {
        this.merchandiseResponses = merchandiseResponses;
        // A null result shows a count of 0; for example, a list of three goods sets the label to
        // the common_single text formatted with 3.
        tvNumber.setText(StringFormat.formatForRes(R.string.common_single, merchandiseResponses == null ? 0 : merchandiseResponses.size()));
    }

    @Override
    public void onDetectionFinish(View v, boolean isAllInputValue) {
        // Save is enabled only when the detector reports that every watched field has a value.
        tvSave.setEnabled(isAllInputValue);
    }
}
