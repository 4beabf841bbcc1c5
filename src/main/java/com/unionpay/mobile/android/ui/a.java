/*
 * Builds a layout with a scrolling text view and a delete image, and shows it through field b. The
 * constructor measures the hint's text height, sizes the delete image at twice that height, and
 * passes the text height and a view factory to d. The factory's a() builds the layout and assigns
 * c_3, so c_3 stays null until that method has run. a(View, String) sets the text when c_3 exists,
 * then calls b.a(anchor).
 */
package com.unionpay.mobile.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class a {
	Context a_4 = null;
	d b = null;
	TextView c_3 = null;
	int d;

	public a(Context ctx, String hint) {
		this.a_4 = ctx;
		// Twice the hint's text height: a 20-pixel-tall hint gives a 40 by 40 delete image, and a
		// null hint gives 0.
		this.d = (2 * a(hint));
		d.a viewFactory = new d.a() {
			public final View a() {
				RelativeLayout layout = new RelativeLayout(
						a.this.a_4);
				layout.setBackgroundColor(-503584328);
				layout
						.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
				Drawable deleteDrawable = com.unionpay.mobile.android.resource.c
						.a(a.this.a_4).a(1000);
				ImageView deleteImageView = new ImageView(a.this.a_4);
				deleteImageView.setId(deleteImageView.hashCode());
				if (deleteDrawable != null) {
					deleteImageView.setBackgroundDrawable(deleteDrawable);
				} else {
					deleteImageView
							.setBackgroundResource(android.R.drawable.ic_delete);
				}
				deleteImageView.setOnClickListener(new c(a.this));
				RelativeLayout.LayoutParams deleteLayoutParams = new RelativeLayout.LayoutParams(
						a.this.d, a.this.d);
				deleteLayoutParams.addRule(11, -1);
				deleteLayoutParams.addRule(15, -1);
				layout.addView(deleteImageView,
						deleteLayoutParams);

				// Each factory call makes a fresh text view and replaces c_3, so later text goes
				// to the most recently built layout.
				a.this.c_3 = a.this.c();
				ScrollView scrollView = new ScrollView(a.this.a_4);
				scrollView.addView(a.this.c_3);
				RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(
						-2, -2);
				scrollViewLayoutParams.addRule(9, -1);
				scrollViewLayoutParams.addRule(15, -1);
				// The image got an id from its hashCode so this rule can reference it.
				scrollViewLayoutParams.addRule(0, deleteImageView.getId());
				scrollViewLayoutParams.leftMargin = com.unionpay.mobile.android.global.a.c_3;
				layout.addView(scrollView, scrollViewLayoutParams);

				return layout;
			}
		};
		TextPaint paint = c().getPaint();
		if ((paint != null) && (hint != null)) {
			Rect rect = new Rect();
			paint.getTextBounds(hint, 0, hint.length(), rect);
			rect.width();
		}
		// The height given to d is the plain text height, not doubled like the image size.
		int popupHeight = a(hint);
		this.b = new d(popupHeight, viewFactory);
	}

	private int a(String hint) {
		int height = 0;
		// Measures with a new text view styled by c(), so the result matches the text size the
		// layout uses.
		TextView hintText = this.c();
		TextPaint textPaint = hintText.getPaint();
		if ((textPaint != null) && (hint != null)) {
			Rect rect = new Rect();
			textPaint.getTextBounds(hint, 0, hint.length(), rect);
			height = rect.height();
		}
		return height;
	}

	final TextView c() {
		TextView textView = new TextView(this.a_4);
		textView.setTextColor(-10466801);
		textView.setTextSize(14.0F);
		return textView;
	}

	public final void a() {
		// Returns without action unless b and b.a() exist and b.a() is showing.
		if ((this.b == null) || (this.b.a() == null)
				|| (!this.b.a().isShowing()))
			return;
		this.b.a().dismiss();
	}

	public final void a(View anchor, String text) {
		if ((text != null) && (this.c_3 != null)) {
			this.c_3.setText(text);
		}
		this.b.a(anchor);
	}
	
	public final boolean b() {
		return b != null && b.a() != null ? b.a().isShowing(): false;
	}

}
