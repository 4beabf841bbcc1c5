/*
 * Shows and manages the goods in one category or one tag; the intent says which, and the goods are
 * fetched through the presenter into a list that the RecyclerView adapter displays. Setup waits
 * for the shop's member-discount setting, because the adapter needs to know at construction
 * whether to show member prices. An edit mode, entered from the title bar, shows a bottom bar
 * whose buttons act on the adapter's selected goods: take them off the shelf, mark them sold out,
 * delete them or unlink them, each after a confirm dialog. Goods added on other screens come back
 * through onActivityResult and wait in addMerchandiseDetails until the save succeeds, then are put
 * at the top of the list. Dragging a row saves the new order, and isChange turns several kinds of
 * change into a RESULT_OK when the user leaves.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.cate.CateListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CateListInClassifyPresenter;
import com.telvotra.app.presenter.cate.listener.ICateListInClassifyContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CateOrderRequest;
import com.telvotra.httpservice.model.request.merchandise.CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsSellStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsShelveStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4TagRequest;
import com.telvotra.httpservice.model.request.merchandise.GoodByTagRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2TagRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Acts as the presenter's view, the list item listener, the click listener for the title bar and
 * bottom bar, and the adapter's drag listener, so every callback lands on this one instance and
 * shares its fields.
 */
public class CateListInClassifyActivity extends BaseActivity<ICateListInClassifyContract.Presenter, ICateListInClassifyContract.View>
        implements ICateListInClassifyContract.View, AdapterItemListener<MerchandiseResponse>, View.OnClickListener, OnItemDragListener {


    /**
     * Values for type, read from the key_type extra. TYPE_ADD_CLASSIFY is a one-shot state:
     * onActivityResult sets it after a picker returns goods, and delayLoadData saves them and sets
     * type back to TYPE_CLASSIFY.
     */
    public static final int TYPE_LABEL = 8193;
    public static final int TYPE_CLASSIFY = 8194;
    public static final int TYPE_ADD_CLASSIFY = 8195; //往分类里添加东西
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: the add or
     * details screen, the goods picker for a category, and the goods picker for a tag.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 0x1001;
    public static final int REQUEST_CODE_CATEINCLS = 0x1002;
    public static final int REQUEST_CODE_LABEL = 0x1003;
    @BindView(R.id.rv_cateList)
    RecyclerView rv_cateList;
    protected CateListAdapter adapter;//商品列表的适配器
    /**
     * The adapter is built on this same list object, so code here edits the list in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    protected List<MerchandiseResponse> merchandiseDetails = new ArrayList<>();
    /**
     * Goods returned by a picker screen and not yet saved; filled in onActivityResult, read by the
     * request builders, and emptied by saveGoods2CategorySuccess.
     */
    protected List<MerchandiseResponse> addMerchandiseDetails = new ArrayList<>();
    private CategoryResponse categoryResponse; //分类数据
    private MerchandiseTagResponse merchandiseTagResponse;
    /**
     * When false, the title bar goes into edit mode directly without the rename popup, and delete
     * only unlinks the selected goods from this category.
     */
    private boolean isNormalCategtory;

    private String title;

    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titlebar_right_icon)
    ImageView titlebar_right_icon;
    @BindView(R.id.titlebar_righttv)
    TextView titlebar_righttv;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;//底部的整个视图
    @BindView(R.id.btn_left)
    TextView btn_left;//售罄
    @BindView(R.id.btn_center)
    TextView btn_center;//下架
    @BindView(R.id.btn_right)
    TextView btn_right;//删除
    /**
     * 全选
     */
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    protected PopupWindow selectEditTypePop;//选择 修改名字 编辑列表按钮 的window
    /**
     * True only while selectAll pushes the adapter's state into the checkbox, so the checkbox
     * listener does not send that change back to the adapter.
     */
    protected boolean isAutoCheck = false;//是否自动设置
    /**
     * One of the TYPE_ constants; TYPE_CLASSIFY when the intent has no key_type extra.
     */
    private int type;
    /**
     * Set after a rename, a recycle-bin move, a save of added goods or an OK result from a child
     * screen; onBackPressed turns it into RESULT_OK.
     */
    private boolean isChange = false;// 是否改变
    /**
     * Fixed once in initView from the member-discount setting and handed to the adapter's
     * constructor.
     */
    private boolean showMemberPrice = false;//是否显示会员价格

    @NonNull
    @Override
    protected ICateListInClassifyContract.Presenter setPresent() {
        return new CateListInClassifyPresenter(this);
    }

    @NonNull
    @Override
    protected ICateListInClassifyContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extras mean a normal category; the category and tag parcels may be null, which
        // initViewData and delayLoadData check before use.
        isNormalCategtory = intent.getBooleanExtra("isnormalcategtory", true);
        categoryResponse = intent.getParcelableExtra("categoryresponse");
        merchandiseTagResponse = intent.getParcelableExtra("merchandisetagresponse");
        type = intent.getIntExtra("key_type", TYPE_CLASSIFY);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The rest of setup is deferred to this callback because the adapter needs showMemberPrice
        // when it is built; until it answers, adapter is null. On failure the screen shows a toast
        // and closes.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // Member prices are shown only when the shop's discount type equals the
                // member-price-benefit type.
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(), memberDiscountSetting.getMemberDiscountTypeEnum());
                //这里初始化数据
                initViewData();
                //设置控件的显示
                setViewVisibility();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateListInClassifyActivity.this, CompatUtil.getString(CateListInClassifyActivity.this, R.string.get_member_discount_fail));
                CateListInClassifyActivity.this.finish();
            }
        });

    }


    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set by onActivityResult after the details screen returns OK; clearing it
        // first means each such result causes one refetch. Only category lists are refetched here.
        if (haveLoad) {
            haveLoad = false;
            if (type == TYPE_CLASSIFY) {
                getPresent().getGoodsByCategoryId(categoryResponse.getId()); //先獲取当前分类下的商品列表
            }
        }
    }

    /**
     * 初始化数据
     */
    public void initViewData() {
        adapter = new CateListAdapter(merchandiseDetails, showMemberPrice);
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_cateList.setLayoutManager(manager);
        rv_cateList.setHasFixedSize(true);
        rv_cateList.setNestedScrollingEnabled(false);
        rv_cateList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.x2))
                .sizeResId(R.dimen.px_1).build());
        rv_cateList.setAdapter(adapter);
        // Without the category for TYPE_CLASSIFY, or the tag for TYPE_LABEL, setup stops after the
        // empty adapter is attached, before any listener, button text or popup is set up.
        if (categoryResponse == null && type == TYPE_CLASSIFY || merchandiseTagResponse == null && type == TYPE_LABEL) {
            return;
        }
        if (type == TYPE_CLASSIFY) {
            title = categoryResponse.getName();
            // The title shows the name plus the number of goods ids the entity holds, 0 when that
            // list is null; getGoodsSuccess later replaces this count with the fetched list's
            // size.
            titlebar_text.setText(title + StringFormat.formatForRes(R.string.cate_bracket, categoryResponse.getGoodsIds() == null ? 0 : categoryResponse.getGoodsIds().size()));
        } else if (merchandiseTagResponse != null) {
            title = merchandiseTagResponse.getName();
            titlebar_text.setText(title + StringFormat.formatForRes(R.string.cate_bracket, merchandiseTagResponse.getGoodsIds() == null ? 0 : merchandiseTagResponse.getGoodsIds().size()));
        }
        /**
         * 监听全选按钮
         */
        cb_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user tap reaches the adapter. Example: the user ticks the last unticked
                // row, the adapter reports selectAll(true), the box is checked with isAutoCheck
                // raised, and this branch is skipped.
                if (!isAutoCheck) {
                    adapter.setSelectAll(isChecked, true);
                }
            }
        });

        titlebar_righttv.setOnClickListener(this);
        titlebar_back_icon.setOnClickListener(this);
        titlebar_right_icon.setOnClickListener(this);

        // The bottom buttons act on the selected goods: btn_center asks to take them off the
        // shelf, btn_left to mark them sold out, btn_right to delete. The bar holding them is
        // visible only in edit mode.
        btn_right.setOnClickListener(this);
        btn_center.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        btn_right.setVisibility(View.VISIBLE);
        btn_left.setVisibility(View.VISIBLE);
        btn_center.setVisibility(View.VISIBLE);

        initSelectEditTypePop();

        btn_right.setText(getString(R.string.common_delete));
        btn_center.setText(getString(R.string.sold_out));
        btn_left.setText(getString(R.string.out_of_something));
        // Rows are dragged by their iv_sort view; once a drag ends, onItemDragEnd saves the
        // resulting order.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_cateList);
        // 开启拖拽
        adapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
        adapter.setOnItemDragListener(this);
    }

    /**
     * 开始延迟加载数据
     */
    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // A category is fetched only when it has a non-empty id; a tag fetch is started whatever
        // the tag state.
        switch (type) {
            case TYPE_CLASSIFY:
                if (categoryResponse != null && !TextUtils.isEmpty(categoryResponse.getId())) {
                    getPresent().getGoodsByCategoryId(categoryResponse.getId());
                }
                break;
            case TYPE_LABEL:
                getPresent().getGoodsByTagIdAndType();
                break;
            // After a picker returned goods for a category, this saves them to the category; type
            // goes back to TYPE_CLASSIFY at once so the next load is an ordinary fetch.
            case TYPE_ADD_CLASSIFY:
                getPresent().saveGoods2Category(); //向当前分类下添加商品
                type = TYPE_CLASSIFY;
                break;
        }
    }

    /**
     * 设置控件的显示
     */
    public void setViewVisibility() {
        // Derives the title bar and bottom bar from adapter.isEditing(): while editing the back
        // and add icons are hidden, the right text shows the done label and the bottom bar
        // appears, and the reverse outside editing. Needs adapter, so it runs only after
        // initViewData.
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        titlebar_righttv.setText(adapter.isEditing() ? getString(R.string.common_complie) : getString(R.string.comm_edit));
        titlebar_back_icon.setVisibility(adapter.isEditing() ? View.GONE : View.VISIBLE);
        titlebar_right_icon.setVisibility(adapter.isEditing() ? View.GONE : View.VISIBLE);
        include_foumula_bar.setVisibility(adapter.isEditing() ? View.VISIBLE : View.GONE);
    }


    /**
     * 选择编辑类型的弹出框
     */
    public void initSelectEditTypePop() {

        // The date-type popup layout is reused: its two text views are relabelled as the rename
        // and edit-list choices and share one click listener.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_popup_window_date_type, null);
        final TextView tv_day = (TextView) contentView.findViewById(R.id.tv_day);
        final TextView tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        tv_day.setText(R.string.cateincls_changename);
        tv_month.setText(R.string.cateincls_editlist);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_day:
                        //分类名称修改
                        new LimitInputInputDialog.Builder(CateListInClassifyActivity.this)
                                .setType(LimitInputInputDialog.TYPE_MULTI_ROW)
                                .setTitle(StringFormat.formatForRes(R.string.cate_change_classsify_name))
                                .setBottomTips(StringFormat.formatForRes(R.string.cate_classify_input_name_hint))
                                .setLimitCharLen(20)
                                .setInputText(title)
                                .setIsAutoShow(true)
                                .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                                    @Override
                                    public void confirm(Dialog dialog, final String text) {
                                        // Empty input shows a toast, an unchanged name is ignored
                                        // without a message, and only a new non-empty name of at
                                        // most 20 characters is sent.
                                        if (TextUtils.isEmpty(text) || text.equals(title)) {
                                            if (TextUtils.isEmpty(text)) {
                                                showToast(getString(R.string.cate_please_input_cls_name));
                                            }
                                        } else {
                                            // The new name is set on a new CategoryResponse built
                                            // from the current one; categoryResponse itself is
                                            // renamed only in the success callback, so a failed
                                            // update leaves the title as it was.
                                            CategoryResponse updateCategoryResponse = new CategoryResponse(categoryResponse);
                                            updateCategoryResponse.setName(text);
                                            List<CategoryRequest> request = new ArrayList<>();
                                            request.add(new CategoryRequest(updateCategoryResponse));
                                            getPresent().addHttpListener(MerchandiseHttp.updateCategories(request, new CallBackIml<Response<Object>>() {
                                                @Override
                                                public void handlerSuccess(Response<Object> data) {
                                                    categoryResponse.setName(text);
                                                    title = text;
                                                    titlebar_text.setText(title + StringFormat.formatForRes(R.string.cate_bracket, categoryResponse.getGoodsIds() == null ? 0 : categoryResponse.getGoodsIds().size()));
                                                    // Marks the screen changed so leaving it reports
                                                    // RESULT_OK.
                                                    isChange = true;
                                                }
                                            }));
                                        }
                                    }
                                }).build();
                        break;
                    case R.id.tv_month:
                        /**
                         * 设置编辑状态
                         */
                        adapter.setEditing(true);
                        setViewVisibility();
                        break;
                }
                // Either choice closes the popup; the rename dialog stays open on its own.
                selectEditTypePop.dismiss();
            }
        };
        tv_day.setOnClickListener(click);
        tv_month.setOnClickListener(click);
        // createPopupWindow gets the current field, null on this first call, and its result is
        // kept; width and height then wrap the content.
        selectEditTypePop = CommonUtil.createPopupWindow(selectEditTypePop, contentView);
        selectEditTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectEditTypePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectEditTypePop.getBackground().setAlpha(0);//背景透明
    }


    @Override
    public boolean isChecked(MerchandiseResponse merchandiseDetail, int postion) {
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // Adapter callback for a selection change: it updates the count label and mirrors the
        // all-selected state into the checkbox with isAutoCheck raised, so the checkbox listener
        // ignores it.
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, adapter.getSelectedDatas().size()));
        cb_selectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    @Override
    public void editName(MerchandiseResponse merchandiseDetail, int postion) {
    }

    @Override
    public void enterNext(MerchandiseResponse merchandiseDetail) {
        //商品详情
        Intent intent = new Intent(this, AddOrCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", 1);
        bundle.putParcelable("cateValue", merchandiseDetail); //把商品的详情传给添加编辑界面
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS); //跳转编辑
    }


    @Override
    public void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.titlebar_back_icon:
                onBackPressed();
                break;
            case R.id.titlebar_righttv:
                // With no goods there is nothing to edit, so the tap only forces edit mode off and
                // resets the count.
                if (adapter == null || adapter.getData().isEmpty()) {
                    if (adapter != null) {
                        adapter.setEditing(false);
                        setViewVisibility();
                        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
                    }
                    return;
                }
                // A tap while editing leaves edit mode. Otherwise a normal category that is not a
                // tag opens the rename or edit-list popup, 20dp left and 10dp up from the anchor,
                // and any other case enters edit mode directly.
                if (adapter.isEditing()) {
                    adapter.setEditing(adapter.isEditing() ? false : true);
                    setViewVisibility();
                } else if (categoryResponse != null && type != TYPE_LABEL && isNormalCategtory) {
                    selectEditTypePop.showAsDropDown(view, -ViewUtil.dip2px(this, 20), -ViewUtil.dip2px(this, 10));
                } else {
                    adapter.setEditing(!adapter.isEditing());
                    setViewVisibility();
                    tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
                }
                break;
            case R.id.btn_center: //下架
                showSoldOutDialog();
                break;
            case R.id.btn_left: //售罄
                showFinishCateDialog();
                break;
            case R.id.btn_right: //删除
                showDeleteCateDialog();
                break;
            case R.id.titlebar_right_icon://添加商品到分类
                // The QUICK_MENU category and tags add existing goods through the picker screen,
                // which gets the current list and a request flag telling category from tag; any
                // other category opens the add screen with operationType 0 and the category.
                if (categoryResponse != null && TextUtils.equals(categoryResponse.getCode(), "QUICK_MENU")
                        || type == TYPE_LABEL) {
                    mIntent = new Intent(this, CateSelectToAddActivity.class);
                    mIntent.putExtra("flag_title", title);
                    mIntent.putExtra(ConstantsIntent.FLAG_REQUEST, type == TYPE_LABEL ? ConstantsRequestCode.REQUEST_CODE_TAG : ConstantsRequestCode.REQUEST_CODE_CATEINCLS);
                    // merchandiseDetails is created as an ArrayList and never reassigned, so the
                    // cast holds.
                    mIntent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) merchandiseDetails);
                    startActivityForResult(mIntent, type == TYPE_LABEL ? REQUEST_CODE_LABEL : REQUEST_CODE_CATEINCLS);
                } else {
                    //添加菜品到分类
                    mIntent = new Intent(this, AddOrCompileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("categoryresponse", categoryResponse); //把分类传给添加编辑界面
                    bundle.putInt("operationType", 0);//添加
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, REQUEST_CODE_CATE_DETAILS);
                }
                break;
            case R.id.ll_search:
                mIntent = new Intent(this, CateSearchActivity.class);
                //存当前分类
                mIntent.putExtra("categoryresponse", categoryResponse);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 准备删除分类
     */
    private void showDeleteCateDialog() {
        // Needs at least one selected good, else only a toast is shown. Normal categories and tags
        // go through the joined-goods check; other categories get a plain confirm that unlinks the
        // goods from this category.
        if (adapter != null && adapter.getSelectedDatas().size() > 0) {
            if (isNormalCategtory) { //只有普通分类才需要提示
                isJoinSomething = false;
                // A good counts as joined when any of its activity, double or package id lists is
                // non-empty; for tags the result is forced to false below.
                for (MerchandiseResponse merchandiseResponse : adapter.getSelectedDatas()) {
                    if (merchandiseResponse.getJoinedActivityIds() != null && merchandiseResponse.getJoinedActivityIds().size() > 0
                            || merchandiseResponse.getJoinedDoubleIds() != null && merchandiseResponse.getJoinedDoubleIds().size() > 0
                            || merchandiseResponse.getJoinedPackageIds() != null && merchandiseResponse.getJoinedPackageIds().size() > 0) {
                        isJoinSomething = true;
                    }
                }
                isJoinSomething = isJoinSomething && type != TYPE_LABEL;

                // Example: one selected good with one joined activity in a normal category gives
                // the joined-goods hint, 0 for the cancel label and colour, and a close button
                // whose press sends nothing. With no joins it asks to delete; a tag gets the
                // tag-removal question.
                PromptDialogManager.show(
                        this,
                        isJoinSomething ? R.string.cate_delete_combe_hint :
                                type == TYPE_LABEL ? R.string.cate_delete_label_sure : R.string.cate_delete_sure,
                        isJoinSomething ? 0 : R.string.cancel,
                        isJoinSomething ? 0 : R.color.k1,
                        isJoinSomething ? R.string.close : R.string.common_delete,
                        isJoinSomething ? R.color.k4 : 0,
                        new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                // With isJoinSomething true this branch sends nothing for a
                                // category; for a tag the selected ids go out in one
                                // DeleteGoods4TagRequest for the tag's id.
                                if (isJoinSomething || type == TYPE_LABEL) {
                                    if (type == TYPE_LABEL) {
                                        DeleteGoods4TagRequest request = new DeleteGoods4TagRequest();
                                        request.setTagIds(merchandiseTagResponse.getId());
                                        request.setGoodsIds(new ArrayList<String>());
                                        for (MerchandiseResponse merchandiseResponse : adapter.getSelectedDatas()) {
                                            request.getGoodsIds().add(merchandiseResponse.getId());
                                        }
                                        getPresent().deleteGoods4Tag(request);

                                    }
                                } else {
                                    // Normal category with no joined goods: the selected goods are
                                    // moved to the recycle bin, not just unlinked, and the list is
                                    // refetched afterwards.
                                    getPresent().putIntoRecycleBin();

                                }
                            }
                        }
                );
            } else {
                PromptDialogManager.show(this, R.string.cate_delete_sure, R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        // For a category that is not normal, delete only removes the selected
                        // goods from this category, and deleteGoods4TagOrCategorySuccess then
                        // drops them from the shown list.
                        DeleteGoods4CategoryRequest request = new DeleteGoods4CategoryRequest();
                        request.setCategoryId(categoryResponse.getId());
                        request.setGoodsIds(new ArrayList<String>());
                        for (MerchandiseResponse merchandiseResponse : adapter.getSelectedDatas()) {
                            request.getGoodsIds().add(merchandiseResponse.getId());
                        }
                        getPresent().deleteGoods4Category(request);
                    }
                });
            }
        } else {
            showToast(getString(R.string.please_select_delete_cate));
        }
    }

    /**
     * Computed in showDeleteCateDialog before the dialog appears and read in the dialog's button
     * callback.
     */
    boolean isJoinSomething;

    /**
     * 准备下架
     */
    private void showSoldOutDialog() {
        // Asks before taking the selected goods off the shelf; without a selection nothing is sent
        // and a toast is shown.
        if (adapter != null && adapter.getSelectedDatas().size() > 0) {
            PromptDialogManager.show(this, R.string.cate_sell_off_line_affirm, R.string.common_outline, 0, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    getPresent().changeGoodsShelveStatus();
                }
            });
        } else {
            showToast(getString(R.string.please_select_outline_cate));
        }
    }

    /**
     * 准备售罄
     */
    private void showFinishCateDialog() {
        // Same pattern for marking the selected goods sold out.
        if (adapter != null && adapter.getSelectedDatas().size() > 0) {
            PromptDialogManager.show(this, R.string.cate_sell_out_affirm, R.string.out_of_something, 0, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    getPresent().changeGoodsSellState();
                }
            });
        } else {
            showToast(getString(R.string.please_select_sellout_cate));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled child screen changes nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATE_DETAILS:
                    isChange = true;
                    // Category lists refetch on the next resume through haveLoad; tag lists are
                    // not refetched here.
                    if (type == TYPE_CLASSIFY || type == TYPE_ADD_CLASSIFY) {
                        haveLoad = true;
                    }
                    break;
                case REQUEST_CODE_CATEINCLS:
                    isChange = true;
                    type = TYPE_ADD_CLASSIFY;
                    // The picked goods replace any earlier pending ones, and type is now
                    // TYPE_ADD_CLASSIFY, so when delayLoadData next runs it saves them instead of
                    // fetching.
                    List<MerchandiseResponse> getMerchandiseResponses = data.getParcelableArrayListExtra("merchandiseResponses");
                    addMerchandiseDetails.clear();
                    addMerchandiseDetails.addAll(getMerchandiseResponses);
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mainHandler.post(lazyLoadingRunnable);
                        }
                    }, 200);
                    break;
                case REQUEST_CODE_LABEL:
                    isChange = true;
                    // For a tag the picked goods are saved directly after a 200 ms delay, without
                    // going through delayLoadData or a change of type.
                    List<MerchandiseResponse> getLabelMerchandiseResponses = data.getParcelableArrayListExtra("merchandiseResponses");
                    addMerchandiseDetails.clear();
                    addMerchandiseDetails.addAll(getLabelMerchandiseResponses);
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPresent().saveGoods2Label();
                        }
                    }, 200);
                    break;
            }
        }
    }

    @Override
    public void getGoodsSuccess(List<MerchandiseResponse> merchandiseResponses) {
        // The list is replaced in place; a null result leaves it empty and hides the edit text
        // with INVISIBLE, so the title bar keeps its layout. Sorting uses MerchandiseResponse's
        // own ordering.
        merchandiseDetails.clear();
        if (merchandiseResponses != null) {
            merchandiseDetails.addAll(merchandiseResponses);
            Collections.sort(merchandiseDetails);

            titlebar_righttv.setVisibility(View.VISIBLE);
        } else {
            titlebar_righttv.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
        // From here the title count is the fetched list's size, for example 5 for five goods, not
        // the size of the entity's goodsIds.
        titlebar_text.setText(title + StringFormat.formatForRes(R.string.cate_bracket, merchandiseDetails == null ? 0 : merchandiseDetails.size()));
    }


    @Override
    public List<String> createPutIntoRecycleBinRequest() {
        // Ids of the selected goods as strings, in the order getSelectedDatas returns them.
        List<String> ids = new ArrayList<>();
        for (MerchandiseResponse response : adapter.getSelectedDatas()) {
            ids.add(String.valueOf(response.getId()));
        }
        return ids;
    }

    @Override
    public List<ChangeGoodsSellStatusRequest> createChangeGoodsSellStatusRequest() {
        // One request per selected good, each carrying only the good's id.
        List<ChangeGoodsSellStatusRequest> requests = new ArrayList<>();
        for (MerchandiseResponse response : adapter.getSelectedDatas()) {
            ChangeGoodsSellStatusRequest changeGoodsSellStatusRequest = new ChangeGoodsSellStatusRequest();
            changeGoodsSellStatusRequest.setGoodsId(response.getId());
            requests.add(changeGoodsSellStatusRequest);
        }
        return requests;
    }

    @Override
    public ChangeGoodsShelveStatusRequest createChangeGoodsShelveStatusRequest() {
        // Always asks for the OFF_LINE shelve state; this screen has no path that puts goods back
        // on the shelf.
        ChangeGoodsShelveStatusRequest request = new ChangeGoodsShelveStatusRequest();
        List<String> ids = new ArrayList<>();
        for (MerchandiseResponse response : adapter.getSelectedDatas()) {
            ids.add(String.valueOf(response.getId()));
        }
        request.setGoodsIds(ids);
        request.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
        return request;
    }

    @Override
    public void putIntoRecycleBinSuccess() {
        // Recycle-bin moves mark the screen changed; the sell-state and shelve-state callbacks
        // below go straight to updateSuccess without setting isChange.
        isChange = true;
        updateSuccess();
    }

    @Override
    public void changeGoodsSellStateSuccess() {
        updateSuccess();
    }

    @Override
    public void changeGoodsShelveStatusSuccess() {
        updateSuccess();
    }

    /**
     * After a bulk action the screen leaves edit mode, resets the count and refetches the list.
     * Any type but TYPE_LABEL fetches by categoryResponse's id, so categoryResponse must be set.
     */
    private void updateSuccess() {
        /**
         * 数据变动后退出编辑状态
         */
        adapter.setEditing(false);
        setViewVisibility();
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        /**
         * 重新获取商品列表
         */
        if (type != TYPE_LABEL) {
            getPresent().getGoodsByCategoryId(categoryResponse.getId());
        } else {
            getPresent().getGoodsByTagIdAndType();
        }
    }


    @Override
    public GoodByTagRequest createGetGoodsByTagIdAndTypeRequest() {
        // Fetch request for the current tag: its id as a string and the BELONG belong-type; needs
        // merchandiseTagResponse to be set.
        GoodByTagRequest goodByTagRequest = new GoodByTagRequest();
        goodByTagRequest.setTagId(String.valueOf(merchandiseTagResponse.getId()));
        goodByTagRequest.setBelongType(EnumMerchandise.MERCHANDISE_TAGBELONGTYPE.BELONG.getStatus());
        return goodByTagRequest;
    }


    @Override
    public Goods2CategoryRequest createGoods2CategoryRequest() {
        Goods2CategoryRequest goods2CategoryRequest = new Goods2CategoryRequest();
        // The request targets only the current category. Example: the list holds A and B and the
        // picker returned B and C, so the request carries only C.
        goods2CategoryRequest.getCategoryIds().add(categoryResponse.getId());
        for (MerchandiseResponse merchandiseResponse : addMerchandiseDetails) {
            // Goods already in the list, matched by id, are left out of the request.
            if (!merchandiseResponse.isContainsOfList(merchandiseDetails)) {
                goods2CategoryRequest.getGoodsIds().add(merchandiseResponse.getId());
            }
        }
        return goods2CategoryRequest;
    }

    @Override
    public Goods2TagRequest createGoods2TagRequest() {
        Goods2TagRequest goods2TagRequest = new Goods2TagRequest();
        goods2TagRequest.getTagIds().add(merchandiseTagResponse.getId());
        for (MerchandiseResponse merchandiseResponse : addMerchandiseDetails) {
            // Same filtering for a tag: picked goods already in the list are left out.
            if (!merchandiseResponse.isContainsOfList(merchandiseDetails)) {
                goods2TagRequest.getGoodsIds().add(merchandiseResponse.getId());
            }
        }
        return goods2TagRequest;
    }

    @Override
    public void saveGoods2CategorySuccess() {
        isChange = true;
        // Drops picked goods that are already shown, then puts the rest at the top in picker
        // order. Example: list A, B with picked B, C becomes C, A, B, and C's id is appended to
        // the entity's goodsIds.
        Iterator<MerchandiseResponse> addIterator = addMerchandiseDetails.iterator();
        while (addIterator.hasNext()) {
            if (addIterator.next().isContainsOfList(merchandiseDetails)) {
                addIterator.remove();
            }
        }
        merchandiseDetails.addAll(0, addMerchandiseDetails);
        adapter.notifyDataSetChanged();

        // goodsIds may be null on either entity, so it is created empty before ids are appended.
        if (categoryResponse != null && categoryResponse.getGoodsIds() == null) {
            categoryResponse.setGoodsIds(new ArrayList<String>());
        }

        if (merchandiseTagResponse != null && merchandiseTagResponse.getGoodsIds() == null) {
            merchandiseTagResponse.setGoodsIds(new ArrayList<String>());
        }

        for (MerchandiseResponse m : addMerchandiseDetails) {
            // Ids go to the tag when type is TYPE_LABEL and otherwise to the category, keeping
            // that entity's id list in step with the list shown.
            if (type == TYPE_LABEL && merchandiseTagResponse != null) {
                merchandiseTagResponse.getGoodsIds().add(m.getId());
            } else if (categoryResponse != null) {
                categoryResponse.getGoodsIds().add(m.getId());
            }
        }
        // Empties the pending goods so the next picker result starts from none.
        addMerchandiseDetails.clear();
    }


    @Override
    public void deleteGoods4TagOrCategorySuccess() {
        // Removes the selected ids from the tag's or category's goodsIds, then removes the
        // selected rows and clears the selection. Example: goodsIds a, b, c with b selected become
        // a, c, and row b disappears; edit mode stays on.
        if (type == TYPE_LABEL) {
            Iterator<String> it = merchandiseTagResponse.getGoodsIds().iterator();
            while (it.hasNext()) {
                String id = it.next();
                for (MerchandiseResponse m : adapter.getSelectedDatas()) {
                    if (TextUtils.equals(id, m.getId())) {
                        it.remove();
                    }
                }
            }
        } else {
            Iterator<String> it = categoryResponse.getGoodsIds().iterator();
            while (it.hasNext()) {
                String id = it.next();
                for (MerchandiseResponse m : adapter.getSelectedDatas()) {
                    if (TextUtils.equals(id, m.getId())) {
                        it.remove();
                    }
                }
            }

        }
        adapter.getData().removeAll(adapter.getSelectedDatas());
        adapter.getSelectedDatas().clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void updateCateOrderSuccess() {

    }

    @Override
    public void onBackPressed() {
        /**
         * 退出
         */
        if (isChange) {
            setResult(RESULT_OK);
        }
        finish();
    }


    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Nothing is saved for a single row or without a category. Each row's order is its index
        // after the drop, e.g. A, B, C with C dragged to the top gives C=0, A=1, B=2.
        if (adapter.getData().size() > 1 && categoryResponse != null) {
            List<CateOrderRequest> cateOrderRequests = new ArrayList<>();
            for (MerchandiseResponse merchandiseResponse : adapter.getData()) {
                cateOrderRequests.add(new CateOrderRequest(merchandiseResponse.getId(), adapter.getData().indexOf(merchandiseResponse)));
            }
            UpdateGoodsOrderRequest updateGoodsOrderRequest = new UpdateGoodsOrderRequest();
            updateGoodsOrderRequest.setUpdateGoodsOrderVOS(cateOrderRequests);
            // The order is saved against categoryResponse's id. A tag (TYPE_LABEL) has no
            // category, and the request carries no tag id, so a tag's order is not saved.
            updateGoodsOrderRequest.setCategoryId(categoryResponse.getId());
            getPresent().updateCateOrder(updateGoodsOrderRequest);
        }
    }

}
