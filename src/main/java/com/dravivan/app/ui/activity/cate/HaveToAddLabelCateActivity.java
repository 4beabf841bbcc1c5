/*
 * Lists the shop's merchandise tags and pulls out the one whose code is MEMBER_PRICE. That tag
 * becomes a separate member row showing its goods count, and the remaining tags go into a
 * RecyclerView. HaveToAddLabelPresenter reloads the tags each time the screen resumes and hands
 * them back through getTagListSuccess, the only place where memberTag and the adapter are set.
 * During initialisation the screen also reads the cached member discount setting to decide whether
 * to show the member row, and builds a tip text with a tappable range that opens tag management.
 * Tapping a tag row or the member row opens CateListInClassifyActivity for that tag.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.data.DataManagerActivity;
import com.dravivan.app.ui.activity.data.TagManagerActivity;
import com.dravivan.app.ui.adapter.cate.TagAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.TextClick;
import com.telvotra.app.presenter.cate.impl.HaveToAddLabelPresenter;
import com.telvotra.app.presenter.cate.listener.IHaveToAddLabelCateContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;

import java.util.Iterator;
import java.util.List;

public class HaveToAddLabelCateActivity extends BaseActivity<IHaveToAddLabelCateContract.Presenter, IHaveToAddLabelCateContract.View>
        implements IHaveToAddLabelCateContract.View, AdapterJumpStatementsListener<MerchandiseTagResponse>, TextClick.OnClickText {
    @BindView(R.id.tv_label_manager)
    CustomBackgroundTextView tvLabelManager;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rv_labellsit)
    RecyclerView rvLabellsit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_cate_count)
    TextView tvCateCount;
    @BindView(R.id.ll_member_cate)
    LinearLayout llMemberCate;
    /**
     * Created on the first successful load and then reused, so later loads only replace its data.
     */
    private TagAdapter tageAdapter;
    /**
     * The MEMBER_PRICE tag from the latest load; it stays null until one arrives, and while it is
     * null the member row does nothing when tapped.
     */
    private MerchandiseTagResponse memberTag;

    @NonNull
    @Override
    protected IHaveToAddLabelCateContract.Presenter setPresent() {
        return new HaveToAddLabelPresenter(this);
    }

    @NonNull
    @Override
    protected IHaveToAddLabelCateContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_have_to_add_label_cate;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.catemanager_hadlablecate, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // This is the only place the member row is made visible, and only when the cached discount
        // type is member price benefit; if the lookup fails, a toast is shown and the screen
        // closes.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    llMemberCate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(HaveToAddLabelCateActivity.this, CompatUtil.getString(HaveToAddLabelCateActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });


        String content = StringFormat.formatForRes(R.string.have_to_add_desc);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Characters from index 16 up to, but not including, index 20 of the formatted tip become
        // clickable and call clickText; the formatted string must be at least 20 characters long
        // or setSpan throws.
        builder.setSpan(new TextClick(this, this), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the text view does not pass taps on to the span.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(builder);
    }


    @OnClick({R.id.tv_label_manager, R.id.tv_add, R.id.ll_member_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_label_manager: {//标签管理
                IntentUtil.startActivity(this, TagManagerActivity.class, false);
            }
            break;
            case R.id.tv_add: {//添加菜品
                Bundle bundle = new Bundle();
                bundle.putInt("key_manager_type", EnumIntent.TYPE_MANAGER.TAG_FOOD.getType());
                IntentUtil.startActivityWithBundle(this, DataManagerActivity.class, bundle, false);
            }
            break;
            case R.id.ll_member_cate: {
                // Taps before the first tag load, or after a load that returned no MEMBER_PRICE
                // tag, do nothing.
                if (null != memberTag) {
                    Intent intent = new Intent(this, CateListInClassifyActivity.class);
                    intent.putExtra("merchandisetagresponse", memberTag);
                    intent.putExtra("key_type", 8193);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Reloading on every resume picks up tags or goods changed in the screens opened from
        // here.
        getPresent().getTagList();
    }

    @Override
    public void getTagListSuccess(List<MerchandiseTagResponse> merchandiseResponseList) {
        if (null != merchandiseResponseList) {
            // An explicit iterator is used so the member tag can be removed while walking the
            // list; removing through the list itself would throw ConcurrentModificationException.
            // The list passed in is changed in place.
            Iterator<MerchandiseTagResponse> iterator = merchandiseResponseList.iterator();
            while (iterator.hasNext()) {
                MerchandiseTagResponse merchandiseTagResponse = iterator.next();
                if (TextUtils.equals(merchandiseTagResponse.getCode(), "MEMBER_PRICE")) {
                    memberTag = merchandiseTagResponse;
                    // For example, a MEMBER_PRICE tag with three goods ids fills the count text
                    // with 3; a null goods id list counts as 0.
                    tvCateCount.setText(StringFormat.formatForRes(R.string.cate_bracket, memberTag.getGoodsIds() != null ? memberTag.getGoodsIds().size() : 0));
                    iterator.remove();
                }
            }
            if (null == tageAdapter) {
                tageAdapter = new TagAdapter(merchandiseResponseList);
                tageAdapter.setListener(this);
                rvLabellsit.setLayoutManager(new LinearLayoutManager(this));
                rvLabellsit.setAdapter(tageAdapter);
            } else {
                tageAdapter.setNewData(merchandiseResponseList);
            }
            // The add prompt shows only when no ordinary tags remain; for example, a response
            // holding just the MEMBER_PRICE tag leaves an empty list and shows it.
            tvAdd.setVisibility(merchandiseResponseList.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // A null response clears any rows already shown instead of leaving stale tags on
            // screen.
            if (null != tageAdapter) {
                tageAdapter.setNewData(null);
            }
            tvAdd.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void jumpStatements(MerchandiseTagResponse response) {
        // Called by the adapter for a tapped row; it uses the same extras as the member row, so
        // both open the goods list the same way.
        Intent intent = new Intent(this, CateListInClassifyActivity.class);
        intent.putExtra("merchandisetagresponse", response);
        intent.putExtra("key_type", 8193);
        startActivity(intent);
    }

    /**
     * 我来设置的监听
     */
    @Override
    public void clickText() {
        // Reached from the span set up in initView; opens the same tag management screen as the
        // label manager button.
        startActivity(new Intent(this, TagManagerActivity.class));
    }
}
