/*
 * Shows a list of merchandise items handed in through the fragment arguments, in a RecyclerView
 * whose pull-to-refresh and load-more are both switched off. handleArguments reads the list.
 * initView then makes sure the list exists and asks ShopSettingCache for the shop's member
 * discount setting. Only when that answer arrives is the adapter built, with the member-price flag
 * fixed at that moment. If the setting cannot be read, a toast is shown and the host activity is
 * closed.
 */
package com.dravivan.app.ui.fragment.cate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.CateComboListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class ParticipateInComboListFragment extends BaseFragment<IBasePresenter, IBaseView> implements AdapterItemListener<MerchandiseResponse> {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CateComboListAdapter adapter;
    private List<MerchandiseResponse> packageResponses;
    /**
     * Stays false until the member discount callback runs; it is read once, when init hands it to
     * the adapter's constructor.
     */
    private boolean showMemberPrice = false;

    public static ParticipateInComboListFragment newInstance(Bundle args) {
        ParticipateInComboListFragment fragment = new ParticipateInComboListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_marketing_activity_list;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Yields null when the key is absent; initView replaces that with an empty list so setData
        // has a list to clear and refill.
        packageResponses = bundle.getParcelableArrayList("packageResponses");

    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        if (packageResponses == null) {
            packageResponses = new ArrayList<>();
        }
        // 获取店铺会员设置
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity data) {
                // The constant's type is the receiver of equals, so a null discount type in the
                // response gives false and turns member prices off rather than throwing.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(data.getMemberDiscountTypeEnum())) {
                    showMemberPrice = true;
                } else {
                    showMemberPrice = false;
                }
                // The adapter is created only here, after the settings answer, which is why
                // setData checks for a null adapter.
                init();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(getActivity(), CompatUtil.getString(getActivity(), R.string.get_member_discount_fail));
                getActivity().finish();
            }
        });
    }

    private void init() {
        adapter = new CateComboListAdapter(packageResponses, showMemberPrice);
        adapter.setListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Clears and refills the existing list object instead of replacing the field; when the adapter
     * does not exist yet, init later builds it from this same refilled list.
     */
    public void setData(List<MerchandiseResponse> packageResponses) {
        this.packageResponses.clear();
        this.packageResponses.addAll(packageResponses);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void editName(MerchandiseResponse packageResponse, int index) {

    }

    @Override
    public void enterNext(MerchandiseResponse packageResponse) {

    }

    @Override
    public void selectAll(boolean isSelectAll) {

    }

    @Override
    public boolean isChecked(MerchandiseResponse packageResponse, int position) {
        // Every item reports as unchecked.
        return false;
    }
}
