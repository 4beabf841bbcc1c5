/*
 * Clickable text span that passes each click to an OnClickText callback. It draws its text in
 * colour c5, which it resolves from the Context it was given. updateDrawState only sets that
 * colour and does not call the superclass, so none of ClickableSpan's default link styling is
 * applied.
 */
package com.telvotra.app.common.listener;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvotra.app.ui.R;

/**
 * 点击文字
 */
public class TextClick extends ClickableSpan {

    Context context;

    /**
     * The callback is not checked for null, so a null pOnClickText throws a NullPointerException
     * on the first click.
     */
    public TextClick(Context pContext, OnClickText pOnClickText) {
        this.onClickText = pOnClickText;
        context = pContext;
    }

    @Override
    public void onClick(View widget) {
        onClickText.clickText();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.c5));
    }

    /**
     * Set once in the constructor and called on every click.
     */
    OnClickText onClickText;

    public interface OnClickText {
        void clickText();
    }
}
