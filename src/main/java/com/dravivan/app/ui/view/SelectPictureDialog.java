/*
 * Bottom-anchored dialog with take-photo, photo-album and cancel buttons that passes the chosen
 * action to a SelectPictureClickListener as CLICK_TYPE_TAKE_PHOTOS or CLICK_TYPE_PHOTO_ALBUM.
 * BaseDialog builds the window from getContentView, getGravity and getWidth, and initView wires
 * all three buttons to onClick.
 */
package com.dravivan.app.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.R;
import com.framework.view.widget.BaseDialog;

public class SelectPictureDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private SelectPictureClickListener clickListener;
    /**
     * Request code for the permission prompt; the result is delivered to the host Activity's
     * onRequestPermissionsResult, not to this dialog.
     */
    private static final int REQUEST_PERMISSION = 0x2111;
    /**
     * Caller-owned value held for the caller; the dialog itself never reads it.
     */
    private Object tag;
    public static final int CLICK_TYPE_TAKE_PHOTOS = 0x1001;
    public static final int CLICK_TYPE_PHOTO_ALBUM = 0x1002;

    /**
     * Only index 0, CAMERA, is checked before taking photos, but all three are requested together.
     */
    private final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public SelectPictureClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SelectPictureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public SelectPictureDialog(Activity activity, SelectPictureClickListener clickListener) {
        super(activity, R.style.bottom_int_out_dialog_style, true);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    protected int getContentView() {
        return com.telvotra.app.ui.R.layout.dialog_select_img;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv_take_photos = findViewById(com.telvotra.app.ui.R.id.tv_take_photos);
        TextView tv_photo_album = findViewById(com.telvotra.app.ui.R.id.tv_photo_album);
        TextView tv_cancel = findViewById(com.dravivan.print.R.id.tv_cancel);
        tv_take_photos.setOnClickListener(this);
        tv_photo_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog first, so the listener runs after dismissal.
        dismiss();
        if (v.getId() == com.telvotra.app.ui.R.id.tv_take_photos) {
            // When CAMERA is not granted, the permissions are requested and the method returns
            // without calling the listener; the user has to tap take-photo again once granted.
            if (ActivityCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        permissions,
                        REQUEST_PERMISSION);
                return;
            } else {
                if (null != clickListener) {
                    clickListener.onClick(v, CLICK_TYPE_TAKE_PHOTOS);
                }
            }

        } else if (v.getId() == com.telvotra.app.ui.R.id.tv_photo_album) {
            // The album path checks no permission here.
            if (null != clickListener) {
                clickListener.onClick(v, CLICK_TYPE_PHOTO_ALBUM);
            }
        } else if (v.getId() == com.dravivan.print.R.id.tv_cancel) {
            dismiss();
        }

    }

    /**
     * type is one of the two CLICK_TYPE constants; cancel never reaches this callback.
     */
    public interface SelectPictureClickListener {
        void onClick(View v, int type);
    }
}
