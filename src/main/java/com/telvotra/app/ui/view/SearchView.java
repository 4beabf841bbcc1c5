/*
 * Search bar that inflates its own child layout into itself once XML inflation finishes, then
 * wires the edit text, search icon and cancel button. Touching the edit text while cancel is
 * hidden enters search mode; touching cancel leaves it, clearing the text and hiding the keyboard.
 * In search mode, the icon or the Enter key sends the current text to the OnSearchViewCallBack,
 * and every mode change is also reported to it.
 */
package com.telvotra.app.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ScreenUtil;
import com.telvotra.app.ui.R;

public class SearchView extends RelativeLayout implements View.OnClickListener, View.OnKeyListener,
        View.OnFocusChangeListener, View.OnTouchListener{

    EditText etSearch;

    ImageView ivSearch;

    public OnSearchViewCallBack getSearchClickListener() {
        return listener;
    }

    public void setSearchClickListener(OnSearchViewCallBack listener) {
        this.listener = listener;
    }

    /**
     * Optional; every call through it is checked for null.
     */
    private OnSearchViewCallBack listener;

    public EditText getEtSearch() {
        return etSearch;
    }

    public void setInputType(int type) {
        etSearch.setInputType(type);
    }

    Button btnCancel;

    // 是否在搜索状态
    private boolean isSearch = false;

    /**
     * Only the XML constructor exists; child views are found in onFinishInflate, so the view
     * fields stay null until then.
     */
    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        etSearch.setTextColor(CompatUtil.getColor(getContext(), R.color.k1));
        etSearch.setHintTextColor(CompatUtil.getColor(getContext(), R.color.k2));
    }

    /**
     * The cancel button gets a touch listener, not a click listener, so leaving search mode
     * happens on ACTION_UP inside onTouch.
     */
    private void initListener() {
        ivSearch.setOnClickListener(this);
        etSearch.setOnKeyListener(this);
        etSearch.setOnTouchListener(this);
        btnCancel.setOnTouchListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches view_search_edit as children of this view; the ids looked up in init exist only
        // after this call, so init must follow it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_edit, this, true);
        init();
        // 15 dp of horizontal padding on both sides and none vertically.
        setPadding(ScreenUtil.dp2px(getContext(), 15), 0, ScreenUtil.dp2px(getContext(), 15), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            // Acts only in search mode. isSearch is cleared during the callback, so a nested click
            // from inside onSearchClick is ignored, and it is set back to true afterwards.
            if (listener != null && isSearch) {
                isSearch = false;
                listener.onSearchClick(etSearch.getText().toString());
                isSearch = true;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key release only, so one Enter press fires once. callOnClick goes through
        // onClick, which still requires search mode. Returning false lets the EditText handle the
        // key as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // 回车键事件
            ivSearch.callOnClick();
            //隐藏键盘
            hide(v);
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to each view's own handling, so the edit text still
        // takes focus.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (v.getId() == R.id.et_search) {
                // Enters search mode only while cancel is hidden, so repeated taps do not repeat
                // the state change and callback.
                if (View.GONE == btnCancel.getVisibility()) {
                    setSearchState(true);
                }
            } else if (v.getId() == R.id.btn_cancel) {
                setSearchState(false);
            }
        }
        return false;
    }

    public interface OnSearchViewCallBack{
        public void onSearchClick(String key);

        void onSearchStateChange(boolean isSearch);
    }

    /**
     * true shows cancel and makes the edit text focusable and left-aligned. false clears the text,
     * removes focusability, hides the keyboard and centers the text, and the text is cleared
     * before the listener hears the change.
     */
    public void setSearchState(boolean isSearchView) {
        isSearch = isSearchView;
        if (isSearchView) {
            btnCancel.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            if (listener != null) {
                listener.onSearchStateChange(true);
            }
        } else {
            etSearch.setText("");
            btnCancel.setVisibility(View.GONE);
            etSearch.setFocusable(false);
            etSearch.setFocusableInTouchMode(false);
            // 隐藏键盘
            hide(etSearch);
            etSearch.setGravity(Gravity.CENTER);
            if (listener != null) {
                listener.onSearchStateChange(false);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Hides the soft keyboard for v's window, but only when the input method manager reports it is
     * active.
     */
    public void hide(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                                                       .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
