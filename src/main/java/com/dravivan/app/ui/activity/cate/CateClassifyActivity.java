/*
 * Lists product categories in a RecyclerView and switches between a browse mode and an edit mode
 * where rows can be selected, deleted, renamed and dragged into a new order. The presenter's
 * loaded list is copied into categoryResponseList, which the adapter was built on. Any entry with
 * code QUICK_MENU is pulled out of that list and shown on its own shortcut row instead. The
 * toolbar's right button enters edit mode and, when already editing, sends the whole list to the
 * presenter; the success callbacks leave edit mode and fetch again. Screens opened for a result
 * only set reloadData, and the fetch happens on the next resume.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.CateClassifyListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CateClassifyPresenter;
import com.telvotra.app.presenter.cate.listener.ICateClassifyContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CategoryRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CateClassifyActivity extends BaseActivity<ICateClassifyContract.Presenter, ICateClassifyContract.View> implements ICateClassifyContract.View, View.OnClickListener, AdapterItemListener<CategoryResponse>, OnItemDragListener {
    @BindView(R.id.tv_addcls)
    TextView tv_addcls;
    @BindView(R.id.ll_shortcutmenu)
    LinearLayout ll_shortcutmenu;
    @BindView(R.id.tv_shortcutmenu_nums)
    TextView tv_shortcutmenu_nums;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.include_bottom)
    View include_bottom;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;

    @BindView(R.id.btn_right)
    TextView btn_right;

    @BindView(R.id.filter_edit)
    TextView filter_edit;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;


    /**
     * The adapter holds this same list, so it is cleared and refilled in place on each load and
     * then the adapter is notified, never replaced.
     */
    private List<CategoryResponse> categoryResponseList = new ArrayList<CategoryResponse>();
    private CateClassifyListAdapter adapter;
    /**
     * Set only when a loaded category has code QUICK_MENU; stays null until one arrives and is not
     * reset by later loads that lack it.
     */
    private CategoryResponse quickMenuCategoryResponse;
    /**
     * True only while selectAll sets the checkbox from adapter state, so onCheckedChanged skips
     * setSelectedAll and does not push the same change back into the adapter.
     */
    private boolean isAutoCheck = false;
    /**
     * Set in onActivityResult and cleared in doOnResume once the fetch is sent.
     */
    private boolean reloadData = false;//再次进入重新加载数据
    @Override
    @NonNull
    protected ICateClassifyContract.Presenter setPresent() {
        return new CateClassifyPresenter(this);
    }

    @Override
    @NonNull
    protected ICateClassifyContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_classify;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_classify_index, true);
        //点击编辑，切换编辑状态
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                //如果不是编辑状态，界面切换为编辑状态，如果是编辑状态，保存修改
                if(!CateClassifyActivity.this.adapter.isEditing()){
                    adapterEditStatusChange();
                }else{
                    // The whole list is sent in its current row order, including any order changed
                    // by dragging.
                    getPresent().updateCategories(categoryResponseList);
                }
            }
        });
    }

    /**
     * Flips edit mode and brings every mode-dependent view in line with it, so call it once per
     * toggle; calling it twice restores the previous mode.
     */
    public void adapterEditStatusChange(){
        this.adapter.setEditing(!adapter.isEditing());
        // Editing shows the finish text; not editing shows the edit text, or null when the adapter
        // is empty, e.g. after deleting the last category, so no edit button appears.
        getToolBarView().setRightText(adapter.isEditing() ? getString(R.string.common_complie) :  adapter.getItemCount()<=0 ?null: getString(R.string.comm_edit) );
        setToolBarView(adapter.isEditing() ? getString(R.string.catecls_clsmanager) : getString(R.string.catecls_catemanager),!adapter.isEditing());
        // The bottom bar with select-all and delete is shown only in edit mode, while the add,
        // shortcut and search rows are hidden then.
        include_bottom.setVisibility(adapter.isEditing() ? View.VISIBLE : View.GONE);
        tv_addcls.setVisibility(adapter.isEditing()?View.GONE:View.VISIBLE);
        ll_shortcutmenu.setVisibility(adapter.isEditing()?View.GONE:View.VISIBLE);
        ll_search.setVisibility(adapter.isEditing()?View.GONE:View.VISIBLE);
        // The selected-count label is reset to 0 on every toggle.
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void init() {
        // The adapter is given the shared list, so later changes to categoryResponseList show up
        // after a notify call.
        adapter = new CateClassifyListAdapter(categoryResponseList);
        adapter.setListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        recylerView.setNestedScrollingEnabled(false);

        btn_right.setTextColor(ContextCompat.getColor(this,R.color.k4));
        btn_right.setText(getResources().getString(R.string.common_delete));
        btn_right.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_redline_corners_15px));
        //删除分类
        btn_right.setOnClickListener(this);
        tv_addcls.setOnClickListener(this);
        ll_shortcutmenu.setOnClickListener(this);

        ll_search.setOnClickListener(this);

        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        // A user tap selects or clears every row; changes made by selectAll are filtered out by
        // isAutoCheck.
        cb_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isAutoCheck) {
                    adapter.setSelectedAll(isChecked);
                }
            }
        });

        // 启用拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Dragging starts only from each row's R.id.img_sort view, and the adapter moves items
        // within the shared list as they are dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recylerView);
        adapter.enableDragItem(itemTouchHelper, R.id.img_sort, true);
        adapter.setOnItemDragListener(this);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first fetch happens here rather than in init, after the views are set up.
        getPresent().getCategoriesList();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        //重新加载菜单
        if(this.reloadData){
            getPresent().getCategoriesList();
            this.reloadData = false;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                showDeleteCategoryDialog();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, CateSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shortcutmenu:
                intent = new Intent(this, CateListInClassifyActivity.class);
                // May be null if no QUICK_MENU category has been loaded yet.
                intent.putExtra("categoryresponse", quickMenuCategoryResponse);
                intent.putExtra("isnormalcategtory", false);
                // The same code is also the request code below, and onActivityResult treats it
                // like the other two.
                intent.putExtra("request_code", 4101);
                startActivityForResult(intent, 4101);
                break;
            case R.id.tv_addcls:
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.catecls_add));
                intent.putExtra("text_desc", getString(R.string.cate_classify_edit_name_hint));
                // The request_type extra differs from the request code 4099 used for the result.
                intent.putExtra("request_type", 8193);
                startActivityForResult(intent, 4099);
                break;
        }
    }


    /**
     * 删除分类：
     * 1.选中分类中没有商品，点击“删除”删除选择的分类
     * 2.选中到中带有商品，点击“删除”给出删除提示
     */
    private void showDeleteCategoryDialog() {
        // Nothing selected, or no adapter yet, shows a toast and sends no request.
        if (adapter == null || adapter.getSelectedDatas().isEmpty()){
            showToast(getString(R.string.cate_classify_please_select));
            return ;
        }
        // Stops at the first selected category with any goods ids; selecting A with no goods and B
        // with 3 gives true, so nothing is deleted at all.
        boolean hadGoods = false;
        for(CategoryResponse categoryResponse : adapter.getSelectedDatas()){
            if(categoryResponse.getGoodsIds() != null && !categoryResponse.getGoodsIds().isEmpty()){
                hadGoods = true;
                break;
            }
        }
        if(hadGoods){
            // In this branch no delete request is sent; the prompt only informs.
            PromptDialogManager.show(this
                    , R.string.sure_to_delete_cls, 0
                    , 0, R.string.common_know, 0, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                        }
                    });
        }else {
            // The presenter reports the removed items back through deleteCategoriesSuccess.
            getPresent().deleteCategories(adapter.getSelectedDatas());
        }
    }


    @Override
    public void editName(final CategoryResponse category, int pos) {
        // The name is limited to 20 characters and the dialog opens prefilled with the current
        // name.
        new LimitInputInputDialog.Builder(this).setType(LimitInputInputDialog.TYPE_MULTI_ROW)
                .setTitle(getString(R.string.cate_classify_change_name))
                .setBottomTips(getString(R.string.cate_classify_input_name_hint))
                .setLimitCharLen(20)
                .setIsAutoShow(true)
                .setInputText(category.getName())
                .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                    @Override
                    public void confirm(Dialog dialog, final String text) {
                        // The request is built from a new CategoryResponse made from category, and
                        // the shown row is renamed only in handlerSuccess, so the list keeps the
                        // old name until the server accepts.
                        if (!TextUtils.isEmpty(text)) {
                            CategoryResponse categoryResponse = new CategoryResponse(category);
                            categoryResponse.setName(text);
                            List<CategoryRequest> request = new ArrayList<>();
                            request.add(new CategoryRequest(categoryResponse));
                            // This request goes through addHttpListener and its own callback, not
                            // updateCategories, so the success path here does not toggle edit mode
                            // or reload.
                            getPresent().addHttpListener(MerchandiseHttp.updateCategories(request, new CallBackIml<Response<Object>>() {
                                @Override
                                public void handlerSuccess(Response<Object> data) {
                                    category.setName(text);
                                    // The row position is looked up again from the adapter data at
                                    // response time instead of using pos.
                                    adapter.notifyItemChanged(adapter.getData().indexOf(category));
                                }
                            }));
                        } else if (TextUtils.isEmpty(text)) {
                            showToast(getString(R.string.cate_classify_please_input_name));
                        }
                    }
                }).build();
    }

    @Override
    public void enterNext(CategoryResponse category) {
        // The extra key_type 8194 and request code 4100 differ; a RESULT_OK return sets
        // reloadData.
        Intent intent = new Intent(this, CateListInClassifyActivity.class);
        intent.putExtra("categoryresponse", category);
        intent.putExtra("key_type", 8194);
        startActivityForResult(intent, 4100);
    }

    @Override
    public boolean isChecked(CategoryResponse mData, int pos) {
        // No row is reported as checked through this listener.
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // Raises isAutoCheck around setChecked so the checkbox listener ignores this change; with
        // 3 rows selected the label is formatted with 3.
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, adapter.getSelectedDatas().size()));
        cb_selectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }


    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> categoryResponses) {
        // Cleared even when the response is null or empty, so an empty result empties the list and
        // removes the right text.
        categoryResponseList.clear();
        if(categoryResponses != null && !categoryResponses.isEmpty()){
            categoryResponseList.addAll(categoryResponses);
            // An iterator is used so rows can be removed while walking the list; every QUICK_MENU
            // entry is removed, and if there are several the last one wins.
            Iterator<CategoryResponse> categoryResponseIterator = categoryResponseList.iterator();
            while (categoryResponseIterator.hasNext()){
                CategoryResponse categoryResponse = categoryResponseIterator.next();
                if(TextUtils.equals(categoryResponse.getCode(), "QUICK_MENU")){
                    quickMenuCategoryResponse = categoryResponse;
                    categoryResponseIterator.remove();
                    // Null goodsIds shows the zero text; otherwise the count, e.g. 5 ids gives
                    // common_single formatted with 5.
                    tv_shortcutmenu_nums.setText(quickMenuCategoryResponse.getGoodsIds() == null ? StringFormat.formatForRes(R.string.common_zero_s) : StringFormat.formatForRes(R.string.common_single, quickMenuCategoryResponse.getGoodsIds().size()));
                }
            }
        }
        // Rows are sorted by CategoryResponse's own ordering, replacing the server's order.
        Collections.sort(categoryResponseList);
        adapter.notifyDataSetChanged();

        getToolBarView().setRightText(adapter.getItemCount()<=0?null: getString(R.string.common_edit));
    }

    @Override
    public void deleteCategoriesSuccess(List<CategoryResponse> deleteCategoryResponses) {
        showToast(getString(R.string.cate_classify_delete_success));
        // removeAll matches by equals, so returned items must equal the rows in the list to be
        // removed.
        categoryResponseList.removeAll(deleteCategoryResponses);
        adapter.notifyDataSetChanged();
        // With no rows left, toggling from edit mode returns to browse mode, and with an empty
        // adapter the right text stays null.
        if (categoryResponseList.size() <= 0) {
            getToolBarView().setRightText(null);
            adapterEditStatusChange();
        }
    }

    @Override
    public void updateCategoriesSuccess() {
        showToast(getString(R.string.cate_classify_update_success));
        // Leaves edit mode first, then fetches again so the shown list reflects the saved order.
        adapterEditStatusChange();

        getPresent().getCategoriesList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; 4100 and 4101 fall through to the 4099 branch, so all three just
        // set reloadData for doOnResume.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 4100:

                case 4101:

                case 4099:
                    this.reloadData = true;
                    break;
            }
        }
    }

    /**
     * Drag events need no handling here; the moved order is sent only when the edit is saved.
     */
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
