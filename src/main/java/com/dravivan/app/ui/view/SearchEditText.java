/*
 * Search box made of an EditText and a clear button, both inflated into this LinearLayout once XML
 * inflation finishes. Constructor attributes are kept in fields and applied to the EditText in
 * onFinishInflate; the setters then update both the field and the EditText. The layout watches its
 * own text, showing the clear button only while text is present, and forwards each change and each
 * clear to one optional SearchWatchListener. Methods that touch the EditText or the clear button
 * work only after onFinishInflate has run.
 */
package com.dravivan.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;

/**
 * 搜索框
 */

public class SearchEditText extends LinearLayout implements TextWatcher {

    /**
     * Both child views are assigned in onFinishInflate and are null before it.
     */
    private EditText etContent;
    private TextView tvClear;

    @DrawableRes
    private int bgRes = R.drawable.shape_corners_8_stroke_x2_solid_white;
    private String text;
    private int textColor = Color.BLACK;
    /**
     * Treated as pixels, since getDimension returns pixels; each time it is applied it goes
     * through ScreenUtil.px2dp and is set as DIP units.
     */
    private float textSize = 15;
    private String hint;
    private int hintColor = Color.GRAY;
    private int clearIconRes = R.mipmap.icon_close;
    /**
     * Decides only whether the icon drawable is attached at inflate time; after that, visibility
     * follows the text.
     */
    private boolean showClearIcon = true;

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by index in the SearchEditText styleable array, so the numbers
            // must match that declaration's order. text and hint stay null when absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
            bgRes = ta.getResourceId(0, bgRes);
            text = ta.getString(5);
            textColor = ta.getColor(6, textColor);
            textSize = ta.getDimension(7, textSize);
            hint = ta.getString(2);
            hintColor = ta.getColor(3, hintColor);
            showClearIcon = ta.getBoolean(4, showClearIcon);
            clearIconRes = ta.getResourceId(1, clearIconRes);
            ta.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot is true, so the returned view is this layout, and lookups on view and on
        // this search the same tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_edit, this, true);
        CompatUtil.setBackground(this, bgRes);
        etContent = (EditText) view.findViewById(R.id.et_content);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        etContent.setTextColor(textColor);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), textSize));
        etContent.setText(text);
        etContent.setHintTextColor(hintColor);
        etContent.setHint(hint);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only key events for Enter. IME action buttons arrive with a null event
                // and return false, which leaves their default handling in place.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Only attaches the drawable; the button still starts hidden below.
        if (showClearIcon)
            TextViewUtil.setDrawable(tvClear, clearIconRes, 1);
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged first, so the listener receives
                // onTextChangedFinish with empty text before onClearSearchEdit.
                etContent.setText("");
                showClearIcon(false);
                if (searchWatchListener != null)
                    searchWatchListener.onClearSearchEdit();
            }
        });
        tvClear.setVisibility(GONE);
        // Registered last, so the initial text set above triggers no callback and the clear button
        // stays hidden until the first edit.
        etContent.addTextChangedListener(this);
    }

    public void setFilters(int maxLength) {
        // Replaces any filters already on the EditText with this single length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        etContent.setFilters(filters);
    }

    public EditText getEditText() {
        return etContent;
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        CompatUtil.setBackground(this, resid);
    }

    public void setInputType(int type) {
        etContent.setInputType(type);
    }

    public void setMaxLength(int maxEms) {
        etContent.setMaxEms(maxEms);
    }

    /**
     * Fires afterTextChanged, so the clear button and the listener react as they would to typed
     * input.
     */
    public void setText(String text) {
        this.text = text;
        etContent.setText(text);
    }

    public void setHint(String hint) {
        this.hint = hint;
        etContent.setHint(hint);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        etContent.setTextColor(textColor);
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        etContent.setHintTextColor(hintColor);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(getContext(), textSize));
    }

    /**
     * Forces the button visible even when the field is empty; the next text change resets its
     * visibility.
     */
    public void setClearIconRes(int clearIconRes) {
        this.clearIconRes = clearIconRes;
        showClearIcon = true;
        TextViewUtil.setDrawable(tvClear, clearIconRes, 1);
        tvClear.setVisibility(VISIBLE);
    }

    public void showClearIcon(boolean showClearIcon) {
        this.showClearIcon = showClearIcon;
        tvClear.setVisibility(showClearIcon ? VISIBLE : GONE);
    }

    public String getText() {
        // Returns an empty string, never null, when the field has no text.
        return TextUtils.isEmpty(etContent.getText()) ? "" : etContent.getText().toString();
    }

    public interface SearchWatchListener {

        void onClearSearchEdit();

        void onTextChangedFinish(Editable s);
    }

    /**
     * A single slot: addSearchWatchListener replaces any earlier listener rather than adding to a
     * list.
     */
    private SearchWatchListener searchWatchListener;

    public void addSearchWatchListener(SearchWatchListener searchWatchListener) {
        this.searchWatchListener = searchWatchListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including programmatic setText, and keeps the clear button
        // visible only while text is present.
        if (TextUtils.isEmpty(s)) {
            showClearIcon(false);
        } else {
            showClearIcon(true);
        }
        if (searchWatchListener != null) {
            searchWatchListener.onTextChangedFinish(s);
        }
    }
}
