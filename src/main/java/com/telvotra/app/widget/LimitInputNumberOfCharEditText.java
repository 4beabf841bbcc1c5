/*
 * An EditText that cuts its content to a maximum character count and passes every edit to an
 * emoji-filtering watcher. The XML constructors read the maximum from attributes and install one
 * TextWatcher. That watcher forwards each callback to FilterEmojiTextWatcher first, then cuts the
 * text to maxCount after the change and records the resulting length for getCount. While disabled,
 * the field refuses touch events and hands them back to the parent.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.ui.R;

/**
 * 限制输入字符数量的输入框，并过滤表情输入
 */

public class LimitInputNumberOfCharEditText extends EditText {

    /**
     * Only the one-argument constructor keeps 2000, and that constructor installs no watcher; the
     * XML path overwrites the value with the attribute or Integer.MAX_VALUE.
     */
    private int maxCount = 2000;
    /**
     * Length in UTF-16 chars after the last edit, capped at maxCount.
     */
    private int charCount;
    private FilterEmojiTextWatcher filterEmojiTextWatcher;

    public LimitInputNumberOfCharEditText(Context context) {
        super(context);
    }

    public LimitInputNumberOfCharEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMaxLenth(context, attrs);
    }

    public LimitInputNumberOfCharEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMaxLenth(context, attrs);
    }

    /**
     * 初始化主要参数
     *
     * @param context
     * @param attrs
     */
    private void initMaxLenth(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitInputNumberOfCharEditText);
        maxCount = typedArray.getInt(0, Integer.MAX_VALUE);

        typedArray.recycle();

        init();
    }

    private void init() {
        filterEmojiTextWatcher = new FilterEmojiTextWatcher(getContext(), this);

        addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: setText inside afterTextChanged fires this watcher again,
            // and the flag makes that nested call return at once.
            private boolean isChanged = false;
            String beChangeText;
            int textStart;
            int textCount;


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
                // The emoji watcher runs before the length check, so the length is measured on the
                // text as it stands after filtering.
                filterEmojiTextWatcher.afterTextChanged(s);
                if (isChanged) {
                    return;
                }
                String text = s.toString();
                isChanged = true;
                if (!TextUtils.isEmpty(text)) {
                    // Example: maxCount 5 and text "abcdefg" give "abcde", charCount 5 and the
                    // cursor at the end.
                    if (text.length() > maxCount) {
                        charCount = maxCount;
                        setText(text.substring(0, maxCount));
                        // setText resets the cursor, so it is placed back at the end of the cut
                        // text.
                        setSelection(getText().length());
                    } else {
                        charCount = text.length();
                    }
                } else {
                    charCount = 0;
                }

                isChanged = false;

            }
        });
    }

    /**
     * 处理文字
     *
     * @param text
     * @param maxCharText
     * @param changeText
     * @return
     */
    private String handleText(String text, int maxCharText, String changeText) {
        // Weighted count: chars below 128 count 1 and all others count 2, e.g. "ab" plus one
        // Chinese character counts 4. Returns changeText when the count exceeds maxCharText, and
        // otherwise returns text unchanged.
        if (!TextUtils.isEmpty(text)) {
            int charLength = 0;
            for (int i = 0; i < text.length(); i++) {
                char charC = text.charAt(i);
                if (charC < 128) {
                    charLength++;
                } else {
                    charLength += 2;
                }
            }
            if (charLength > maxCharText) {
                return changeText;
            }
        }
        return text;
    }

    /**
     * 检测长度
     *
     * @param text
     * @return
     */
    private boolean checkMax(String text, int maxCharText, String beChangeText) {
        // Uses the same weighting as handleText, stores the count capped at maxCharText in
        // charCount, and returns true only when the uncapped count is over the limit; e.g. weight
        // 7 with limit 5 stores 5 and returns true.
        boolean isChanged = false;
        if (TextUtils.isEmpty(text)) {
            charCount = 0;
        } else {
            int charLength = 0;
            for (int i = 0; i < text.length(); i++) {
                char charC = text.charAt(i);
                if (charC < 128) {
                    charLength++;
                } else {
                    charLength += 2;
                }
            }
            charCount = charLength <= maxCharText ? charLength : maxCharText;
            if (charLength > maxCharText) {
                isChanged = true;
            }

        }

        return isChanged;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        // Applies to later edits only; text already longer than a new, smaller limit stays until
        // it next changes.
        this.maxCount = maxCount;
    }

    public int getCount() {
        return charCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            return super.onTouchEvent(event);
        } else {
            // Returns false so a disabled field consumes nothing, and lets the parent intercept
            // the gesture again, e.g. for scrolling.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
    }

}
