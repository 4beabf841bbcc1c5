/*
 * A one-line text editor whose title, description, initial text, maximum length and request type
 * all arrive as intent extras. init fills the field, caps its length with an InputFilter, and
 * keeps a "typed/max" counter current through a TextWatcher that also forwards every event to the
 * emoji filter. On save the request type chooses the path: add-category asks the presenter to add
 * a category, createAddCategoryRequest builds the body from the field, and addCategorySuccess
 * closes with RESULT_OK. The alias, arbitrary and description types return the text as
 * "inputValue" even when empty, while any other type needs non-empty text first.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.framework.common.utils.KeyboardUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.cate.impl.CommonEditPresenter;
import com.telvotra.app.presenter.cate.listener.ICommonEditContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.request.merchandise.AddCategoryRequest;
import com.telvotra.httpservice.model.response.user.LoginResponse;

public class CommonEditActivity extends BaseActivity<ICommonEditContract.Presenter, ICommonEditContract.View> implements
        ICommonEditContract.View, View.OnClickListener {

    /**
     * 添加分类
     */
    public static final int REQUEST_TYPE_ADD_CLS = 8193;
    /**
     * 任意备注
     */
    public static final int REQUEST_TYPE_ARBITRARILY = REQUEST_TYPE_ADD_CLS + 1;
    /**
     * 别名
     */
    public static final int REQUEST_TYPE_ALIAS = REQUEST_TYPE_ARBITRARILY + 1;
    /**
     * 描述
     */
    public static final int REQUEST_TYPE_DESC = REQUEST_TYPE_ALIAS + 1;


    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_clsname)
    EditText et_clsname;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Count shown on the left of tv_count, recomputed on every text change.
     */
    private int getCount;
    /**
     * Default cap of 20 characters, replaced by the "maxlength" extra in handleIntent and used by
     * both the input filter and the counter.
     */
    private int maxLength = 20;
    private String title;
    private String desc;
    private String rawData;
    /**
     * Picks doSave's path; a missing extra yields 0, which no constant matches, so saving falls to
     * the default branch.
     */
    public int requestTypeCode;
    private FilterEmojiTextWatcher filterEmojiTextWatcher;

    @NonNull
    @Override
    protected ICommonEditContract.Presenter setPresent() {
        return new CommonEditPresenter(this);
    }

    @NonNull
    @Override
    protected ICommonEditContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_editoradd_classify;
    }

    @Override
    protected void handleIntent(Intent param) {
        super.handleIntent(param);
        title = param.getStringExtra("text_title");
        desc = param.getStringExtra("text_desc");
        rawData = param.getStringExtra("rawData");
        maxLength = getIntent().getIntExtra("maxlength", 20);
        requestTypeCode = getIntent().getIntExtra("request_type", 0);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(title, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        et_clsname.setText(rawData);
        // The cursor moves to the end only when initial text exists; an empty field leaves it at
        // the start.
        if (!TextUtils.isEmpty(rawData)) {
            et_clsname.setSelection(et_clsname.length());
        }
        // Example: rawData "abc" with maxLength 20 shows "3/20"; null or empty rawData shows
        // "0/20".
        tv_count.setText((TextUtils.isEmpty(et_clsname.getText()) ? "0" : et_clsname.getText().toString().length()) + "/" + maxLength);
        tv_desc.setText(desc);
        filterEmojiTextWatcher = new FilterEmojiTextWatcher(this, et_clsname);

        // LengthFilter rejects characters past maxLength as they are entered, before the watcher
        // below sees the text.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        et_clsname.setFilters(filters);

        et_clsname.addTextChangedListener(new TextWatcher() {
            String beChangeText;
            int textStart, textCount;
            // Re-entry guard: the setText inside afterTextChanged fires this watcher again, and
            // the flag makes that nested call return right after forwarding to the emoji filter.
            private boolean isChanged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                filterEmojiTextWatcher.beforeTextChanged(s, start, count, after);
                beChangeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterEmojiTextWatcher.onTextChanged(s, start, before, count);
                textStart = start;
                textCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwarding comes before the re-entry check, so the emoji filter sees nested
                // changes too.
                filterEmojiTextWatcher.afterTextChanged(s);
                if (isChanged) {
                    return;
                } else {
                    isChanged = true;
                }
                String textStr = s.toString();

                // Example: with maxLength 20, "hello" sets the count to 5 and the counter to
                // "5/20"; clearing the field gives "0/20".
                if (!TextUtils.isEmpty(textStr)) {
                    if (textStr.length() > maxLength) {
                        getCount = maxLength;
                        et_clsname.setText(textStr.substring(0, maxLength - 1));

                    } else {
                        getCount = textStr.length();
                    }
                } else {
                    getCount = 0;
                }
                tv_count.setText(getCount + "/" + maxLength);
                // Cleared so the next user edit is counted again.
                isChanged = false;
            }
        });

        tv_save.setOnClickListener(this);
        // Returning true consumes Enter key events so the field does not act on them; IME action
        // buttons fall through with false.
        et_clsname.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME action buttons deliver no key event
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tv_save.getId()) {
            doSave();
        }
    }

    /**
     * Only the add-category path waits on a server call; the others close at once with the text in
     * "inputValue".
     */
    private void doSave() {
        switch (requestTypeCode) {
            case REQUEST_TYPE_ADD_CLS:
                if (!TextUtils.isEmpty(et_clsname.getText().toString())) {
                    KeyboardUtils.hideSoftInput(this);
                    this.getPresent().addCategory();
                } else {
                    Toast.makeText(this, getString(R.string.cate_please_input_cls_name), Toast.LENGTH_LONG)
                            .show();
                }

                break;
            // These three types skip the emptiness check, so an empty string can be returned.
            case REQUEST_TYPE_ALIAS:
            case REQUEST_TYPE_ARBITRARILY:
            case REQUEST_TYPE_DESC: {
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                intent.putExtra("inputValue", et_clsname.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            // Covers request type 0 and any unknown code: empty input shows a toast and keeps the
            // screen open.
            default:
                if (TextUtils.isEmpty(et_clsname.getText().toString())) {
                    showToast(getString(R.string.please_input));
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    Intent intent = new Intent();
                    intent.putExtra("inputValue", et_clsname.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

        }
    }

    @Override
    public void addCategorySuccess() {
        // No data extra here, unlike the other result paths; the caller gets only RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AddCategoryRequest createAddCategoryRequest() {
        AddCategoryRequest request = new AddCategoryRequest();
        request.setName(et_clsname.getText().toString());
        // The code is fixed to "CUSTOM_CATEGORY", and the category type comes from the cached
        // login state: "CHAIN" when it reports a chain, else "BRANCH_SELF".
        request.setCode("CUSTOM_CATEGORY");
        boolean isChain = LoginResponse.isChainToCache();
        request.setCategoryType(isChain ? "CHAIN" : "BRANCH_SELF");
        return request;
    }
}
