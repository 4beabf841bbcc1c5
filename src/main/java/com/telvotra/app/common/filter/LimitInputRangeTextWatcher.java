/*
 * Keeps a numeric EditText within start..end and can limit its decimal places. After each change
 * it reads the field's text and sends zero-like and lone-dot input through special cases. When the
 * value is out of range it then shows the message and may drop the last digit. Finally it trims
 * digits past the allowed decimals. Edits it makes to the field fire the watcher again, so the
 * checks repeat on the edited text.
 */
package com.telvotra.app.common.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 描述：输入范围限定的TextWatcher
 */
public class LimitInputRangeTextWatcher implements TextWatcher {

    /**
     * 不限制小数位数
     */
    public final static int NONE_LIMIT_DECIMALS = -1;

    private double start = 0;
    private double end = 0;
    private boolean equal = true;
    private String message;
    private EditText editText;
    /**
     * NONE_LIMIT_DECIMALS (-1) or 0 disables trimming, because only positive values are checked
     * below.
     */
    private int limitDecimals = -1;

    public LimitInputRangeTextWatcher(EditText editText, double start, double end, String message, boolean equal, int decimals) {
        this.start = start;
        this.end = end;
        this.limitDecimals = decimals;
        this.message = message;
        this.editText = editText;
        this.equal = equal;
    }

    public LimitInputRangeTextWatcher(EditText editText, double start, double end, String message, boolean equal, boolean limit2Decimals) {
        this.start = start;
        this.end = end;
        this.limitDecimals = limit2Decimals ? 2 : NONE_LIMIT_DECIMALS;
        this.message = message;
        this.editText = editText;
        this.equal = equal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = null;
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            temp = editText.getText().toString();
            // Partial zeros are let through so typing can continue to something like "0.5"; they
            // are cleared only when bounds are inclusive and start is at least 1.
            if ("0".equals(temp) || "0.".equals(temp) || "0.0".equals(temp)) {
                if (equal && start >= 1) {
                    editText.setText(null);
                }
                return;
            }
            if (".".equals(temp)) {
                // A lone dot is rewritten to "0." with the cursor moved to the end, so typing
                // continues after it.
                editText.setText("0.");
                editText.setSelection(editText.getText().length());
                return;
            }
            double tmpNum = Double.valueOf(temp);
            // The open-interval test also flags values equal to a bound; with equal set, the inner
            // check accepts exact bounds. Example with start 0, end 100 and equal true: "100"
            // passes, while "150" shows the message and becomes "15".
            if (tmpNum <= start || tmpNum >= end) {
                if (equal) {
                    if (tmpNum >= start && tmpNum <= end) {
                        ;
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(editText.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                        // Only integer input above the maximum or not above 0 loses its last
                        // character; other out-of-range input only shows the message.
                        if (!temp.contains(".") && (tmpNum > end || tmpNum <= 0)) {
                            editText.getText().delete(editText.getText().length() - 1, editText.getText().length());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(editText.getContext(), message, Toast.LENGTH_LONG).show();
                    }
                    if (!temp.contains(".") && (tmpNum >= end || tmpNum <= 0)) {
                        editText.getText().delete(editText.getText().length() - 1, editText.getText().length());
                    }
                }
            }
            if (limitDecimals > 0 && temp.contains(".") &&
                    !TextUtils.isEmpty(editText.getText().toString())
                    && editText.getText().toString().contains(".")) {
                int posDot = temp.indexOf(".");
                // posDot + limitDecimals + 1 is the first index past the allowed decimals. With 2
                // decimals, "1.234" has posDot 1 and length 5 > 4, so index 4 is removed to give
                // "1.23"; each pass removes one character.
                if (temp.length() > posDot + limitDecimals + 1) {
                    editText.getText().delete(posDot + limitDecimals + 1, posDot + limitDecimals + 2);
                }
            }
        }
    }
}
