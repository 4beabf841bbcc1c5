/*
 * Screen for choosing up to three tags for one merchandise item. The item's current tags arrive in
 * the intent and are shown as closable chips in flSelectedLabels. Each time the screen resumes,
 * the presenter reloads the full tag list. That list is filtered and drawn as clickable text views
 * in flAllLabels, with selected tags in a different colour. Tapping a tag selects it, closing a
 * chip deselects it, and a dialog asks the presenter to create a new tag. Pressing back returns
 * the edited selection as the activity result under the same extra key it came in with.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.data.DataManagerEntranceActivity;
import com.dravivan.app.ui.activity.data.TagManagerActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.listener.OnClickTagListener;
import com.telvotra.app.presenter.cate.impl.CateAddLabePresenter;
import com.telvotra.app.presenter.cate.listener.ICateAddLabelContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomTagCloseView;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CateAddLabelActivity extends BaseActivity<ICateAddLabelContract.Presenter, ICateAddLabelContract.View>
        implements ICateAddLabelContract.View, OnClickTagListener, CustomTagCloseView.OnClickTagCloseListener {
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.tv_nolabel)
    TextView tvNolabel;
    @BindView(R.id.fl_selected_labels)
    FlowLayout flSelectedLabels;
    @BindView(R.id.fl_all_labels)
    FlowLayout flAllLabels;
    @BindView(R.id.ll_had_label)
    LinearLayout llHadLabel;
    @BindView(R.id.tv_new_label)
    CustomBackgroundTextView tvNewLabel;
    /**
     * Set to this activity in initView. Until then it is null and tag clicks are ignored.
     */
    private OnClickTagListener onClickTagListener;
    /**
     * Upper limit on selected tags, checked against the number of chips in flSelectedLabels.
     */
    private static final int MAX_ADD_LABEL_COUNT = 3;
    /**
     * Every tag from the last load except MEMBER_PRICE, plus any tags created on this screen. It
     * is kept in the same order as the children of flAllLabels.
     */
    private List<MerchandiseTagResponse> allTagResponses = new ArrayList<>();
    /**
     * The current selection, which is handed back on back press. initView replaces it with an
     * empty list when the intent carried none.
     */
    private List<MerchandiseTagResponse> merchandiseTagResponses;
    private String merchandiseName;
    /**
     * Built the first time the dialog is needed and reused after that.
     */
    private LimitInputInputDialog inputNameDialog;

    @NonNull
    @Override
    protected ICateAddLabelContract.Presenter setPresent() {
        return new CateAddLabePresenter(this);
    }

    @NonNull
    @Override
    protected ICateAddLabelContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_add_label;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Both extras are optional; initView handles a missing list.
        merchandiseTagResponses = intent.getParcelableArrayListExtra("merchandisetagresponse");
        merchandiseName = intent.getStringExtra("key_name");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_add_label, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The name line is hidden when no name was passed.
        tvCateName.setVisibility(TextUtils.isEmpty(merchandiseName) ? View.GONE : View.VISIBLE);
        tvCateName.setText(StringFormat.formatForRes(R.string.cate_name2, merchandiseName));
        this.onClickTagListener = this;
        CustomTagCloseView customTagCloseView;
        // Each chip stores its response as the view tag, which lets onClickTagClose find the
        // closed entry. Inserting at index 0 shows the chips in reverse list order.
        if (this.merchandiseTagResponses != null) {
            for (MerchandiseTagResponse getTagResponse : this.merchandiseTagResponses) {
                customTagCloseView = new CustomTagCloseView(this);
                customTagCloseView.setData(getTagResponse.getName(), true);
                customTagCloseView.setTag(getTagResponse);
                customTagCloseView.setOnClickTagCloseListener(this);
                flSelectedLabels.addView(customTagCloseView, 0);
            }
        } else {
            // Gives the later add, iterate and cast calls a non-null ArrayList to work on.
            merchandiseTagResponses = new ArrayList<>();
        }

    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @OnClick({R.id.tv_basics_manage, R.id.tv_label_manage, R.id.tv_new_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_basics_manage:
                startActivity(new Intent(this, DataManagerEntranceActivity.class));
                break;
            case R.id.tv_label_manage:
                startActivity(new Intent(this, TagManagerActivity.class));
                break;
            case R.id.tv_new_label: {
                showInputTagNameDialog();
                break;
            }
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Reloading on every resume keeps the list current after another screen has been on top.
        // The result arrives through getTagListSuccess.
        getPresent().getTagList();
    }

    private void showInputTagNameDialog() {
        if (inputNameDialog == null) {
            // Input is capped at 6 characters and capitalises words. The confirm callback
            // validates the text before the presenter is asked to create the tag.
            inputNameDialog = new LimitInputInputDialog.Builder(this).
                    setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS).
                    setTitle(getString(R.string.add_new_label_title)).
                    setBottomTips(getString(R.string.cate_input_tag_name_hint)).
                    setLimitCharLen(6).
                    setHint(getString(R.string.cate_please_input_tag_name_hint)).
                    setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                @Override
                public void confirm(Dialog dialog, String content) {
                    boolean hadTag = false;
                    // Empty input only shows a hint. A name that exactly matches one in
                    // allTagResponses (case-sensitive) shows a toast and nothing is sent.
                    if (!TextUtils.isEmpty(content)) {
                        for (MerchandiseTagResponse getTagResponse : allTagResponses) {
                            if (TextUtils.equals(getTagResponse.getName(), content)) {
                                hadTag = true;
                                showToast(getString(R.string.cate_add_label_had_hint));
                                break;
                            }
                        }
                        if (!hadTag) {
                            // The new tag only appears once addTagSuccess is called back, and it
                            // is not selected automatically.
                            getPresent().addTag(content);
                        }
                    } else {
                        showToast(getString(R.string.cate_add_label_please_input_tagname));
                    }
                }
            }).build();
        }
        inputNameDialog.show();
    }

    @Override
    public void getTagListSuccess(List<MerchandiseTagResponse> merchandiseTagResponses) {
        // The list is rebuilt from scratch so that repeated resumes do not duplicate entries.
        allTagResponses.clear();
        // The empty-state text depends on the list as received, before MEMBER_PRICE is removed
        // below.
        if (!merchandiseTagResponses.isEmpty()) {
            tvNolabel.setVisibility(View.GONE);
        } else {
            tvNolabel.setVisibility(View.VISIBLE);
        }
        allTagResponses.addAll(merchandiseTagResponses);
        // Leave out the member price tag
        Iterator<MerchandiseTagResponse> iterator = allTagResponses.iterator();
        // Iterator.remove is used because removing items inside a for-each loop would throw
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            MerchandiseTagResponse flowTag = iterator.next();
            if (TextUtils.equals(flowTag.getCode(), "MEMBER_PRICE")) {
                iterator.remove();
            }
        }
        updateAllTag();
    }

    private void updateAllTag() {
        // Every call fully redraws the area, so the highlighting of selected tags is recomputed
        // each time.
        flAllLabels.removeAllViews();
        if (allTagResponses != null && allTagResponses.size() > 0) {
            for (MerchandiseTagResponse getTagResponse : allTagResponses) {
                flAllLabels.addView(createTagTextView(getTagResponse));
            }
        }
    }

    @Override
    public void addTagSuccess(MerchandiseTagResponse getTagResponse) {
        // Prepending to both the layout and the list keeps their orders matched without a full
        // redraw.
        flAllLabels.addView(createTagTextView(getTagResponse), 0);
        allTagResponses.add(0, getTagResponse);
    }

    /**
     * Builds one clickable tag for the all-tags area. The response is stored as the view tag, and
     * onClickTag reads it back from there.
     */
    private TextView createTagTextView(MerchandiseTagResponse getTagResponse) {
        TextView tvTag = new TextView(this);
        tvTag.setTag(getTagResponse);
        tvTag.setText(getTagResponse.getName());
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX rather than sp.
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.z12));
        tvTag.setTextColor(ContextCompat.getColor(this, R.color.k1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins((int) getResources().getDimension(R.dimen.j1), 0, 0, (int) getResources().getDimension(R.dimen.j1));
        tvTag.setLayoutParams(layoutParams);
        tvTag.setPadding((int) getResources().getDimension(R.dimen.j2), (int) getResources().getDimension(R.dimen.j1), (int) getResources().getDimension(R.dimen.j2), (int) getResources().getDimension(R.dimen.j1));
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTagListener != null) {
                    onClickTagListener.onClickTag((TextView) v);
                }
            }
        });
        CompatUtil.setBackground(tvTag, R.drawable.selector_corners_1000_solid_ebebeb);
        // A tag whose id matches any selected tag switches its text colour from k1 to k2, which
        // marks it as chosen.
        if (merchandiseTagResponses != null) {
            for (MerchandiseTagResponse merchandiseTagResponse : merchandiseTagResponses) {
                if (TextUtils.equals(merchandiseTagResponse.getId(), getTagResponse.getId())) {
                    tvTag.setTextColor(ContextCompat.getColor(this, R.color.k2));
                }
            }
        }
        return tvTag;
    }

    /**
     * With addAtListLast false, the method only draws a chip for an entry already in the
     * selection; onClickTagClose uses this while rebuilding.
     */
    private void addSelectedTag(MerchandiseTagResponse getTagResponse, boolean addAtListLast) {
        if (addAtListLast) {
            merchandiseTagResponses.add(getTagResponse);
        }
        CustomTagCloseView customTagCloseView = new CustomTagCloseView(this);
        customTagCloseView.setData(getTagResponse.getName(), true);
        customTagCloseView.setTag(getTagResponse);
        customTagCloseView.setOnClickTagCloseListener(this);
        flSelectedLabels.addView(customTagCloseView, 0);
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // The launching intent is reused as the result. The cast holds because the list is either
        // the ArrayList read from the intent or the one created in initView.
        intent.putParcelableArrayListExtra("merchandisetagresponse", (ArrayList<? extends Parcelable>) merchandiseTagResponses);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClickTagClose(View view) {
        // The chip area is rebuilt from the selection minus the closed tag, matched by id. Each
        // chip goes to index 0, so the order stays reversed as it was in initView.
        flSelectedLabels.removeAllViews();
        MerchandiseTagResponse removeMerchandiseTagResponse = (MerchandiseTagResponse) view.getTag();
        for (MerchandiseTagResponse merchandiseTagResponse : merchandiseTagResponses) {
            if (!TextUtils.equals(removeMerchandiseTagResponse.getId(), merchandiseTagResponse.getId())) {
                addSelectedTag(merchandiseTagResponse, false);
            }
        }
        // remove uses equals on the tagged object, which is the same instance as the list entry
        // because chips are only tagged with list entries. The redraw that follows clears that
        // tag's highlight.
        merchandiseTagResponses.remove(removeMerchandiseTagResponse);
        updateAllTag();
    }

    @Override
    public void onClickTag(TextView tvTag) {
        MerchandiseTagResponse getTagResponse = (MerchandiseTagResponse) tvTag.getTag();
        boolean hadTag = false;
        // The selection is matched by id rather than by instance, because the all-tags entries
        // come from a fresh load.
        for (MerchandiseTagResponse merchandiseTagResponse : merchandiseTagResponses) {
            if (TextUtils.equals(merchandiseTagResponse.getId(), getTagResponse.getId())) {
                hadTag = true;
            }
        }
        if (hadTag) {
            showToast(getString(R.string.cate_add_label_had_tag_hint));
        } else if (flSelectedLabels.getChildCount() >= MAX_ADD_LABEL_COUNT) {
            showToast(getString(R.string.cate_add_label_3_tag_hint));
        } else {
            // Adds the tag to the list and the chip area, then redraws all tags so the new one
            // gets the selected colour.
            addSelectedTag(getTagResponse, true);
            updateAllTag();
        }
    }
}
