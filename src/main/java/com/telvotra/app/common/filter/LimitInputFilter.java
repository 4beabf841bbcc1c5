/*
 * Caps input by an estimated byte count in which characters below 128 count as one and all others
 * as two. It first measures the existing text. If that already exceeds maxLen, the new input is
 * dropped; otherwise the longest prefix of the input that fits is kept.
 */
package com.telvotra.app.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 类描述：过滤器 编辑框内最大允许输入的byte数
 */

public class LimitInputFilter implements InputFilter {

    private int maxLen = Integer.MAX_VALUE;

    public LimitInputFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //计算已经输入了的字节
        int destLen=0;
        int i=0;
        while (destLen<=maxLen&&i<dest.length()) {
            char c = dest.charAt(i++);
            if (c < 128) {
                destLen = destLen + 1;
            }else{
                destLen = destLen + 2;
            }
        }
        //超限制--忽略这次
        CharSequence newstr;
        if(destLen>maxLen){
            newstr= "";
        }else{
            int j=0;
            while (destLen <= maxLen&&j<source.length()) {
                char c = source.charAt(j++);
                if (c < 128) {
                    destLen = destLen + 1;
                }else{
                    destLen = destLen + 2;
                }
            }
            if(destLen>maxLen){
                // The loop stops just after the overflowing character, so one step back drops it:
                // maxLen 4, existing "ab" and input "中c" give 2, 4, 5, so only "中" is kept.
                j--;
            }
            newstr= source.subSequence(0,j);
        }

        return newstr;
    }
}
