/*
 * Drives a screen that creates a new chain-goods template or edits and deletes an existing one,
 * with a presenter doing the server work. handleIntent reads the mode and the template from the
 * extras, and init then shapes the screen for that mode, so these fields must be set before init
 * runs. Editing the name or categories opens another activity for a result, and onActivityResult
 * writes the returned value into goodChainEntity, the single working copy shared by every handler.
 * Saving checks the name and categories and then calls the presenter's add or update. Deleting
 * picks a delay from a popup, asks for confirmation and then asks the presenter; the presenter's
 * success callbacks either finish with RESULT_OK or redraw the screen in its pending-deletion
 * state.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.AddOrCompileTemplatePresenter;
import com.telvotra.app.presenter.cate.listener.IAddOrCompileTemplateContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.MoreSelectPopupWindow;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.ChainGoodsDeleteParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称:AddOrCompileTemplateActivity (链品模板新增or编辑页面)
 */
public class AddOrCompileTemplateActivity extends BaseActivity<IAddOrCompileTemplateContract.Presenter, IAddOrCompileTemplateContract.View>
        implements IAddOrCompileTemplateContract.View {

    /**
     * Extra key for the int mode: 1 means edit, and any other value means add, including a missing
     * key, because Bundle.getInt then returns 0.
     */
    public static final String EXTRA_NAME_OPERATION_TYPE = "operationType";
    /**
     * Extra key for the Parcelable GoodChainEntity; in add mode it may be absent, and handleIntent
     * then creates an empty entity.
     */
    public static final String EXTRA_NAME_TEMPLATE_VALUE = "templateValue";

    /**
     * Request codes tell the two editor results apart in onActivityResult.
     */
    public final static int REQUEST_CODE_CATE_NAME = 0x1001;//链品名称
    public final static int REQUEST_CODE_SELECT_CATEGORY = 0x1002;//分类

    TextView titleTv;
    /**
     * These two views come from the popup layout in initWiFiTransfePopupWindow, not from the
     * activity's bound views.
     */
    ImageView iv_qr_code;
    TextView tv_domain_name;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_cate_name_value)
    TextView tvCateNameValue;
    @BindView(R.id.rl_cate_name)
    RelativeLayout rlCateName;
    @BindView(R.id.tv_cate_category_value)
    TextView tvCateCategoryValue;
    @BindView(R.id.rl_cate_category)
    RelativeLayout rlCateCategory;
    /**
     * Visible only while the template waits for a scheduled deletion, together with the undo row.
     */
    @BindView(R.id.view_forbid)
    View viewForbid;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_cancel_delete_tips)
    TextView tvCancelDeleteTips;
    @BindView(R.id.btn_cancel_delete)
    Button btnCancelDelete;
    @BindView(R.id.ll_cancel_delete)
    LinearLayout llCancelDelete;
    @BindView(R.id.rl_cate_alias)
    RelativeLayout rlCateAlias;
    @BindView(R.id.rl_cate_number)
    RelativeLayout rlCateNumber;

    private SelectPicturePopupWindow selectImgPW = null;
    private PopupWindow wiFiTransfePW = null;
    /**
     * Built on the first delete click and reused after that.
     */
    private MoreSelectPopupWindow moreSelectPopupWindow;
    /**
     * 1 selects edit mode everywhere this field is checked: the title, the save call and the view
     * setup.
     */
    private int operationType = 0;
    /**
     * Holds the edits as they are made; after handleIntent it is never null, and the save, delete
     * and undo actions all read it.
     */
    private GoodChainEntity goodChainEntity;

    @NonNull
    @Override
    protected IAddOrCompileTemplateContract.Presenter setPresent() {
        return new AddOrCompileTemplatePresenter(this);
    }

    @NonNull
    @Override
    protected IAddOrCompileTemplateContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_or_compile_template;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Sets the add title as the default; setOperationType replaces it with the edit title when
        // in edit mode.
        setToolBarView(R.string.add_cate_template, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        // A missing key gives 0 here, which puts the screen in add mode.
        operationType = bundle.getInt(AddOrCompileTemplateActivity.EXTRA_NAME_OPERATION_TYPE);
        goodChainEntity = bundle.getParcelable(AddOrCompileTemplateActivity.EXTRA_NAME_TEMPLATE_VALUE);
        // An empty entity lets the add flow call its getters and setters without null checks.
        if (goodChainEntity == null) {
            goodChainEntity = new GoodChainEntity();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    /**
     * Hides the alias and barcode rows, sets up the views for the mode, then builds both popups,
     * so they exist before any click can open them.
     */
    public void init() {
        rlCateAlias.setVisibility(View.GONE);//隐藏链品别名
        rlCateNumber.setVisibility(View.GONE);//隐藏链品条码
        setOperationType(operationType);
        initSelectCodePopupWindow();
        initWiFiTransfePopupWindow();
        initListener();
    }

    /**
     * The picture popup is built once; its listener reacts only to type 4099, which opens the
     * transfer popup anchored to the bottom of the screen, and it ignores every other type.
     */
    private void initSelectCodePopupWindow() {
        selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
            @Override
            public void onClick(View view, int selectImgType) {
                switch (selectImgType) {
                    case 4099://WiFi传输
                        wiFiTransfePW.showAtLocation(btnLeft, Gravity.BOTTOM, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Inflates the transfer popup layout, keeps its QR image and domain text views in fields, and
     * makes its close button dismiss the popup.
     */
    private void initWiFiTransfePopupWindow() {
        String string = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(string);
        View v = layoutInflater.inflate(R.layout.view_popup_window_wifi_transfe, null);
        iv_qr_code = (ImageView) v.findViewById(com.telvotra.app.ui.R.id.iv_qr_code);
        tv_domain_name = (TextView) v.findViewById(com.telvotra.app.ui.R.id.tv_domain_name);
        Button btn_close = (Button) v.findViewById(R.id.btn_close);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_close:
                        wiFiTransfePW.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        btn_close.setOnClickListener(click);
        wiFiTransfePW = CommonUtil.createPopupWindow(wiFiTransfePW, v);
        wiFiTransfePW.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        wiFiTransfePW.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        Drawable bgDrawable = wiFiTransfePW.getBackground();
        // Drawable.setAlpha takes 0 to 255, so 50 leaves the popup background mostly transparent.
        bgDrawable.setAlpha(50);
        wiFiTransfePW.setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
    }

    /**
     * In edit mode, button visibility is left to setViewData, which depends on the entity's delete
     * time; in add mode only the save button is shown and the deletion views are hidden.
     */
    private void setOperationType(int operationType) {
        this.operationType = operationType;
        //操作类型为编辑操作
        if (1 == operationType) {
            getToolBarView().setTitleText(CompatUtil.getString(this,R.string.compile_cate_template));
            setViewData(goodChainEntity);
        } else {
            getToolBarView().setTitleText(CompatUtil.getString(this,R.string.add_cate_template));
            btnRight.setVisibility(View.GONE);
            btnLeft.setVisibility(View.VISIBLE);
            llCancelDelete.setVisibility(View.GONE);
            viewForbid.setVisibility(View.GONE);
        }
    }

    /**
     * A null entity leaves every view unchanged. Only the first media id is used as the cover, and
     * an entity with no media keeps whatever image the view already shows.
     */
    private void setViewData(GoodChainEntity entity) {
        if (entity != null) {
            //显示封面图片
            if (entity.getMediaIds() != null && entity.getMediaIds().size() > 0) {
                // The image URL is built from that id with the fixed arguments 360, 202 and 1.
                String url = GetImageUtils.getImageUrl(entity.getMediaIds().get(0), 360, 202, 1);
                GlideUtil.getGlide(this, url).into(ivImg);
            }
            //设置链品名称
            tvCateNameValue.setText(TextViewUtil.valueOf(entity.getGoodsName()));
            //设置链品分类
            setCategoryText(entity.getCategories());
            //未设置删除时间，显示正常操作按钮
            if (entity.getDeleteTime() == null) {
                // With no delete time the template is active, so both save and delete are offered
                // and the undo row is hidden.
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setVisibility(View.VISIBLE);
                llCancelDelete.setVisibility(View.GONE);
                viewForbid.setVisibility(View.GONE);
            } else {
                //待删除链品，隐藏其他按钮，显示删除提示及撤销按钮
                btnRight.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                llCancelDelete.setVisibility(View.VISIBLE);
                viewForbid.setVisibility(View.VISIBLE);
                // The delete time is formatted with the pattern yyyy-MM-dd HH:mm and inserted into
                // the auto-delete tip.
                tvCancelDeleteTips.setText(getString(R.string.auto_delete_tips, DateUtil.getStringTime(entity.getDeleteTime(), "yyyy-MM-dd HH:mm")));
            }
        }
    }

    /**
     * Shows a count for two or more categories, for example 3 categories fill category_count with
     * "3"; one category shows its own name; a null or empty list clears the text.
     */
    private void setCategoryText(List<CategoryResponse> selectCategoryList) {
        if (selectCategoryList != null && !selectCategoryList.isEmpty()) {
            int count = selectCategoryList.size();
            if (count >= 2) {
                tvCateCategoryValue.setText(getString(R.string.category_count, "" + count));
            } else {
                tvCateCategoryValue.setText(selectCategoryList.get(0).getName());
            }
        } else {
            tvCateCategoryValue.setText("");
        }
    }

    public void initListener() {

    }

    @OnClick({R.id.rl_img, R.id.rl_cate_name, R.id.rl_cate_category,
            R.id.btn_left, R.id.btn_right, R.id.btn_cancel_delete})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_img:
                selectImgPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_cate_name:

                // The current name is passed as rawData so the editor opens pre-filled; the new
                // value comes back under "inputValue".
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.cate_name));
                intent.putExtra("text_desc", CompatUtil.getString(this,R.string.input_cate_name));
                intent.putExtra("rawData", tvCateNameValue.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_CATE_NAME);
                break;
            case R.id.rl_cate_category:

                intent = new Intent(this, SelectCateCategoryActivity.class);
                Bundle bundle = new Bundle();
                // putParcelableArrayList needs an ArrayList, so at runtime the categories must be
                // null or an ArrayList; the list that onActivityResult stores always is one.
                bundle.putParcelableArrayList("selectCategory", (ArrayList<? extends Parcelable>) goodChainEntity.getCategories());
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORY);
                break;
            case R.id.btn_left:
                //判断链品标题是否为空
                if (TextUtils.isEmpty(goodChainEntity.getGoodsName())) {
                    showToast(CompatUtil.getString(this,R.string.please_input_cate_name));
                    return;
                }
                //判断链品分类是否为空
                if (goodChainEntity.getCategories() == null || goodChainEntity.getCategories().isEmpty()) {
                    showToast(CompatUtil.getString(this,R.string.please_select_cate_category));
                    return;
                }
                // The mode picks update or add; both success callbacks close the screen with
                // RESULT_OK.
                if (1 == operationType) {
                    getPresent().updateCateTemplate(goodChainEntity);//更新链品
                } else {
                    getPresent().addCateTemplate(goodChainEntity);//新增链品
                }
                break;
            case R.id.btn_right:
                //删除操作，弹窗
                if (goodChainEntity != null) {
                    if (moreSelectPopupWindow == null) {
                        moreSelectPopupWindow = new MoreSelectPopupWindow.Builder(this)
                                .setTextRes0(R.string.delete_immediately)
                                .setTextRes1(R.string.delete_after_1_days)
                                .setTextRes2(R.string.delete_after_2_days)
                                .setTextRes3(R.string.delete_after_3_days)
                                .setMoreSelectClickListener(new MoreSelectPopupWindow.MoreSelectClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        // Position 0 and any position other than 1, 2 or 3 mean
                                        // immediate deletion; positions 1 to 3 follow the order of
                                        // the text resources above and give 1, 2 or 3 days. Each
                                        // choice only opens a confirmation dialog and sends
                                        // nothing yet.
                                        String deleteType = EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_IMMEDIATELY.getDeleteType();
                                        if (3 == position) {
                                            deleteType = EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_AFTER_3_DAYS.getDeleteType();
                                            deleteCateTemplate(deleteType);
                                        } else if (2 == position) {
                                            deleteType = EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_AFTER_2_DAYS.getDeleteType();
                                            deleteCateTemplate(deleteType);
                                        } else if (1 == position) {
                                            deleteType = EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_AFTER_1_DAYS.getDeleteType();
                                            deleteCateTemplate(deleteType);
                                        } else {
                                            //立即删除
                                            deleteCateTemplate(deleteType);
                                        }
                                    }
                                }).build();
                    }
                    moreSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_cancel_delete://撤销删除
                // The request is sent only when the right, confirm button is pressed; the result
                // comes back through cancelDeleteSuccess.
                PromptDialogManager.show(this, R.string.common_tips,
                        R.string.cancel_delete_cate_template,
                        R.string.common_no_cancel, R.color.k1,
                        R.string.common_confirm_cancel, R.color.k4,
                        null, new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().cancelDelete(goodChainEntity.getId());
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 操作成功后返回结果并关闭页面
     */
    private void operationSuccessBack() {
        // Reports success to the activity that started this one for a result, then closes the
        // screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 删除链品操作
     */
    private void deleteCateTemplate(String deleteType) {
        // The request always holds one id, the id of the template shown on this screen.
        final ChainGoodsDeleteParam request = new ChainGoodsDeleteParam(deleteType);
        List<String> chainGoodsIds = new ArrayList<>();
        chainGoodsIds.add(goodChainEntity.getId());
        request.setChainGoodsIds(chainGoodsIds);

        // In both branches the left button, delete, sends the request. The right button, cancel,
        // has no listener, so pressing it sends nothing.
        if (EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_IMMEDIATELY.getDeleteType().equals(deleteType)) {
            //立即删除
            PromptDialogManager.show(this, R.string.common_tips,
                    R.string.delete_immediately_tips,
                    R.string.common_delete, R.color.k4,
                    com.framework.R.string.common_cancel, R.color.k1,
                    new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            getPresent().deleteCateTemplate(request);
                        }
                    }, null);
        } else {
            //定时删除
            int resId;
            // Only the tip text differs between scheduled types; any type other than 1 or 2 days
            // gets the 3-day tip.
            if (EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_AFTER_1_DAYS.getDeleteType().equals(deleteType)) {
                resId = R.string.delete_after_1_days_tips;
            } else if (EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_AFTER_2_DAYS.getDeleteType().equals(deleteType)) {
                resId = R.string.delete_after_2_days_tips;
            } else {
                resId = R.string.delete_after_3_days_tips;
            }
            PromptDialogManager.show(this, R.string.common_tips,
                    resId,
                    R.string.common_delete, R.color.k4,
                    com.framework.R.string.common_cancel, R.color.k1,
                    new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            getPresent().deleteCateTemplate(request);
                        }
                    }, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing; on RESULT_OK the code expects data to be non-null.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CATE_NAME:
                String name = data.getStringExtra("inputValue");
                tvCateNameValue.setText(TextViewUtil.valueOf(name));  //设置链品标题
                // The trimmed text of the view is stored rather than the raw input, so the entity
                // matches what is displayed.
                goodChainEntity.setGoodsName(tvCateNameValue.getText().toString().trim());
                break;
            case REQUEST_CODE_SELECT_CATEGORY:
                Bundle extras = data.getExtras();
                List<CategoryResponse> selectCategoryList = extras.getParcelableArrayList("selectCategory");
                // A missing list is replaced with an empty one, so the entity never holds null
                // after a selection, and saving then reports that no category is chosen.
                if (selectCategoryList == null) {
                    selectCategoryList = new ArrayList<CategoryResponse>();
                }
                goodChainEntity.setCategories(selectCategoryList);
                setCategoryText(selectCategoryList);
                break;
            default:
                break;
        }
    }

    @Override
    public void addCateTemplateSuccess(GoodChainEntity entity) {
        operationSuccessBack();
    }

    @Override
    public void updateCateTemplateSuccess(GoodChainEntity entity) {
        operationSuccessBack();
    }

    @Override
    public void deleteCateTemplateSuccess(GoodChainEntity entity, String deleteType) {
        // Immediate deletion closes the screen. A scheduled deletion stays on it and redraws from
        // the returned entity, whose delete time switches on the pending-deletion views.
        if (EnumMerchandise.CATE_TEMPLATE_DELETE_TYPE.DELETE_IMMEDIATELY.getDeleteType().equals(deleteType)) {
            //立即删除
            operationSuccessBack();
        } else {
            //定时删除，设置待删除界面
            setViewData(entity);
        }

    }

    @Override
    public void cancelDeleteSuccess(boolean state) {
        // On false the screen stays open and shows a failure toast.
        if (state) {
            operationSuccessBack();
        } else {
            showToast(CompatUtil.getString(this,R.string.common_operation_failure));
        }
    }
}
