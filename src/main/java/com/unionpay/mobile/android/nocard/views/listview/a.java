/*
 * LinearLayout that adds one child row per entry of list c, built through its own adapter rather
 * than a ListView. b() creates the adapter on first use and a() rebuilds every row from it. Rows
 * are tagged with their position: a whole-row tap reports to listener a(position), and the
 * listener given to the row's a(OnClickListener) reports to b(position).
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public final class a extends LinearLayout {
	private static final int a_4 = com.unionpay.mobile.android.global.a.y;
	private Context b = null;
	private List<com.unionpay.mobile.android.model.c> c = null;
	private a_2 d_3 = null;
	/**
	 * When -1, a() uses a_4 as the row height; any other value is used directly.
	 */
	private int e = -1;
	b f = null;
	private Drawable g = null;
	private List<Drawable> h = null;
	private Drawable i = null;

	public a(Context context,
			List<com.unionpay.mobile.android.model.c> items, b listener) {
		super(context);
		this.b = context;
		this.c = items;
		this.f = listener;
		setOrientation(1);
	}

	public final void a() {
		removeAllViews();
		// Relies on d_3 existing, so call b() first; b() creates the adapter once and then calls
		// this.
		int count = this.d_3.getCount();
		
		int defaultItemCount = a_4;
		int selectedItemCount = (e == -1 ? defaultItemCount : e);
		int containerHeight = selectedItemCount;

		// One params object, with its height taken from e or a_4, is shared by every row.
		LayoutParams containerParams = new LayoutParams(-1, containerHeight);
		for (int index = 0; index < count; index++) {
			View itemView = this.d_3.getView(index, null, null);
			itemView.setOnClickListener(new OnClickListener() {
				public final void onClick(View v) {
					if (a.this.f != null) 
						a.this.f.a(((Integer) v.getTag()).intValue());
				}
			});
			addView(itemView, containerParams);
			Drawable normalBgDrawable = null;
			Drawable pressedBgDrawable = null;
			// A single row takes both backgrounds from utils.d.a. Otherwise the corner value is 3
			// for the first row, 12 for the last and 0 between; for example, three rows get 3, 0,
			// 12.
			if (count == 1) {
				normalBgDrawable = com.unionpay.mobile.android.utils.d.a(true);
				pressedBgDrawable = com.unionpay.mobile.android.utils.d.a(false);
			} else {
				int borderRadius = 12;
				if (index == 0) {
					borderRadius = 3;
				} else if (index == count - 1) {
					borderRadius = 12;
				} else {
					borderRadius = 0;
				}
				normalBgDrawable = com.unionpay.mobile.android.utils.d.b(-787971, borderRadius);
				pressedBgDrawable = com.unionpay.mobile.android.utils.d.b(-12607521, borderRadius);
			}
			Drawable background = com.unionpay.mobile.android.utils.d.a(normalBgDrawable,
					pressedBgDrawable);
			itemView.setBackgroundDrawable(background);
		}
	}

	/**
	 * Only h is kept; g and i are cleared, so rows built afterwards get a null first and third
	 * drawable.
	 */
	public final void a(List<Drawable> drawables) {
		g = null;
		h = drawables;
		i = null;
	}

	public final void b() {
		if (this.d_3 == null)
			this.d_3 = new a_2();
		a();
	}

	public interface b {
		void a(int position);

		void b(int position);
	}


	final class a_2 extends BaseAdapter {
		private a_2() {
		}

		public final int getCount() {
			
			// A null or empty list yields zero rows.
			if ((a.this.c != null) && (a.this.c.size() > 0)) {
				
				return a.this.c.size();
			} else {
				
				return 0;
			}
		}

		public final Object getItem(int position) {
			return null;
		}

		public final long getItemId(int position) {
			return 0L;
		}


		public final View getView(int position, View convertView, ViewGroup parent) {
			if (parent != null) {
				parent.setDescendantFocusability(393216);
			}
			View view = null;
			d itemView = null;
			
	        if (convertView == null) {
	        	
	        	Drawable drawable = null;
				// Only items whose d() is 0 get the first drawable of h, and only when h has been
				// set.
				if ((a.this.c.get(position).d() == 0)
						&& (a.this.h != null)) {
					drawable = a.this.h.get(0);
				} else {
					drawable = null;
				}
				
				itemView = new d(a.this.b, a.this.g,
						drawable, a.this.i);
				view = itemView;
				
				itemView.setDescendantFocusability(393216);
	        } else {
	        	
	        	itemView = (d) convertView;
	        	view = convertView;
			}
	        
	        // The position is stored as an Integer tag; both click handlers read it back to report
	        // the index.
	        view.setTag(Integer.valueOf(position));
			itemView.a(a.this.c.get(position).c());
			itemView.a(new OnClickListener() {
				public final void onClick(View v) {
					if (a.this.f != null)
						a.this.f.b(((Integer) v.getTag()).intValue());
				}
			});
			itemView.a(position);
	        
			return view;
		}
	}
}
