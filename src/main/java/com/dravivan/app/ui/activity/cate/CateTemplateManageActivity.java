/*
 * Product-library list screen that shows a template count and an about-to-delete count fetched
 * through its presenter. It also opens the add, recycle-bin and to-delete screens. The counts are
 * requested when the base class triggers delayed loading and arrive back in
 * getCateTemplateCountSuccess. A successful return from the add-template screen sets haveLoad in
 * onActivityResult, and the next doOnResume then clears it and fetches the counts again. The
 * toggle only switches its label between open and close.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.CateTemplateManagePresenter;
import com.telvotra.app.presenter.cate.listener.ICateTemplateManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.ChainGoodsSummaryResponse;

/**
 * description： 商品库列表页
 */
public class CateTemplateManageActivity extends BaseActivity<ICateTemplateManageContract.Presenter, ICateTemplateManageContract.View> implements ICateTemplateManageContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_template_count_value)
    TextView tvTemplateCountValue;
    @BindView(R.id.ll_template_count)
    LinearLayout llTemplateCount;
    @BindView(R.id.tv_template_category)
    RelativeLayout tvTemplateCategory;
    @BindView(R.id.tb_their_own_cate)
    ToggleButton tbTheirOwnCate;
    @BindView(R.id.tv_their_own_cate)
    TextView tvTheirOwnCate;
    @BindView(R.id.tv_cate_recycled)
    RelativeLayout tvCateRecycled;
    @BindView(R.id.tv_to_delete_num_value)
    TextView tvToDeleteNumValue;
    @BindView(R.id.ll_to_delete_num)
    LinearLayout llToDeleteNum;
    @BindView(R.id.tv_time_off)
    TextView tvTimeOff;


    /**
     * Request code for the add-template screen (hex 0X1001 is 4097); onActivityResult matches it
     * to know a result came from there.
     */
    public static final int REQUEST_CODE_ADD_CATE_TEMPLATE = 0X1001;


    @NonNull
    @Override
    protected ICateTemplateManageContract.Presenter setPresent() {
        // The presenter gets this activity as its view, which is how count results come back here.
        return new CateTemplateManagePresenter(this);
    }

    @NonNull
    @Override
    protected ICateTemplateManageContract.View setViewPresent() {
        return this;
    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_template_manage;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs the local setup after the base class has finished its own view initialisation.
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Asks the presenter for both counts; the reply is delivered to
        // getCateTemplateCountSuccess.
        getPresent().getCateTemplateCount();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set only after a successful add; Android delivers onActivityResult before
        // resuming, so the counts are refreshed on the resume that follows, and the flag is
        // cleared so later resumes skip the fetch.
        if (haveLoad) {
            haveLoad = false;
            getPresent().getCateTemplateCount();
        }
    }

    public void init() {
        initViewData();
        initListener();
    }

    public void initViewData() {

    }

    private void showTimeOff(String time) {
        SpannableString ss = new SpannableString(getString(R.string.time_off_tips, time));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                showToast("666");
            }
        }, ss.length() - 5, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTimeOff.setText(ss);
        tvTimeOff.setHighlightColor(Color.TRANSPARENT);
        tvTimeOff.setMovementMethod(LinkMovementMethod.getInstance());
        tvTimeOff.setVisibility(View.VISIBLE);
    }

    public void initListener() {
        // Mirrors the toggle state in the label next to it, showing the open string when on and
        // the close string when off; nothing else in this class reacts to the toggle.
        tbTheirOwnCate.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    tvTheirOwnCate.setText(R.string.open);
                } else {
                    tvTheirOwnCate.setText(R.string.close);
                }
            }
        });
    }

    /**
     * One handler serves the seven listed ids and branches on the id of the tapped view.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_add, R.id.tv_template_category, R.id.tv_cate_recycled, R.id.ll_to_delete_num, R.id.tv_time_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                break;
            case R.id.iv_add: {
                // Opens the template editor with operationType 0 and waits for its result under
                // REQUEST_CODE_ADD_CATE_TEMPLATE.
                Intent intent = new Intent(this, AddOrCompileTemplateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("operationType", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ADD_CATE_TEMPLATE);
            }
            break;
            case R.id.tv_template_category:
                break;
            // The braces give each case its own scope, so the name intent can be declared again
            // without a clash.
            case R.id.tv_cate_recycled: {
                Intent intent = new Intent(this, CateTemplateRecycledActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_to_delete_num: {
                Intent intent = new Intent(this, ToDeleteActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_time_off:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here after the base class has seen them.
        switch (requestCode) {
            case REQUEST_CODE_ADD_CATE_TEMPLATE:
                if (RESULT_OK == resultCode) {
                    // Marks the counts as stale instead of reloading at once; doOnResume does the
                    // reload.
                    haveLoad = true;
                }
                break;
        }
    }

    @Override
    public void getCateTemplateCountSuccess(ChainGoodsSummaryResponse response) {
        // A null response leaves both labels as they were.
        if (null != response) {
            // Both totals are passed as text into the common_single string resource; for example,
            // a total of 12 is supplied as "12".
            tvTemplateCountValue.setText(getString(R.string.common_single, String.valueOf(response.getTotal())));
            tvToDeleteNumValue.setText(getString(R.string.common_single, String.valueOf(response.getAboutToDelete())));
        }
    }
}
