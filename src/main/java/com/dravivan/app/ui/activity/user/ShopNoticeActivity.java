/*
 * Edits the shop announcement, reusing the feedback layout and FeedbackPresenter. delayLoadData
 * asks the presenter for the current notice, and getShopNoticeSuccess stores it in data and fills
 * the editor. Saving copies the trimmed text into that same object and sends it through
 * updateShopNotice, and updateShopNoticeSuccess closes the screen. The activity is its own
 * TextWatcher: it forwards each event to an emoji filter, then enforces the length cap and updates
 * the counter.
 */
package com.dravivan.app.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.user.impl.FeedbackPresenter;
import com.telvotra.app.presenter.user.listener.IFeedbackContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.GetShopNoticeResponse;

import java.text.MessageFormat;

public class ShopNoticeActivity extends BaseActivity<IFeedbackContract.Presenter, IFeedbackContract.View>
        implements IFeedbackContract.View, TextWatcher {

    /**
     * Input cap used by the counter and by the cut in afterTextChanged. It starts at 120, but
     * setUpToolbar sets it to 50, and each check uses whatever value it holds at that moment.
     */
    private int MAXLENGHT = 120;
    @BindView(R.id.tv_current_words)
    TextView tvCurrentWords;
    @BindView(R.id.tv_suggest)
    EditText tvSuggest;
    private GetShopNoticeResponse data;


    /**
     * Creates an empty response on first access, so back and save have an object even if loading
     * never returned; getShopNoticeSuccess replaces it.
     */
    public GetShopNoticeResponse getData() {
        if (data == null) {
            data = new GetShopNoticeResponse();
        }
        return data;
    }

    @NonNull
    @Override
    protected IFeedbackContract.Presenter setPresent() {
        return new FeedbackPresenter(this);
    }

    @NonNull
    @Override
    protected IFeedbackContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        MAXLENGHT = 50;
        setToolBarView(R.string.shop_announcement, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvCurrentWords.setText("0/" + MAXLENGHT);
        tvSuggest.setHint(R.string.input_notice_tips);
        initData();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getShopNotice();
    }

    /**
     * 初始化数据和内容
     */
    private void initData() {
        // The watcher must exist before any text change, because the three TextWatcher methods
        // below call it without a null check.
        filterEmojiTextWatcher = new FilterEmojiTextWatcher(this, tvSuggest);
        tvSuggest.addTextChangedListener(this);
    }

    /**
     * The back key goes through back() to check for unsaved edits and returns false; other keys
     * keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                break;
            default:
                back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    /**
     * Compares the loaded content with the editor text, both passed through TextViewUtil.valueOf.
     * If they differ, an exit prompt appears and only its right-hand button leaves; if they match,
     * the screen leaves at once.
     */
    private void back() {
        if (!TextViewUtil.valueOf(getData().getContent()).equals(TextViewUtil.valueOf(tvSuggest.getText().toString()))) {
            PromptDialogManager.show(this, R.string.exit_tips,
                    R.string.common_exit, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            ShopNoticeActivity.this.onBackPressed();
                        }
                    });
        } else {
            ShopNoticeActivity.this.onBackPressed();
        }
    }

    FilterEmojiTextWatcher filterEmojiTextWatcher;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        filterEmojiTextWatcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterEmojiTextWatcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        filterEmojiTextWatcher.afterTextChanged(s);
        // With the cap at 50, pasting up to 51 characters cuts the text to its first 50 and moves
        // the cursor to the end. That setText fires this method again with length 50, and the
        // second pass sets the counter to 50/50.
        int currentLenght = s.length();

        if (currentLenght < 0 || currentLenght > MAXLENGHT) {
            String inputStr = tvSuggest.getText().toString();
            String subStr = inputStr.substring(0, MAXLENGHT);
            tvSuggest.setText(subStr);
            tvSuggest.setSelection(subStr.length());
        } else {
            String text = MessageFormat.format("{0}/{1}", currentLenght, MAXLENGHT);
            tvCurrentWords.setText(text);
        }
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        // Empty input only shows a toast. Otherwise the trimmed text goes into the same data
        // object that back compares against, and the presenter sends it.
        if (TextUtils.isEmpty(tvSuggest.getText())) {
            showToast(CompatUtil.getString(this, R.string.please_input_notice));
        } else {
            getData().setContent(tvSuggest.getText().toString().trim());
            getPresent().updateShopNotice(getData());
        }
    }

    /**
     * A null response is ignored and the earlier data is kept. Setting the editor text fires
     * afterTextChanged, which refreshes the counter.
     */
    @Override
    public void getShopNoticeSuccess(GetShopNoticeResponse data) {
        if (data != null) {
            this.data = data;
            tvSuggest.setText(TextViewUtil.valueOf(data.getContent()));
        }
    }

    @Override
    public void updateShopNoticeSuccess() {
        onBackPressed();
    }
}
