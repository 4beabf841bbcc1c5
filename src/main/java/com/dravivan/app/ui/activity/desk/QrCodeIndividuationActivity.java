/*
 * Shows the available desk QR-code templates in a two-column grid and lets the user select one on
 * the server. delayLoadData fetches the list through ShopHttp and prepends a placeholder entry
 * with template id 0. It builds the adapter and grid on the first response and only swaps the data
 * on later ones. A tap sends the chosen id to the server, and only a successful reply moves the
 * selection mark in the adapter. The BasePresentRx presenter is used here just to register these
 * HTTP requests via addHttpListener.
 */
package com.dravivan.app.ui.activity.desk;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.ScreenUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.desk.QrCodeIndividuationAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;

import java.util.ArrayList;
import java.util.List;

public class QrCodeIndividuationActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    private QrCodeIndividuationAdapter adapter;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.manifest_desk_qrcode_temp, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().addHttpListener(ShopHttp.getQrcodeTempList(new CallBackIml<Response<List<DeskQrcodeTemplateResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<DeskQrcodeTemplateResponse>> listResponse) {
                // A null data list is replaced with an empty one so the placeholder can be
                // inserted. The adapter therefore always has at least one item.
                if (listResponse.getData() == null) {
                    listResponse.setData(new ArrayList<>());
                }
                // Leading placeholder entry with template id 0
                DeskQrcodeTemplateResponse deskQrcodeTemplateResponse = new DeskQrcodeTemplateResponse();
                deskQrcodeTemplateResponse.setDeskQrcodeTemplateId(0);
                deskQrcodeTemplateResponse.setQrcodeTemplatePicId(0);
                listResponse.getData().add(0, deskQrcodeTemplateResponse);
                // Layout, decoration and click listener are set up only once. Repeating them on a
                // reload would stack another item decoration on the grid.
                if (adapter == null) {
                    adapter = new QrCodeIndividuationAdapter(listResponse.getData());
                    recylerView.setHasFixedSize(true);
                    recylerView.setLayoutManager(new GridLayoutManager(QrCodeIndividuationActivity.this, 2));
                    recylerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            outRect.bottom = 0;
                            outRect.top = 0;
                            // Even positions form the left column and get 30dp on the left and
                            // 15dp on the right. Odd positions get 0 on the left and 30dp on the
                            // right. For positions 0 and 1 this gives 30dp outer margins and a
                            // 15dp gap between the columns.
                            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                                outRect.left = ScreenUtil.dp2px(QrCodeIndividuationActivity.this, 30.0F);
                                outRect.right = ScreenUtil.dp2px(QrCodeIndividuationActivity.this, 15.0F);
                            } else {
                                outRect.left = 0;
                                outRect.right = ScreenUtil.dp2px(QrCodeIndividuationActivity.this, 30.0F);
                            }

                        }
                    });
                    adapter.setOnItemClickListener(QrCodeIndividuationActivity.this);
                    recylerView.setAdapter(adapter);
                } else {
                    adapter.setNewData(listResponse.getData());
                }
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the activity's own adapter field by position. The placeholder at
        // position 0 therefore sends id 0.
        DeskQrcodeTemplateResponse deskQrcodeTemplateResponse = this.adapter.getData().get(position);
        setSelectedId(deskQrcodeTemplateResponse);
    }

    public void setSelectedId(DeskQrcodeTemplateResponse response) {
        getPresent().addHttpListener(ShopHttp.selectDeskQrcodeTemplate(response.getDeskQrcodeTemplateId(), new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> booleanResponse) {
                // The highlight changes only after the server reports success. A failed request
                // leaves the previous selection shown.
                adapter.setSelectedId(response.getDeskQrcodeTemplateId());
            }
        }));
    }
}
