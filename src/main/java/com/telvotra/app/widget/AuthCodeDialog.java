/*
 * Shows a dialog with a given authorization code, or a failure text when the code is null or
 * empty. The constructor inflates the layout, sizes the content panel to 80% of the screen width
 * and sets the code or failure state. setCodes later switches the same views and also shows or
 * hides the description text.
 */
package com.telvotra.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvotra.app.ui.R;

public class AuthCodeDialog extends Dialog{

    private TextView tv_authorization_code;
    private String codes;
    private Context mContext;
    private ImageView dismiss_iv;
    private TextView tv_fial;
    private TextView tv_desc;

    public AuthCodeDialog(Context context, int themeResId, String string) {
        super(context, themeResId);
        this.mContext = context;
        this.codes = string;
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_view_auth_code, null);
        setContentView(view);
        dismiss_iv = view.findViewById(R.id.dismiss_iv);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        tv_authorization_code = view.findViewById(R.id.tv_authorization_code);
        tv_fial = view.findViewById(R.id.tv_fial);
        tv_desc = view.findViewById(R.id.tv_desc);
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // 获取屏幕宽、高用
        int width = dm.widthPixels;
        // Panel width is 80% of the screen width; a 1080-pixel-wide screen gives 864.
        vlp.width = (int) (width * 0.8);
        ll_content.setLayoutParams(vlp);
        // Taps outside do not close the dialog; the close icon wired in initData calls dismiss.
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        dismiss_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tv_desc keeps whatever visibility the layout gives it here, unlike in setCodes.
        if (TextUtils.isEmpty(codes)) {
            tv_fial.setVisibility(View.VISIBLE);
            tv_authorization_code.setVisibility(View.GONE);
        } else {
            tv_authorization_code.setText(codes);
            tv_authorization_code.setVisibility(View.VISIBLE);
            tv_fial.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call after construction, since initView has already looked up every view. A null or
     * empty value shows the failure text and hides both the code and the description.
     */
    public void setCodes(String codes) {
        if (TextUtils.isEmpty(codes)) {
            tv_fial.setVisibility(View.VISIBLE);
            tv_authorization_code.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_authorization_code.setText(codes);
            tv_authorization_code.setVisibility(View.VISIBLE);
            tv_fial.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
        }
    }
}
