/*
 * Lets the user view, add, rename, delete and reorder a list of cooking-method entries that
 * arrives in the intent, and sends the list back as the activity result. The field
 * practiveOperationType picks one of three modes (list, add form, edit form), and setViewShow
 * applies that mode's view visibility. Separately, the toolbar's right button flips the adapter's
 * editing flag through setTitleViewShow, which reveals the select-all and delete bar. Adds and
 * deletes change cookingMethodResponses and then call notifyDataSetChanged on the adapter built
 * from it. Saving or going back from list mode finishes with RESULT_OK and the list under
 * "cookingMethodResponses"; going back from a form returns to the list.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.CatePracticeListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CatePracticePresenter;
import com.telvotra.app.presenter.cate.listener.ICatePracticeContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;

import java.util.ArrayList;
import java.util.List;

public class CatePracticeActivity extends BaseActivity<ICatePracticeContract.Presenter, ICatePracticeContract.View> implements AdapterItemListener<CookingMethodResponse>, ICatePracticeContract.View, OnItemDragListener {
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectall;
    @BindView(R.id.rv_practice)
    RecyclerView rv_practice;
    @BindView(R.id.tv_addpractice)
    TextView tv_addpractice;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tv_save;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tv_delete;
    @BindView(R.id.et_practice)
    EditText et_practice;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.include_bottom)
    View include_bottom;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.view_short_line)
    View view_line;
    @BindView(R.id.tv_catename)
    TextView tv_catename;

    private CatePracticeListAdapter catePracticeListAdapter;
    /**
     * Adding is refused once the adapter holds MAX_COUNT entries.
     */
    private final int MAX_COUNT = 10;
    /**
     * isAutoCheck is true only while selectAll sets the checkbox from code, so the listener does
     * not push that change back to the adapter.
     */
    private boolean isAutoCheck = false;//是否是自动选中，是否是点击全选按钮选中

    private List<CookingMethodResponse> cookingMethodResponses;
    private String cateName;

    /**
     * Mode constants for practiveOperationType; the activity starts in list mode.
     */
    private static final int OPERATION_TYPE_SHOW = 8193;
    private static final int OPERATION_TYPE_ADD = 8194;
    private static final int OPERATION_TYPE_UPDATE = 8195;
    private int practiveOperationType = OPERATION_TYPE_SHOW;

    /**
     * updateCookingMethodResponse is set by enterNext and read when saving or deleting in edit
     * mode.
     */
    private CookingMethodResponse updateCookingMethodResponse;//正在编辑的做法

    @Override
    @NonNull
    protected ICatePracticeContract.Presenter setPresent() {
        return new CatePracticePresenter(this);
    }

    @Override
    @NonNull
    protected ICatePracticeContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_practice;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        cateName = intent.getStringExtra("key_name");
        // The list may be absent from the intent; initRecyclerView replaces null with an empty
        // list.
        cookingMethodResponses = intent.getParcelableArrayListExtra("cookingMethodResponses");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_practice, true);
        getToolBarView().setRightText(getString(R.string.cate_classify_edit));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // The toggle works only when entries exist or editing is already on, so editing
                // can still be turned off after every entry is deleted. setViewShow reapplies the
                // current mode before setTitleViewShow flips the editing flag.
                if (catePracticeListAdapter.getItemCount() > 0 || catePracticeListAdapter.isEditing()) {
                    tv_save.setVisibility(catePracticeListAdapter.isEditing() ? View.GONE : View.VISIBLE);
                    setViewShow();
                    setTitleViewShow();
                } else {
                    showToast(getString(R.string.cate_please_add_practice));
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
        setViewShow();
    }

    private void initRecyclerView() {
        if (cookingMethodResponses == null) {
            cookingMethodResponses = new ArrayList<>();
        }
        catePracticeListAdapter = new CatePracticeListAdapter(cookingMethodResponses);
        catePracticeListAdapter.setListener(this);
        rv_practice.setAdapter(catePracticeListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_practice.setLayoutManager(linearLayoutManager);
        rv_practice.setHasFixedSize(true); //设定固定大小,优化性能
        rv_practice.setNestedScrollingEnabled(false);

        cb_selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a tap by the user selects or clears every entry. When the adapter reports a
                // partial selection, the box unchecks without clearing the rows that are still
                // selected.
                if (!isAutoCheck)
                    catePracticeListAdapter.setSelectedAll(isChecked);
            }
        });
        // The name line is hidden when no name came in, but its text is still formatted.
        tv_catename.setVisibility(TextUtils.isEmpty(cateName) ? View.GONE : View.VISIBLE);
        tv_catename.setText(StringFormat.formatForRes(R.string.cate_name2, cateName));

        btn_right.setText(getString(R.string.common_delete));

        //添加Touch事件回调
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(catePracticeListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_practice);

        //开启拖拽
        catePracticeListAdapter.enableDragItem(itemTouchHelper, R.id.img_sort, true);
        catePracticeListAdapter.setOnItemDragListener(this);
    }

    private void setViewShow() {
        // Each mode sets the same group of views, so switching modes never leaves one mode's views
        // showing in another.
        switch (practiveOperationType) {
            case OPERATION_TYPE_SHOW:
                tv_save.setVisibility(View.GONE);
                rv_practice.setVisibility(View.VISIBLE);
                tv_addpractice.setVisibility(View.VISIBLE);
                et_practice.setVisibility(View.GONE);

                setToolBarView(R.string.cate_practice, true);
                getToolBarView().setVisibility(2, View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
                // The divider appears under the list only when it has at least one entry.
                view_line.setVisibility(catePracticeListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case OPERATION_TYPE_ADD:
                tv_save.setVisibility(View.VISIBLE);
                rv_practice.setVisibility(View.GONE);
                tv_addpractice.setVisibility(View.GONE);
                et_practice.setVisibility(View.VISIBLE);
                // The add form always opens empty. Edit mode does not clear the field, because
                // enterNext fills it after this call.
                et_practice.setText(null);
                setToolBarView(getString(R.string.common_add)  + getString(R.string.cate_practice), true);
                getToolBarView().setVisibility(2, View.GONE);
                tv_delete.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                break;
            case OPERATION_TYPE_UPDATE:
                tv_save.setVisibility(View.VISIBLE);
                tv_addpractice.setVisibility(View.GONE);
                rv_practice.setVisibility(View.GONE);
                et_practice.setVisibility(View.VISIBLE);
                // In edit mode, the second argument is false while the adapter is editing and true
                // otherwise.
                setToolBarView(getString(R.string.common_edit) + getString(R.string.cate_practice), catePracticeListAdapter.isEditing() ? false : true);
                getToolBarView().setVisibility(2, View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setTitleViewShow() {
        // The editing flag is flipped before it is read again, so every line below uses the new
        // state.
        catePracticeListAdapter.setEditing(!catePracticeListAdapter.isEditing());
        getToolBarView().setRightText(catePracticeListAdapter.isEditing() ? getString(R.string.common_complie) : getString(R.string.comm_edit));
        include_bottom.setVisibility(catePracticeListAdapter.isEditing() ? View.VISIBLE : View.GONE);
        tv_addpractice.setVisibility(!catePracticeListAdapter.isEditing() ? View.VISIBLE : View.GONE);
        // The selected-count text goes back to 0 on every toggle.
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
    }

    @OnClick({R.id.btn_right, R.id.tv_addpractice, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addpractice:
                // For example, with 9 entries the add form opens; with 10 a toast is shown and the
                // mode stays the same.
                if (catePracticeListAdapter.getItemCount() < MAX_COUNT) {
                    practiveOperationType = OPERATION_TYPE_ADD;
                    setViewShow();
                } else {
                    showToast(getString(R.string.cate_max_add_practice));
                }
                break;
            case R.id.tv_delete:
            // The list-mode delete button and the edit-form delete button share one dialog, which
            // works out what to remove.
            case R.id.btn_right:
                showDeleteDialog();
                break;
            case R.id.tv_save:
                switch (practiveOperationType) {
                    case OPERATION_TYPE_SHOW:
                        Intent intent = new Intent();
                        // The cast needs cookingMethodResponses to be an ArrayList at runtime.
                        intent.putParcelableArrayListExtra("cookingMethodResponses", (ArrayList<? extends Parcelable>) cookingMethodResponses);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case OPERATION_TYPE_ADD:
                        saveCookingMethod();
                        break;
                    case OPERATION_TYPE_UPDATE:
                        if (!TextUtils.isEmpty(et_practice.getText())) {
                            // The edited entry object is renamed in place, and the list is redrawn
                            // to show the new name.
                            updateCookingMethodResponse.setName(et_practice.getText().toString());
                            catePracticeListAdapter.notifyDataSetChanged();
                            practiveOperationType = OPERATION_TYPE_SHOW;
                            setViewShow();
                        } else {
                            // An empty name keeps the edit form open.
                            showToast(getString(R.string.please_input_practice_name));
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void saveCookingMethod() {
        // Empty input does nothing: no toast, and the form stays open.
        if (!TextUtils.isEmpty(et_practice.getText())) {
            CookingMethodResponse cookingMethodResponse = new CookingMethodResponse();
            cookingMethodResponse.setName(et_practice.getText().toString());
            for (CookingMethodResponse methodResponse : cookingMethodResponses) {
                // Names are compared for an exact, case-sensitive match. For example, "Fried" is
                // refused when "Fried" exists, but "fried" is accepted. On a match, the form stays
                // open with its text kept.
                if (TextUtils.equals(methodResponse.getName(), cookingMethodResponse.getName())) {
                    showToast(getString(R.string.cate_had_practice_hint));
                    return;
                }
            }

            cookingMethodResponses.add(cookingMethodResponse);
            catePracticeListAdapter.notifyDataSetChanged();
            practiveOperationType = OPERATION_TYPE_SHOW;
            setViewShow();
        }
    }

    private void showDeleteDialog() {
        // Deletion needs at least one selected row, or an entry open in the edit form; otherwise a
        // toast asks for a selection.
        if ((catePracticeListAdapter != null && catePracticeListAdapter.getSelectedDatas().size() > 0) || practiveOperationType == OPERATION_TYPE_UPDATE)
            PromptDialogManager.show(this, R.string.cate_practice_sure_delete, R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    // Selected entries are removed before the selection is cleared, since
                    // removeAll reads that same selection.
                    cookingMethodResponses.removeAll(catePracticeListAdapter.getSelectedDatas());
                    catePracticeListAdapter.getSelectedDatas().clear();
                    // From the edit form the entry being edited is removed; the list shows again.
                    if (practiveOperationType == OPERATION_TYPE_UPDATE) {
                        cookingMethodResponses.remove(updateCookingMethodResponse);
                        practiveOperationType = OPERATION_TYPE_SHOW;
                        setViewShow();
                    }
                    catePracticeListAdapter.notifyDataSetChanged();
                }
            });
        else {
            showToast(getString(R.string.cate_practice_please_select_delete));
        }
    }

    @Override
    public void editName(CookingMethodResponse cookingMethodResponse, int position) {

    }

    @Override
    public boolean isChecked(CookingMethodResponse cookingMethodResponse, int position) {
        // No entry is reported as checked through this listener.
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // The flag surrounds setChecked so the checkbox listener ignores this change, which comes
        // from the adapter.
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, catePracticeListAdapter.getSelectedDatas().size()));
        cb_selectall.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    @Override
    public void enterNext(CookingMethodResponse cookingMethodResponse) {
        // The mode is switched before the field is filled, because setViewShow's edit branch
        // leaves the field text untouched.
        practiveOperationType = OPERATION_TYPE_UPDATE;
        setViewShow();
        updateCookingMethodResponse = cookingMethodResponse;
        et_practice.setText(cookingMethodResponse.getName());
    }

    @Override
    public void onBackPressed() {
        // Back from a form drops any unsaved input and returns to the list without finishing.
        switch (practiveOperationType) {
            case OPERATION_TYPE_ADD:
            case OPERATION_TYPE_UPDATE:
                practiveOperationType = OPERATION_TYPE_SHOW;
                setViewShow();
                break;
            case OPERATION_TYPE_SHOW:
                // Back from list mode returns RESULT_OK with the current list, the same result as
                // tapping save.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("cookingMethodResponses", (ArrayList<? extends Parcelable>) cookingMethodResponses);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }
}
