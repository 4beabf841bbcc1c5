/*
 * Sits between an EditText and an optional callback, forwarding the three TextWatcher events.
 * afterTextChanged scans the text by code point. If it finds an emoji, it rewrites the field
 * without emoji, moves the cursor back by the number of removed chars, and shows a toast. The
 * resetText flag tells the re-entrant call caused by setText apart from real typing. The static
 * containsEmoji and removeEmoji share isEmoji, so they can also be used without the watcher.
 */
package com.telvotra.app.common.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.telvotra.app.ui.R;

/**
 * 过滤表情符号的输入监听：输入中带表情时去掉表情并提示，然后把事件转给回调
 */
public class FilterEmojiTextWatcher implements TextWatcher {

    private final Context context;
    private final EditText editText;
    private final TextWatcherCallBack callBack;
    /* setText 会重入 afterTextChanged，用它跳过重入 */
    private boolean resetText;

    public FilterEmojiTextWatcher(Context context, EditText editText) {
        this(context, editText, null);
    }

    public FilterEmojiTextWatcher(Context context, EditText editText, TextWatcherCallBack callBack) {
        this.context = context;
        this.editText = editText;
        this.callBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (callBack != null) {
            callBack.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (callBack != null) {
            callBack.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // During the nested call from setText the flag is set, so control reaches the callback
        // below with the already filtered text. The callback therefore still sees one clean
        // afterTextChanged for the edit.
        if (!resetText && containsEmoji(s)) {
            int selection = editText.getSelectionEnd();
            String filtered = removeEmoji(s);
            resetText = true;
            editText.setText(filtered);
            resetText = false;
            // The cursor moves left by the number of removed chars and is clamped to the new text.
            // For example, "ab😀c" is 5 chars with the cursor at 5; the filtered "abc" is 3 chars,
            // so the cursor goes to 5 - 2 = 3.
            editText.setSelection(Math.min(Math.max(0, selection - (s.length() - filtered.length())), filtered.length()));
            Toast.makeText(context, R.string.common_emoji_unsupported, Toast.LENGTH_SHORT).show();
            // Returning here keeps the callback from getting the old text that still holds emoji;
            // it already got the filtered text from the nested call.
            return;
        }
        if (callBack != null) {
            callBack.afterTextChanged(s);
        }
    }

    public static boolean containsEmoji(CharSequence text) {
        for (int i = 0; i < text.length(); ) {
            // Reading by code point keeps a surrogate pair together. U+1F600 is one code point
            // made of two chars, and charCount advances i by 2 past it.
            int codePoint = Character.codePointAt(text, i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static String removeEmoji(CharSequence text) {
        // An empty input gives an empty string. Every code point that is not an emoji is copied in
        // its original order.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            if (!isEmoji(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    /**
     * 表情：1F000-1FAFF 的表情与符号、杂项符号/丁巴特、箭头补充、变体选择符和零宽连接符
     */
    private static boolean isEmoji(int codePoint) {
        // The joiner and the variation selector are dropped too, so the parts of a joined emoji
        // sequence leave no invisible chars behind.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F
                || codePoint == 0x200D;
    }

    public interface TextWatcherCallBack {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
