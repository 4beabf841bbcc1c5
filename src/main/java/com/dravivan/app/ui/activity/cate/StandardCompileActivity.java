/*
 * Edits one SKU property, either a single specification or a specification group, together with
 * its list of value items, and hands the result back to the launching screen. initViewData reads
 * the property and several flags from the intent extras, and setViewData shapes the screen by type
 * and operation. The value rows are rebuilt from data.getValues() after every add or delete. The
 * UI keeps between two and five items. Saving validates the input and returns the edited object
 * and flags through setResult, while deleting returns a null property.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.cate.impl.StandardPresenter;
import com.telvotra.app.presenter.cate.listener.IStandardContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;

/**
 * description：商品规格编辑
 */
public class StandardCompileActivity extends
        BaseActivity<IStandardContract.Presenter, IStandardContract.View> implements IStandardContract.View {
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;

    @BindView(R.id.et_standard_name)
    EditText etStandardName;
    @BindView(com.dravivan.print.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_standard_item)
    LinearLayout llStandardItem;
    @BindView(R.id.rl_add_item)
    RelativeLayout rlAddItem;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_save)
    Button btnSave;

    //规格类型
    private String standardType;
    //位置
    private int position;
    //规格数据
    private SkuPropertyResponse data;
    //操作类型(0:新增)
    private int operationType;

    /**
     * Number of properties the caller reports; used only to decide whether the group delete button
     * appears when editing.
     */
    private int standardSize;

    /**
     * Set when the item list of a single specification changes, and passed in and out so that
     * earlier edits carry across visits.
     */
    private boolean singleStandardHaveModifyItem = false;

    private boolean groupStandardHaveModifyItem = false;

    /**
     * When true, saving is refused once the modify flag for the current type is set.
     */
    private boolean relateTo;

    /**
     * Becomes true when an item's text is changed to a non-empty value different from its stored
     * one; it is returned to the caller and never reset here.
     */
    private boolean haveModifyName;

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
        return R.layout.activity_standard_compile;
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

    public void init() {
        // The property or group name is limited to 5 characters, while the item names in
        // addStandardView allow 10.
        TextViewUtil.setEditTextMaxLength(etStandardName, 5);
        initViewData();
        initListener();
    }

    /**
     * The extras keys position, standard, operationType, the two modify flags and haveModifyName
     * are the same keys goBack writes. The keys cateName, standardType, standardSize and relateTo
     * are only read. standardType falls back to the single type when absent.
     */
    public void initViewData() {
        Bundle bundle = getIntent().getExtras();
        // A missing cateName gives a null value here, and the next line then hides the view.
        tvCateName.setText(StringFormat.formatForRes(R.string.cate_name2, TextViewUtil.valueOf(bundle.getString("cateName", null))));
        tvCateName.setVisibility(!TextUtils.isEmpty(bundle.getString("cateName", null)) ? View.VISIBLE : View.GONE);
        standardType = bundle.getString("standardType", EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType());
        position = bundle.getInt("position", 0);
        data = bundle.getParcelable("standard");
        operationType = bundle.getInt("operationType", 0);
        standardSize = bundle.getInt("standardSize", 0);
        singleStandardHaveModifyItem = bundle.getBoolean("singleStandardHaveModifyItem", false);
        groupStandardHaveModifyItem = bundle.getBoolean("groupStandardHaveModifyItem", false);
        relateTo = bundle.getBoolean("relateTo", false);
        haveModifyName = bundle.getBoolean("haveModifyName", false);
        // A new property arrives without a "standard" extra, so an empty object and value list are
        // created before any row or count logic touches them.
        if (data == null) {
            data = new SkuPropertyResponse();
        }
        if (data.getValues() == null) {
            data.setValues(new ArrayList<MerchandiseSkuValueResponse>());
        }
        etStandardName.addTextChangedListener(new FilterEmojiTextWatcher(this, etStandardName));
        initStandardView();
        setViewData();
    }

    /**
     * Clears and re-inflates every row. Each row's delete icon and number are fixed at inflate
     * time from the current list size and index, so a partial update would leave them stale.
     */
    private void initStandardView() {
        llStandardItem.removeAllViews();
        if (data.getValues() != null && !data.getValues().isEmpty()) {
            for (int i = 0; i < data.getValues().size(); i++) {
                addStandardView(data.getValues().get(i), i);
            }
        }
    }

    /**
     * Inflates one editable row bound to the given item. A null item adds no row. The index is
     * captured, so it stays correct only until the rows are rebuilt.
     */
    private void addStandardView(final MerchandiseSkuValueResponse standard, final int index) {
        if (standard != null) {
            View standardView = LayoutInflater.from(this).inflate(R.layout.item_recycler_standard_item_compile, llStandardItem, false);
            TextView tvNo = standardView.findViewById(R.id.tv_no);
            EditText etName = standardView.findViewById(R.id.et_name);
            ImageView ivDel = standardView.findViewById(R.id.iv_del);
            TextViewUtil.setEditTextMaxLength(etName, 10);
            etName.addTextChangedListener(new FilterEmojiTextWatcher(this, etName));
            tvNo.setText(TextViewUtil.valueOf(index + 1));
            etName.setText(TextViewUtil.valueOf(standard.getValue()));
            if (index == 0) {
                etName.setHint(R.string.please_input_standard_item_name1);
            } else {
                etName.setHint(R.string.please_input_standard_item_name2);
            }
            // Delete icons appear only with three or more items, which keeps the minimum at two.
            // For example, adding a third item rebuilds all rows and every row then shows its
            // icon.
            if (data.getValues().size() > 2) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
            // The text is set above before this watcher is attached, so filling in the initial
            // value does not mark the name as modified.
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The comparison is against the value stored at the previous keystroke.
                    // Because setValue runs right after it, every non-empty change counts, and
                    // clearing the field does not.
                    if (!TextUtils.isEmpty(s) && !s.toString().equals(TextViewUtil.valueOf(standard.getValue()))) {
                        haveModifyName = true;
                    }
                    standard.setValue(s.toString().trim());
                }
            });
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size check repeats the icon's visibility rule. Removal uses the captured
                    // index, and the rebuild then renumbers the rows.
                    if (data.getValues().size() > 2) {
                        data.getValues().remove(index);
                        delete(index);
                        initStandardView();
                        setModifyStatus();
                    }
                }
            });
            // Inserting at the item's index keeps the row order the same as the order in
            // data.getValues().
            llStandardItem.addView(standardView, index);
        }
    }

    /**
     * Sets the name and labels by type, and sets the title and delete button by operationType,
     * where 0 means add. A new property gets two empty items, and the while loop afterwards tops
     * up an edited property that has fewer than two.
     */
    private void setViewData() {
        etStandardName.setText(TextViewUtil.valueOf(data.getName()));

        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            etStandardName.setHint(R.string.standard_name_hint);
            tvName.setText(R.string.standard_name);
            if (operationType == 0) {
                btnDelete.setVisibility(View.GONE);
                getToolBarView().setTitleText(CompatUtil.getString(this, R.string.add_standard));
                addEmptyItem();
                addEmptyItem();
            } else {
                btnDelete.setVisibility(View.GONE);
                getToolBarView().setTitleText(CompatUtil.getString(this, R.string.compile_standard));
            }

        } else {
            etStandardName.setHint(R.string.standard_group_name_hint);
            tvName.setText(R.string.standard_group_name);
            if (operationType == 0) {
                btnDelete.setVisibility(View.GONE);
                getToolBarView().setTitleText(CompatUtil.getString(this, R.string.add_standard_group2));
                addEmptyItem();
                addEmptyItem();
            } else {
                // The whole group can be deleted only when the caller reports more than two. For
                // example, a standardSize of 3 shows the button and 2 hides it.
                if (standardSize > 2) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
                // The title shows the 1-based group number, so position 0 appears as 1.
                getToolBarView()
                        .setTitleText(getString(R.string.standard_group_index, position + 1 + ""));
            }
        }
        // Makes sure at least two rows exist. For example, an edited property with one item gets
        // one empty item added.
        while (data.getValues().size() < 2) {
            addEmptyItem();
        }
        // The add row is hidden at five items, which caps how many can be added through the UI.
        if (data.getValues().size() >= 5) {
            rlAddItem.setVisibility(View.GONE);
        } else {
            rlAddItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the flag for the current type is set, so a single specification and a group keep
     * separate modify state.
     */
    private void setModifyStatus() {
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            singleStandardHaveModifyItem = true;
        } else {
            groupStandardHaveModifyItem = true;
        }
    }

    private boolean getModifyStatus() {
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            return singleStandardHaveModifyItem;
        } else {
            return groupStandardHaveModifyItem;
        }
    }

    /**
     * Appends a blank item, updates the add row, and rebuilds every row so that the delete icons
     * reflect the new size.
     */
    private void addEmptyItem() {
        if (data.getValues() == null) {
            data.setValues(new ArrayList<MerchandiseSkuValueResponse>());
        }
        data.getValues().add(new MerchandiseSkuValueResponse());
        if (data.getValues().size() >= 5) {
            rlAddItem.setVisibility(View.GONE);
        } else {
            rlAddItem.setVisibility(View.VISIBLE);
        }
        initStandardView();
    }

    public void initListener() {
    }

    @OnClick({R.id.btn_save, R.id.rl_add_item, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Runs before any validation. If the property is linked and its items were added
                // or removed, in this visit or an earlier one, only a prompt is shown and nothing
                // is returned.
                if (relateTo && getModifyStatus()) {
                    PromptDialogManager.show(this, R.string.standard_can_not_modify_tips, 0, 0,
                            R.string.close, R.color.k4, null);
                    break;
                }
                if (TextUtils.isEmpty(etStandardName.getText().toString().trim())) {
                    if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
                        showToast(CompatUtil.getString(this, R.string.please_input_standard_name));
                    } else {
                        showToast(CompatUtil.getString(this, R.string.please_input_standard_group_name));
                    }
                    break;
                }

                // Every item needs a non-empty value. A single blank row stops the save with a
                // toast.
                boolean noInput = false;
                for (int i = 0; i < data.getValues().size(); i++) {
                    if (TextUtils.isEmpty(data.getValues().get(i).getValue())) {
                        noInput = true;
                        break;
                    }
                }
                if (noInput) {
                    showToast(CompatUtil.getString(this, R.string.please_input_standard_item_name));
                    break;
                }
                // The name is copied into data only on a successful save. The item values are
                // already written by each row's watcher.
                data.setName(etStandardName.getText().toString().trim());
                goBack();
                break;
            case R.id.rl_add_item:
                addEmptyItem();
                setModifyStatus();
                break;
            case R.id.btn_delete:
                // Clearing data makes goBack return a null "standard", which the caller receives
                // as the signal to delete.
                data = null;
                setModifyStatus();
                goBack();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the edited property, or null after a delete, along with position, operationType and
     * all three flags, then closes the screen with RESULT_OK.
     */
    private void goBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("standard", data);
        bundle.putInt("operationType", operationType);
        bundle.putBoolean("singleStandardHaveModifyItem", singleStandardHaveModifyItem);
        bundle.putBoolean("groupStandardHaveModifyItem", groupStandardHaveModifyItem);
        bundle.putBoolean("haveModifyName", haveModifyName);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Despite its name, it only refreshes the add row's visibility after an item is removed. The
     * removal itself happens in the row's click handler.
     */
    public void delete(int position) {
        if (data.getValues().size() >= 5) {
            rlAddItem.setVisibility(View.GONE);
        } else {
            rlAddItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse data) {

    }

}
