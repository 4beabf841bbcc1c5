/*
 * Stacks a RoundDeskView above a line of extra information inside a vertical LinearLayout. The
 * children are inflated in onFinishInflate, so the view has to come from XML before setData or the
 * other setters are called, since they all forward to those children. setData hides the extra-info
 * line.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

/**
 * 包含桌子图以及附加信息
 */

public class DeskDetailView extends LinearLayout {

    private RoundDeskView roundDeskView;
    private TextView tvExtraInfo;

    public DeskDetailView(Context context) {
        this(context, null);
    }

    public DeskDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeskDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
        // Inflated here rather than in a constructor, so a view created in code has no children
        // and its setters would reach null fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_desk_detail, this, true);
        findViewById(view);
    }

    private void findViewById(View view) {
        roundDeskView = (RoundDeskView) view.findViewById(R.id.round_desk_view);
        tvExtraInfo = (TextView) view.findViewById(R.id.tv_extra_info);
    }

    public void setData(ShopDeskDetailsResponse shopDeskDetailsResponse) {
        roundDeskView.setData(shopDeskDetailsResponse);
        // Passes null, so the extra-info line is always hidden after setData.
        setTextAndVisible(tvExtraInfo, null);
    }

    public void setStauts(int status) {
        roundDeskView.setMode(status);
    }


    private void setTextAndVisible(TextView textView, String str) {
        // Null or empty text hides the view with GONE so it takes no space; otherwise the text is
        // set and shown.
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setSelectImageViewVisible(boolean visible) {
        roundDeskView.setImageSelected(visible);
    }

}
