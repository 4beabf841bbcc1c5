/*
 * A popup of picture options (take photos, photo album) plus wifi and clear-cache entries that
 * start hidden. It reports the tapped option to a listener as one of the CLICK_TYPE codes. Every
 * tap first dismisses the popup, which restores the activity window alpha that showAtLocation
 * halved. The take-photos option checks the camera permission first and, if it is missing,
 * requests permissions instead of reporting the tap.
 */
package com.telvotra.app.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvotra.app.ui.R;

public class SelectPicturePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Codes passed as the type argument of SelectPictureClickListener.onClick. A tap on cancel
     * sends no code.
     */
    public static final int CLICK_TYPE_TAKE_PHOTOS = 4097;
    public static final int CLICK_TYPE_PHOTO_ALBUM = 4098;
    public static final int CLICK_TYPE_WIFI = 4099;
    public static final int CLICK_TYPE_CLEAR_CACHE = 4100;

    TextView tv_take_photos, tv_photo_album;
    TextView tv_wifi, tv_clear_cache;
    TextView tv_cancel;
    /**
     * Held strongly for the popup's lifetime, and used for inflation, permission checks and the
     * window alpha.
     */
    private Activity activity;
    private SelectPictureClickListener clickListener;

    public SelectPicturePopupWindow(Activity context, SelectPictureClickListener clickListener) {
        super(context);
        this.activity = context;
        this.clickListener = clickListener;
        init();
    }

    public SelectPictureClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SelectPictureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE.
     */
    public void setWifiVisible(int visible) {
        tv_wifi.setVisibility(visible);
    }

    public void setClearCacheVisible(int visible) {
        tv_clear_cache.setVisibility(visible);
    }

    private void init() {
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popup_window_select_img, null);

        tv_take_photos = (TextView) view.findViewById(R.id.tv_take_photos);
        tv_photo_album = (TextView) view.findViewById(R.id.tv_photo_album);
        tv_wifi = (TextView) view.findViewById(R.id.tv_wifi);
        tv_clear_cache = (TextView) view.findViewById(R.id.tv_clear_cache);
        // This id comes from com.dravivan.print.R, so the inflated layout must use it. Otherwise
        // tv_cancel is null and initListener throws.
        tv_cancel = (TextView) view.findViewById(com.dravivan.print.R.id.tv_cancel);

        // Hidden until a caller opts in through setWifiVisible or setClearCacheVisible.
        tv_wifi.setVisibility(View.GONE);
        tv_clear_cache.setVisibility(View.GONE);

        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Alpha 50 out of 255 leaves the white background mostly transparent.
        getBackground().setAlpha(50);
        setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
    }

    private void initListener() {
        tv_take_photos.setOnClickListener(this);
        tv_photo_album.setOnClickListener(this);
        tv_wifi.setOnClickListener(this);
        tv_clear_cache.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * All three are requested together when the camera permission is missing, though only CAMERA
     * is checked before the request.
     */
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Dismissing first restores the window alpha whatever option is tapped. With a null listener,
     * every option does nothing beyond the dismiss.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_take_photos) {
            // When the permission is missing the tap is not reported, and the request result goes
            // to the activity with code 8465. Nothing here repeats the tap after the permission is
            // granted.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 8465);
            } else {
                if (clickListener != null)
                    clickListener.onClick(v, CLICK_TYPE_TAKE_PHOTOS);
            }
        } else if (v.getId() == R.id.tv_photo_album) {
            if (clickListener != null) {
                clickListener.onClick(v, CLICK_TYPE_PHOTO_ALBUM);
            }
        } else if (v.getId() == R.id.tv_wifi) {
            if (clickListener != null) {
                clickListener.onClick(v, CLICK_TYPE_WIFI);
            }
        } else if (v.getId() == R.id.tv_clear_cache) {
            if (clickListener != null) {
                clickListener.onClick(v, CLICK_TYPE_CLEAR_CACHE);
            }
        } else if (v.getId() == com.dravivan.print.R.id.tv_cancel) {
        }
    }

    /**
     * Only this show method dims the window. showAsDropDown is not overridden, so showing that way
     * leaves full alpha, while dismiss still sets it to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        setBackgroundAlpha((float) 1);
        super.dismiss();
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while shown and 1 after dismissal.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Receives the tapped view and its CLICK_TYPE code, called after the popup has been dismissed.
     */
    public interface SelectPictureClickListener {
        void onClick(View v, int type);
    }

}
