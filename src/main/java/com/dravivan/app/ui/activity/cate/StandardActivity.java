/*
 * Lets the user choose how a category's merchandise is specified (no spec, single-label spec, or
 * combined specs), edit the entries, and return the result to the caller. handleIntent reads the
 * incoming type and list, filling the other per-type lists with defaults. init then builds the
 * picker labels and the adapter and applies the current type. Taps drive the type picker, the
 * editor for one entry, and saving. Edits return through onActivityResult and are merged into the
 * shared lists. Saving either returns the data as-is or asks the presenter to generate SKUs, whose
 * reply arrives in getSkuListSuccess and is then returned.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.adapter.cate.StandardListAdapter;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.StandardPresenter;
import com.telvotra.app.presenter.cate.listener.IStandardContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * @Description: (商品属性主页面)
 */
public class StandardActivity extends BaseActivity<IStandardContract.Presenter, IStandardContract.View> implements IStandardContract.View, RecyclerViewItemClickListener {
    /**
     * 规格编辑请求码
     */
    public static final int REQUEST_CODE_COMPILE_STANDARD = 4097;
    /**
     * 规格类型
     */
    public static final String EXTRA_NAME_STANDARD_TYPE = "standardType";
    /**
     * 是否已关联
     */
    public static final String EXTRA_NAME_RELATE_TO = "relateTo";
    /**
     * 规格数据
     */
    public static final String EXTRA_NAME_STANDARD = "standard";
    /**
     * 单标签规格size
     */
    public static final String EXTRA_NAME_STANDARD_SIZE = "standardSize";
    /**
     * 组合规格位置
     */
    public static final String EXTRA_NAME_STANDARD_POSITION = "position";
    /**
     * 操作类型
     */
    public static final String EXTRA_NAME_OPERATION_TYPE = "operationType";
    /**
     * 规格列表发生修改
     */
    public static final String EXTRA_NAME_STANDARD_MODIFY_STATE = "standardModifyState";
    /**
     * 单标签规格是否修改了记录
     */
    public static final String EXTRA_NAME_SINGLE_STANDARD_HAVE_MODIFY_ITEM = "singleStandardHaveModifyItem";
    /**
     * 组合规格是否修改了记录
     */
    public static final String EXTRA_NAME_GROUP_STANDARD_HAVE_MODIFY_ITEM = "groupStandardHaveModifyItem";
    /**
     * 标签名称是否修改
     */
    public static final String EXTRA_NAME_HAVE_MODIFY_NAME = "haveModifyName";
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.tv_standard_type)
    TextView tvStandardType;
    @BindView(R.id.rv_standard_list)
    RecyclerView rvStandardList;
    @BindView(R.id.ll_add_standard_group)
    LinearLayout llAddStandardGroup;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * 添加组合规格
     **/
    @BindView(R.id.rl_add_standard_group)
    RelativeLayout rlAddStandardGroup;
    /**
     * 选择商品规格popupWindow
     */
    private OptionPickerView standardPW = null;

    /**
     * Label order matters: index 0 is no spec, 1 single, 2 combined, matching the picker positions
     * in initSelectSkuTypePopupWindow.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    private StandardListAdapter standardListAdapter;
    /**
     * 分类名称
     **/
    private String cateName;
    /**
     * 是否已关联（关联后规格不可修改）
     **/
    private boolean relateTo;
    /**
     * 上一次传过来的规格类型
     **/
    private String standardType;
    /**
     * Generated SKUs received under the "skuList" extra, replaced by the presenter's reply, and
     * returned unchanged by save.
     */
    private List<MerchandiseSkuResponse> skuList;
    /**
     * 无规格类型规格列表
     **/
    private List<SkuPropertyResponse> noneStandardList;
    /**
     * 单标签规格列表
     **/
    private List<SkuPropertyResponse> singleStandardList;
    /**
     * 组合规格类型
     **/
    private List<SkuPropertyResponse> groupStandardList;
    /**
     * 当前选中的商品规格类型
     **/
    private String currentStandardType;
    /**
     * 单标签规格列表是否发生修改
     **/
    private boolean singleStandardHaveModifyItem = false;
    /**
     * 组合规格列表是否发生修改
     **/
    private boolean groupStandardHaveModifyItem = false;
    /**
     * 标签名称是否修改
     **/
    private boolean haveModifyName = false;


    @NonNull
    @Override
    protected IStandardContract.Presenter setPresent() {
        return new StandardPresenter(this);
    }

    @NonNull
    @Override
    protected IStandardContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_standard;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.standard, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Only the list slot matching the incoming type is filled from EXTRA_NAME_STANDARD; the
        // other two slots get defaults below. Example: type SINGLE with two properties fills
        // singleStandardList; noneStandardList becomes the getNoneStandard list and
        // groupStandardList two blank entries.
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        cateName = bundle.getString("cateName", null);
        relateTo = bundle.getBoolean(EXTRA_NAME_RELATE_TO, false);
        // A missing type extra falls back to the no-spec type.
        standardType = bundle.getString(EXTRA_NAME_STANDARD_TYPE, EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
        skuList = bundle.getParcelableArrayList("skuList");
        // standardType keeps the type the page was opened with, while currentStandardType follows
        // the picker; the save branch compares the two to detect a type change.
        currentStandardType = standardType;
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
            singleStandardList = bundle.getParcelableArrayList(EXTRA_NAME_STANDARD);
        } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
            groupStandardList = bundle.getParcelableArrayList(EXTRA_NAME_STANDARD);
        } else {
            noneStandardList = bundle.getParcelableArrayList(EXTRA_NAME_STANDARD);
        }
        if (noneStandardList == null) {
            noneStandardList = getNoneStandard();
        }
        if (singleStandardList == null) {
            // Single starts with one blank property and combined with two, so dataIsEmpty rejects
            // saving until they are filled in.
            singleStandardList = new ArrayList<>();
            singleStandardList.add(new SkuPropertyResponse());
        }
        if (groupStandardList == null) {
            groupStandardList = new ArrayList<>();
            groupStandardList.add(0, new SkuPropertyResponse());
            groupStandardList.add(1, new SkuPropertyResponse());
        }
    }

    /**
     * @Description: (初始化界面数据)
     */
    public void init() {
        // Added once per init call; the order must stay aligned with the position checks in the
        // picker callback.
        typeList.add(CompatUtil.getString(this, R.string.nothing));
        typeList.add(CompatUtil.getString(this, R.string.single_standard));
        typeList.add(CompatUtil.getString(this, R.string.group_standard));
        initViewData();
        initListener();
    }

    /**
     * @Description: (获取选择商品规格popupWindow)
     */
    private void initSelectSkuTypePopupWindow() {
        // The picker is built on the first tap of the type row; later taps reuse the stored
        // standardPW.
        standardPW = OptionPickerUtils.showByString(this, CompatUtil.getString(this, R.string.standard), typeList, new OnPickStringItemListener() {
            @Override
            public void pickedItem(int TAG, int position, String item) {
                // Position 1 maps to single, 2 to combined, and any other position to no spec.
                if (1 == position) {
                    setStandardType(EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType());
                } else if (2 == position) {
                    setStandardType(EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType());
                } else {
                    setStandardType(EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
                }
            }
        });
    }

    /**
     * @Description: (初始化列表并为界面数据赋值)
     */
    public void initViewData() {
        // The adapter must exist before setViewData, because setStandardType calls
        // standardListAdapter.refresh.
        initStandardListAdapter();
        setViewData();
    }

    /**
     * @Description: (界面数据赋值)
     */
    private void setViewData() {
        tvCateName.setText(StringFormat.formatForRes(R.string.cate_name2, TextViewUtil.valueOf(cateName)));
        setStandardType(currentStandardType);
    }

    /**
     * @Description: (初始化组合规格adapter)
     */
    private void initStandardListAdapter() {
        // The adapter receives the single and combined lists themselves plus the current type.
        // In-place set, add and remove calls in onActivityResult therefore appear after a refresh.
        standardListAdapter = new StandardListAdapter(this, singleStandardList, groupStandardList, currentStandardType);
        standardListAdapter.setItemClickListener(this);
        rvStandardList.setAdapter(standardListAdapter);
        rvStandardList.setHasFixedSize(true);
        rvStandardList.setLayoutManager(new LinearLayoutManager(this));
        rvStandardList.setItemAnimator(new DefaultItemAnimator());
        rvStandardList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(com.framework.R.color.b1)).sizeResId(R.dimen.j2).build());
    }

    /**
     * @Description: (更新商品规格标签)
     */
    private void setStandardType(String standardType) {
        // Records the chosen type and toggles the list, the combined-spec block and its add row,
        // then has the adapter redraw for that type.
        currentStandardType = standardType;
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            llAddStandardGroup.setVisibility(View.GONE);
            rlAddStandardGroup.setVisibility(View.GONE);
            rvStandardList.setVisibility(View.VISIBLE);
            tvStandardType.setText(CompatUtil.getString(this, R.string.single_standard));
        } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(standardType)) {
            llAddStandardGroup.setVisibility(View.VISIBLE);
            rvStandardList.setVisibility(View.VISIBLE);
            // The add row stays visible only below three combined entries: with 2 it shows, with 3
            // it hides.
            if (groupStandardList.size() < 3) {
                rlAddStandardGroup.setVisibility(View.VISIBLE);
            } else {
                rlAddStandardGroup.setVisibility(View.GONE);
            }
            tvStandardType.setText(CompatUtil.getString(this, R.string.group_standard));
        } else {
            llAddStandardGroup.setVisibility(View.GONE);
            rlAddStandardGroup.setVisibility(View.GONE);
            rvStandardList.setVisibility(View.GONE);
            tvStandardType.setText(CompatUtil.getString(this, R.string.nothing));
        }
        standardListAdapter.refresh(currentStandardType);
    }

    /**
     * @Description: (初始化监听)
     */
    public void initListener() {
    }

    /**
     * @Description: (获取规格修改状态)
     */
    private boolean getModifyStatus() {
        // Returns the single-label flag only for the single type; for combined and for no spec it
        // returns the combined flag.
        return EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType) ? singleStandardHaveModifyItem : groupStandardHaveModifyItem;
    }

    @OnClick({R.id.rl_standard, R.id.btn_save, R.id.rl_add_standard_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_standard:
                // The first tap only builds the picker through OptionPickerUtils.showByString;
                // later taps show the stored picker at the bottom.
                if (standardPW == null) {
                    initSelectSkuTypePopupWindow();
                } else {
                    standardPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_save:
                // Incomplete single or combined data stops the save with a toast. The no-spec type
                // never counts as empty.
                if (dataIsEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.standard_data_is_empty));
                } else {
                    // Type unchanged. A linked category with modified entries is blocked. Modified
                    // entries are sent to the presenter to regenerate SKUs. Unmodified entries are
                    // returned directly with modify state false.
                    if (currentStandardType.equals(standardType)) {
                        if (relateTo && getModifyStatus()) {
                            PromptDialogManager.show(this, R.string.standard_can_not_modify_tips, 0, 0, R.string.close, R.color.k4, null);
                        } else {
                            if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
                                if (getModifyStatus()) {
                                    getPresent().getSkuList(new GetSkuListRequest(currentStandardType, singleStandardList));
                                } else {
                                    save(false);
                                }
                            } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
                                if (getModifyStatus()) {
                                    getPresent().getSkuList(new GetSkuListRequest(currentStandardType, groupStandardList));
                                } else {
                                    save(false);
                                }
                            } else {
                                // With no spec, existing SKUs are returned as they are. Only when
                                // none exist is generation requested from the placeholder list.
                                if (skuList != null && !skuList.isEmpty()) {
                                    save(false);
                                } else {
                                    getPresent().getSkuList(new GetSkuListRequest(currentStandardType, noneStandardList));
                                }
                            }
                        }
                    } else {
                        // Type changed. A linked category cannot switch type; otherwise SKUs are
                        // always regenerated for the new type's list.
                        if (relateTo) {
                            PromptDialogManager.show(this, R.string.standard_can_not_modify_tips, 0, 0, R.string.close, R.color.k4, null);
                        } else {
                            if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
                                getPresent().getSkuList(new GetSkuListRequest(currentStandardType, singleStandardList));
                            } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
                                getPresent().getSkuList(new GetSkuListRequest(currentStandardType, groupStandardList));
                            } else {
                                getPresent().getSkuList(new GetSkuListRequest(currentStandardType, noneStandardList));
                            }
                        }
                    }
                }
                break;
            case R.id.rl_add_standard_group:
                // 0: 新增
                gotoCompilePage(0, groupStandardList.size());
                break;
        }
    }

    /**
     * @Description: (对集合中的数据进行校验)
     */
    private boolean dataIsEmpty() {
        // For single or combined, the result is true if the list is null or empty, or if any
        // property has an empty name, no values, or an empty value text. Example: a property named
        // with values ["", "M"] gives true. The inner break leaves only the value loop, but
        // isEmpty stays true, so the result is unchanged.
        boolean isEmpty = false;
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
            if (singleStandardList == null || singleStandardList.isEmpty()) {
                isEmpty = true;
            } else {
                for (int i = 0; i < singleStandardList.size(); i++) {
                    if (TextUtils.isEmpty(singleStandardList.get(i).getName())) {
                        isEmpty = true;
                        break;
                    } else if (singleStandardList.get(i).getValues() == null || singleStandardList.get(i).getValues().isEmpty()) {
                        isEmpty = true;
                        break;
                    } else {
                        for (int j = 0; j < singleStandardList.get(i).getValues().size(); j++) {
                            if (TextUtils.isEmpty(singleStandardList.get(i).getValues().get(j).getValue())) {
                                isEmpty = true;
                                break;
                            }
                        }
                    }
                }
            }
        } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
            if (groupStandardList == null || groupStandardList.isEmpty()) {
                isEmpty = true;
            } else {
                for (int i = 0; i < groupStandardList.size(); i++) {
                    if (TextUtils.isEmpty(groupStandardList.get(i).getName())) {
                        isEmpty = true;
                        break;
                    } else if (groupStandardList.get(i).getValues() == null || groupStandardList.get(i).getValues().isEmpty()) {
                        isEmpty = true;
                        break;
                    } else {
                        for (int j = 0; j < groupStandardList.get(i).getValues().size(); j++) {
                            if (TextUtils.isEmpty(groupStandardList.get(i).getValues().get(j).getValue())) {
                                isEmpty = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isEmpty;
    }

    /**
     * @return List<SkuPropertyResponse>
     * @Description: (构建无规格规格类型)
     */
    public static List<SkuPropertyResponse> getNoneStandard() {
        // Builds a one-property list whose name and single value are both "无"; it serves as the
        // no-spec data when none was passed in.
        List<SkuPropertyResponse> standardList = new ArrayList<SkuPropertyResponse>();
        SkuPropertyResponse standard = new SkuPropertyResponse();
        standard.setName("无");
        List<MerchandiseSkuValueResponse> values = new ArrayList<MerchandiseSkuValueResponse>();
        MerchandiseSkuValueResponse standardItem = new MerchandiseSkuValueResponse();
        standardItem.setValue("无");
        values.add(standardItem);
        standard.setValues(values);
        standardList.add(standard);
        return standardList;
    }


    /**
     * @Description: (保存操作)
     **/
    private void save(boolean standardModifyState) {
        // Returns the modify state, the name-modified flag, the current type, the list for that
        // type and skuList to the caller, then closes the page. save(false) means no regeneration
        // happened; save(true) follows a successful presenter reply.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_NAME_STANDARD_MODIFY_STATE, standardModifyState);
        bundle.putBoolean(EXTRA_NAME_HAVE_MODIFY_NAME, haveModifyName);
        bundle.putString(EXTRA_NAME_STANDARD_TYPE, currentStandardType);
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
            bundle.putParcelableArrayList(EXTRA_NAME_STANDARD, (ArrayList<? extends Parcelable>) singleStandardList);
        } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
            bundle.putParcelableArrayList(EXTRA_NAME_STANDARD, (ArrayList<? extends Parcelable>) groupStandardList);
        } else {
            bundle.putParcelableArrayList(EXTRA_NAME_STANDARD, (ArrayList<? extends Parcelable>) noneStandardList);
        }
        bundle.putParcelableArrayList("skuList", (ArrayList<? extends Parcelable>) skuList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // 1: 修改
        gotoCompilePage(1, position);
    }

    /**
     * @Description: (跳转规格编译界面)
     */
    private void gotoCompilePage(int operationType, int position) {
        // Hands the entry at position, the adapter's current list size, and all modify flags to
        // the editor, which returns them in onActivityResult.
        SkuPropertyResponse data = standardListAdapter.getData(position);
        Intent intent = new Intent(this, StandardCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cateName", cateName);
        bundle.putString(EXTRA_NAME_STANDARD_TYPE, currentStandardType);
        bundle.putInt(EXTRA_NAME_STANDARD_POSITION, position);
        bundle.putParcelable(EXTRA_NAME_STANDARD, data);
        bundle.putInt(EXTRA_NAME_STANDARD_SIZE, standardListAdapter.getDatas().size());
        bundle.putInt(EXTRA_NAME_OPERATION_TYPE, operationType);
        bundle.putBoolean(EXTRA_NAME_SINGLE_STANDARD_HAVE_MODIFY_ITEM, singleStandardHaveModifyItem);
        bundle.putBoolean(EXTRA_NAME_GROUP_STANDARD_HAVE_MODIFY_ITEM, groupStandardHaveModifyItem);
        bundle.putBoolean(EXTRA_NAME_RELATE_TO, relateTo);
        bundle.putBoolean(EXTRA_NAME_HAVE_MODIFY_NAME, haveModifyName);
        intent.putExtras(bundle);
        // The result comes back under REQUEST_CODE_COMPILE_STANDARD.
        startActivityForResult(intent, REQUEST_CODE_COMPILE_STANDARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_COMPILE_STANDARD:
                if (RESULT_OK == resultCode) {
                    Bundle bundle = data.getExtras();
                    // The editor's flags overwrite the local ones, so it is responsible for
                    // carrying them forward from what was sent.
                    singleStandardHaveModifyItem = bundle.getBoolean(EXTRA_NAME_SINGLE_STANDARD_HAVE_MODIFY_ITEM);
                    groupStandardHaveModifyItem = bundle.getBoolean(EXTRA_NAME_GROUP_STANDARD_HAVE_MODIFY_ITEM);
                    haveModifyName = bundle.getBoolean(EXTRA_NAME_HAVE_MODIFY_NAME);
                    SkuPropertyResponse skuPropertyResponse = bundle.getParcelable(EXTRA_NAME_STANDARD);
                    int position = bundle.getInt(EXTRA_NAME_STANDARD_POSITION, 0);
                    // Edit (1): in single mode a non-null entry replaces the old one. In combined
                    // mode a null entry deletes the row and a non-null one replaces it. Add (0)
                    // inserts only in combined mode, at the passed position. Example: deleting
                    // from 3 combined entries leaves 2, and setStandardType then shows the add row
                    // again.
                    if (1 == bundle.getInt(EXTRA_NAME_OPERATION_TYPE)) {
                        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
                            if (skuPropertyResponse != null) {
                                singleStandardList.set(position, skuPropertyResponse);
                            }
                        } else {
                            if (skuPropertyResponse == null) {
                                groupStandardList.remove(position);
                            } else {
                                groupStandardList.set(position, skuPropertyResponse);
                            }
                        }
                    } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
                        groupStandardList.add(position, skuPropertyResponse);
                    }
                    // setStandardType refreshes the adapter again and recomputes the add row's
                    // visibility from the new list size.
                    standardListAdapter.refresh(currentStandardType);
                    setStandardType(currentStandardType);
                }
                break;
        }
    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse data) {
        // A null reply or an empty SKU list shows a failure toast and keeps the page open.
        if (data == null || data.getSkus() == null || data.getSkus().isEmpty()) {
            showToast(CompatUtil.getString(this, R.string.create_standard_failure));
        } else {
            // The generated SKUs and the server's properties replace the list for the current type
            // before save(true) returns them.
            skuList = data.getSkus();
            if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(currentStandardType)) {
                singleStandardList = data.getSkuProperties();
            } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(currentStandardType)) {
                groupStandardList = data.getSkuProperties();
            } else {
                noneStandardList = data.getSkuProperties();
            }
            save(true);
        }
    }
}
