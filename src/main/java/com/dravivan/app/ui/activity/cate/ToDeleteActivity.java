/*
 * Lists template goods that are marked for deletion. The presenter loads them in delayLoadData,
 * and the title shows their count. Tapping an item opens AddOrCompileTemplateActivity in edit mode
 * for a result. A RESULT_OK reply sets the inherited haveLoad flag, so the next doOnResume reloads
 * the list once. Cancelling a deletion asks for confirmation, calls the presenter, and reloads the
 * list on success.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.dravivan.app.ui.adapter.cate.ToDeleteListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.ToDeletePresenter;
import com.telvotra.app.presenter.cate.listener.IToDeleteContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：待删除模板商品
 */
public class ToDeleteActivity extends
        BaseActivity<IToDeleteContract.Presenter, IToDeleteContract.View> implements IToDeleteContract.View, RecyclerViewItemClickListener, ToDeleteListAdapter.ToDeleteListAdapterCancelDeleteListener {

    /**
     * Request code that matches replies from the template editor in onActivityResult.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 4097;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private ToDeleteListAdapter adapter;
    /**
     * The list is filled in place from each load and then adapter.refresh() is called. It starts
     * empty until the first load.
     */
    private List<GoodChainEntity> datas = new ArrayList<>();

    @NonNull
    @Override
    protected IToDeleteContract.Presenter setPresent() {
        return new ToDeletePresenter(this);
    }

    @NonNull
    @Override
    protected IToDeleteContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_to_delete;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.to_delete, true);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is cleared before reloading, so each editor result triggers only one reload and
        // ordinary resumes do not.
        if (haveLoad) {
            haveLoad = false;
            getPresent().getToDeleteChain();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getToDeleteChain();
    }

    public void init() {
        initCateAdapter();
        initViewData();
        initListener();
    }

    private void initCateAdapter() {
        adapter = new ToDeleteListAdapter(this, datas);
        adapter.setItemClickListener(this);
        adapter.setListener(this);
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setItemAnimator(new DefaultItemAnimator());
    }

    public void initViewData() {

    }

    public void initListener() {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, AddOrCompileTemplateActivity.class);
        Bundle bundle = new Bundle();
        // operationType 1 opens the editor for an existing template, and the tapped entity is
        // passed as templateValue.
        bundle.putInt("operationType", 1);
        bundle.putParcelable("templateValue", adapter.getData(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
    }

    @Override
    public void cancelDelete(View view, final int position) {
        // The position is captured now, but the item's id is read only when the confirm button is
        // pressed.
        PromptDialogManager.show(this, R.string.common_tips, R.string.cancel_delete_cate_template, R.string.common_no_cancel, R.color.k1, R.string.common_confirm_cancel, R.color.k4, null, new PromptDialog.OnClickRightButtonListener() {
            @Override
            public void onClickRightButton() {
                getPresent().cancelDelete(adapter.getData(position).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, or from other request codes, leave the list as it is.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATE_DETAILS:
                    haveLoad = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getToDeleteChainSuccess(List<GoodChainEntity> chainList) {
        // A null result leaves the current list and title unchanged. Otherwise the list is
        // replaced and the title shows the count, for example with three items the title text
        // followed by "(3)".
        if (chainList != null) {
            datas.clear();
            datas.addAll(chainList);
            adapter.refresh();
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.to_delete) + "(" + datas.size() + ")");
        }
    }

    @Override
    public void cancelDeleteSuccess(boolean state) {
        // A successful cancel reloads the whole list rather than removing a single row, and a
        // failure only shows a toast.
        if (state) {
            getPresent().getToDeleteChain();
        } else {
            showToast(CompatUtil.getString(this, R.string.common_operation_failure));
        }
    }
}
