/*
 * Lets the user pick snack items to attach to a product, up to MAX_ADD_CHARGE_COUNT, and returns
 * the picks to the caller. The caller's current picks arrive under the extra
 * merchandisechargeresponse. Each resume reloads the full snack list through the presenter, and
 * getSnackListSuccess re-marks the entries whose id matches a prior pick. The adapter holds the
 * selection and reports changes through selectAll, which copies it into datas, the count label and
 * the select-all box. Saving returns the adapter's selection under the same extra key.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.IntentUtil;
import com.dravivan.app.ui.adapter.cate.CateChargeSelectAdpter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.ChargeManagerPresenter;
import com.telvotra.app.presenter.cate.listener.IChargeManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品新增选择加料
 */
public class CateAddChargeActivity extends BaseActivity<IChargeManagerContract.Presenter, IChargeManagerContract.View> implements IChargeManagerContract.View, AdapterItemListener<SnackResponse> {
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.rv_charge)
    RecyclerView rvCharge;
    /**
     * Set while selectAll changes the select-all box, so the checked-change listener does not push
     * that change back into the adapter.
     */
    private boolean isAutoCheck=false;
    @BindView(R.id.ll_data_content)
    RelativeLayout llDataContent;
    @BindView(R.id.tv_chargemanager)
    TextView tvChargemanager;
    @BindView(R.id.tv_gomanager)
    CustomBackgroundTextView tvGomanager;
    @BindView(R.id.ll_nodata_content)
    LinearLayout llNodataContent;
    @BindView(R.id.btn_right)
    TextView btnRight;
    private CateChargeSelectAdpter chargeAdapter;
    /**
     * Passed to the adapter as its limit. The select-all box is also shown only when the list has
     * at most this many items, so a list of six hides it.
     */
    public static final int MAX_ADD_CHARGE_COUNT = 5;
    /**
     * Picks passed in by the caller and kept in step with the adapter selection. It is null when
     * the extra is missing, until init replaces it with an empty list.
     */
    private List<SnackResponse> datas;
    /**
     * The list the adapter was built on; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<SnackResponse> alldatas=new ArrayList<>();
    /**
     * Makes an empty list open the manage screen only the first time.
     */
    private boolean isFristCome=true;
    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cateaddcharge_additem,true);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @NonNull
    @Override
    protected IChargeManagerContract.Presenter setPresent() {
        return new ChargeManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IChargeManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_add_charge;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        datas=intent.getParcelableArrayListExtra("merchandisechargeresponse");
    }

    private void init() {
        if (datas==null){
            datas=new ArrayList<>();
        }
        // The adapter starts empty, and getSnackListSuccess fills it after doOnResume asks for the
        // list.
        chargeAdapter = new CateChargeSelectAdpter(this, alldatas);
        chargeAdapter.setListener(this);
        chargeAdapter.setMaxCount(MAX_ADD_CHARGE_COUNT);
        rvCharge.setAdapter(chargeAdapter);
        rvCharge.setLayoutManager(new LinearLayoutManager(this));
        rvCharge.setHasFixedSize(true);
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps reach the adapter; changes made from selectAll are filtered out
                // by isAutoCheck.
                if (!isAutoCheck){
                    chargeAdapter.setSelectedAll(isChecked);
                }
            }
        });
        llDataContent.setVisibility(View.VISIBLE);
        tvSelected.setText(R.string.common_noselect);
        btnRight.setText(getString(R.string.common_save));

    }


    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Reloading on every resume shows edits made in ChargeManagerActivity, and each reload
        // rebuilds the selection from datas.
        getPresent().getSnackList();
    }

    @OnClick({R.id.tv_chargemanager, R.id.tv_gomanager, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right: //保存
                Intent intent = new Intent();
                // Hands back the adapter's current selection under the same key handleIntent
                // reads.
                intent.putParcelableArrayListExtra("merchandisechargeresponse", chargeAdapter.getSelectDatas());
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Both manage entries open the same screen.
            case R.id.tv_gomanager: //管理
            case R.id.tv_chargemanager: //管理
                IntentUtil.startActivity(this, ChargeManagerActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void editName(SnackResponse data, int position) {

    }

    @Override
    public boolean isChecked(SnackResponse data, int position) {
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // The flag stays true only while the box is updated, so the listener ignores this change.
        isAutoCheck=true;
        datas.clear();
        datas.addAll(chargeAdapter.getSelectDatas());
        tvSelected.setText(getString(R.string.common_hasselect) + chargeAdapter.getSelectDatas().size() + getString(R.string.common_unit_ge));
        cbSelectAll.setChecked(isSelectAll);
        isAutoCheck=false;
    }

    @Override
    public void enterNext(SnackResponse data) {
    }

    @Override
    public void getSnackListSuccess(List<SnackResponse> snackResponses) {
       alldatas.clear();
       // The adapter's selection is emptied and then rebuilt below from datas by matching id.
       chargeAdapter.getSelectDatas().clear();
       // The box is visible only for a non-empty list of at most MAX_ADD_CHARGE_COUNT items; a
       // null, empty or larger list hides it.
       this.cbSelectAll.setVisibility(snackResponses!=null&&!snackResponses.isEmpty()&&snackResponses.size()<=MAX_ADD_CHARGE_COUNT?View.VISIBLE:View.GONE);
       if (snackResponses!=null&&!snackResponses.isEmpty()){
       alldatas.addAll(snackResponses);
       for (SnackResponse  snackResponse:alldatas){
           for (SnackResponse selectedResponse:this.datas){
            // TextUtils.equals treats two null ids as equal. A picked id that appears twice in
            // datas adds the same entry to the selection twice.
            if (TextUtils.equals(snackResponse.getId(),selectedResponse.getId())){
              snackResponse.setSelected(true);
              chargeAdapter.getSelectDatas().add(snackResponse);
            }
           }
       }
       chargeAdapter.notifyDataSetChanged();
       tvSelected.setText(getString(R.string.common_hasselect) + chargeAdapter.getSelectDatas().size() + getString(R.string.common_unit_ge));
       llNodataContent.setVisibility(View.GONE);
       }else{
        // With no snacks, the manage screen opens automatically once, and later empty results only
        // show the empty view.
        if (isFristCome) {
            IntentUtil.startActivity(this, ChargeManagerActivity.class, false);
            isFristCome=false;
        }
           chargeAdapter.notifyDataSetChanged();
           tvSelected.setText(R.string.common_noselect);
           llNodataContent.setVisibility(View.VISIBLE);
       }

    }

    @Override
    public void getSnackListFail(List<SnackResponse> snackResponses) {
        // The dialog's right button repeats the snack list request.
        PromptDialogManager.showHttpFail(this, new PromptDialog.OnClickRightButtonListener() {
            @Override
            public void onClickRightButton() {
               getPresent().getSnackList();
            }
        });
    }

    @Override
    public void deleteSnacksSuccess() {

    }

    @Override
    public void deleteSnacksFail(String msg) {

    }

    @Override
    public List<String> createDeleteSnacksRequest() {
        // This screen deletes nothing and sends no delete request.
        return null;
    }
}
