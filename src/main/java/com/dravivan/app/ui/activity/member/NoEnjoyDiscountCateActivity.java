/*
 * Manages the list of dishes excluded from member discounts. The list comes from the launching
 * intent, or from the presenter when that list is empty, and is shown in a RecyclerView whose
 * adapter reports selection changes back. Edit mode reveals a bottom bar with select-all and
 * delete, and a delete sends the selected ids to the presenter and then reloads. The add button
 * opens a picker for a result; the picked items wait in newCateList until the next resume sends
 * their ids, and a successful add appends them. cateList is the list given to the adapter, changed
 * in place and followed by cateAdapter.refresh(), and leaving the screen always returns it as an
 * OK result.
 */
package com.dravivan.app.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.dravivan.app.ui.activity.cate.CateSelectToAddActivity;
import com.dravivan.app.ui.adapter.cate.SoldOutCateListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.presenter.cate.impl.NoEnjoyDiscountPresenter;
import com.telvotra.app.presenter.cate.listener.INoEnjoyDiscountContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 不享受打折菜品
 */

public class NoEnjoyDiscountCateActivity extends BaseActivity<INoEnjoyDiscountContract.Presenter, INoEnjoyDiscountContract.View> implements INoEnjoyDiscountContract.View, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, RecyclerViewItemClickListener {


    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.include_no_data)
    TextView include_no_data;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private SoldOutCateListAdapter cateAdapter;
    /**
     * Starts empty, then takes whatever list object the adapter passes to change(); that list is
     * cleared when edit mode ends.
     */
    private List<MerchandiseResponse> selectCateList = new ArrayList<>();
    /**
     * Non-null once handleIntent has run; it is the list the adapter was built with and is edited
     * in place.
     */
    private ArrayList<MerchandiseResponse> cateList;
    /**
     * Items returned by the picker that have not yet been sent to the presenter.
     */
    private ArrayList<MerchandiseResponse> newCateList = new ArrayList<>();
    /**
     * True while edit mode (select checkboxes and bottom bar) is showing; only compile changes it.
     */
    private boolean isCompile = false;

    /**
     * One key serves both ways: it reads the starting list from the launching intent and carries
     * the current list back in back().
     */
    public static final String RESULT_NAME_NO_DISCOUNT_CATE = "noDiscountCate";
    public static final int REQUEST_CODE_SELECT_CATE = 0x1001;

    @Override
    @NonNull
    protected INoEnjoyDiscountContract.Presenter setPresent() {
        return new NoEnjoyDiscountPresenter(this);
    }

    @NonNull
    @Override
    protected INoEnjoyDiscountContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_no_enjoy_discount_cate;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();

    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra becomes an empty list, so the adapter and the later isEmpty checks
        // always get a list.
        cateList = intent.getParcelableArrayListExtra(RESULT_NAME_NO_DISCOUNT_CATE);
        if (cateList == null) {
            cateList = new ArrayList<>();
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // A non-empty list from the caller is shown as given; the presenter is asked only when
        // nothing was passed in.
        if (cateList.isEmpty()) {
            getPresent().getNoDiscountCate();
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set in onActivityResult when the picker returns a list, and it is reset
        // before sending so a later resume does not send the same add twice. For example, picking
        // two dishes makes this resume send a list of two ids.
        if (haveLoad) {
            haveLoad = false;
            // An empty picker result still sets haveLoad but sends nothing here.
            if (newCateList != null && !newCateList.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < newCateList.size(); i++) {
                    list.add(newCateList.get(i).getId());
                }
                getPresent().addNoDiscountCate(list);
            }
        }
    }

    /**
     * 初始化全部信息
     */
    public void init() {
        // btnRight sits in the edit-mode bottom bar, so it is restyled as the delete button.
        btnRight.setText(R.string.common_delete);
        btnRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_4dp_stroke_x1_x3));
        btnRight.setTextColor(getResources().getColor(R.color.k4));
        initViewData();
        initListener();
    }


    /**
     * 显示页面
     */
    public void initViewData() {
        initCateAdapter();
    }

    /**
     * 初始化分类适配器
     */
    private void initCateAdapter() {
        cateAdapter = new SoldOutCateListAdapter(this, cateList, NoEnjoyDiscountCateActivity.class.getSimpleName());
        cateAdapter.setSelectDatas(selectCateList);
        // Item counts show only when the shop's PRODUCT_NUM setting is open; the cached setting is
        // read once, when the adapter is built.
        cateAdapter.setCateNumberOpenState(EnumManager.OpenStatus.isOpen(ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus()));
        cateAdapter.setShowLabelState(true);
        cateAdapter.setItemClickListener(this);
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(cateAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.x2))
                .sizeResId(R.dimen.x1)
                .build());
    }

    /**
     * 设置监听
     */
    public void initListener() {
        cateAdapter.setChangeSelectedListener(this);
    }


    @OnClick({R.id.iv_add, R.id.tv_edit, R.id.cb_selectAll, R.id.btn_right, R.id.iv_back})
    public void onViewClicked(View view) {
        Intent intent = null;
        List<String> list;
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.btn_right:
                // A delete needs at least one selected dish; ids are sent in the order of the
                // adapter's selection list.
                if (selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_delete_cate));
                } else {
                    list = new ArrayList<>();
                    for (int i = 0; i < selectCateList.size(); i++) {
                        list.add(selectCateList.get(i).getId());
                    }
                    getPresent().deleteNoDiscountCate(list);
                }
                break;
            case R.id.cb_selectAll:
                // 1: all items selected
                if (1 == cateAdapter.getSelectType()) {
                    cateAdapter.setSelectAll(false);
                } else {
                    cateAdapter.setSelectAll(true);
                }
                break;
            case R.id.tv_edit:
                // An empty list cannot enter edit mode, but leaving edit mode is allowed only
                // while items remain.
                if (!cateList.isEmpty()) {
                    compile(!isCompile);
                }
                break;
            case R.id.iv_add:
                intent = new Intent(this, CateSelectToAddActivity.class);
                intent.putExtra("flag_title", CompatUtil.getString(this, R.string.add_no_member_discount_cate));
                intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_MEMBER_NO_ENJOY_DISCOUNT_CATE);
                // The current list goes out under "merchandiseResponses", the same key
                // onActivityResult reads the picked items from.
                intent.putExtra("merchandiseResponses", cateList);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CATE);
                break;
        }
    }

    /**
     * Both the toolbar back icon and the hardware back key end here, so the caller always gets
     * RESULT_OK with the current list, even when nothing changed.
     */
    private void back() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_NAME_NO_DISCOUNT_CATE, cateList);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void change(List selectDatas) {
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
            return;
        }
        selectCateList = selectDatas;
        tvSelected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // A type of 1 means every item is selected, matching the check in onViewClicked.
        if (1 == afterChangeType) {
            cbSelectAll.setChecked(true);
        } else {
            cbSelectAll.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 是否编辑
     *
     * @param compile
     */
    private void compile(boolean compile) {
        // Asking for the current state does nothing, so deleteNoDiscountCateSuccess can call
        // compile(false) safely. Leaving edit mode resets the checkbox, the counter (to 0) and the
        // selection; entering it adds 60dp of bottom padding so the bar does not cover the last
        // rows.
        if (isCompile != compile) {
            if (!compile) {
                rvContent.setPadding(0, 0, 0, 0);
                tvEdit.setText(getString(R.string.common_edit));
                ivAdd.setVisibility(View.VISIBLE);
                include_foumula_bar.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                cbSelectAll.setChecked(false);
                tvSelected.setText(getString(R.string.common_select_num, "0"));
                selectCateList.clear();
            } else {
                ivAdd.setVisibility(View.GONE);
                rvContent.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60));
                ivBack.setVisibility(View.GONE);
                tvEdit.setText(getString(com.framework.R.string.common_finish));
                include_foumula_bar.setVisibility(View.VISIBLE);
            }
            isCompile = compile;
            // The adapter is told last, after the flag, so it sees the new mode.
            cateAdapter.setCompile(isCompile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_CATE:
                // Only an OK result replaces newCateList; a cancelled picker leaves the pending
                // items as they were.
                if (RESULT_OK == resultCode) {
                    // data is assumed non-null whenever the picker returns RESULT_OK.
                    ArrayList<MerchandiseResponse> newList = data.getParcelableArrayListExtra("merchandiseResponses");
                    newCateList.clear();
                    if (newList != null) {
                        haveLoad = true;
                        newCateList.addAll(newList);
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through back() so the result is set before finishing, instead of the
        // default cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void getNoDiscountCateSuccess(List<MerchandiseResponse> dataList) {
        // The list is refilled in place so the adapter's list object stays the same; null data
        // leaves it empty. With 3 dishes the title reads the name followed by "（3）", and the empty
        // view shows when the data is null or empty.
        cateList.clear();
        if (dataList != null) {
            cateList.addAll(dataList);
        }
        cateAdapter.refresh();
        tvTitleName.setText(CompatUtil.getString(this, R.string.no_enjoy_discount_cate) + "（" + cateList.size() + "）");
        include_no_data.setVisibility(dataList == null || dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteNoDiscountCateSuccess() {
        // Ends edit mode, which also clears the selection, and then reloads so the list matches
        // the server after the delete.
        compile(false);
        getPresent().getNoDiscountCate();
    }

    @Override
    public void addNoDiscountCateSuccess() {
        // The new items are appended locally without a reload, and newCateList is cleared
        // afterwards so the same items are not added twice.
        include_no_data.setVisibility(View.GONE);
        cateList.addAll(newCateList);
        cateAdapter.refresh();
        newCateList.clear();
        tvTitleName.setText(CompatUtil.getString(this, R.string.no_enjoy_discount_cate) + "（" + cateList.size() + "）");
    }
}
