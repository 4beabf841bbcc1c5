/*
 * Shows a full-screen splash image cropped to the screen's aspect ratio, requests phone-state and
 * storage permissions, and then picks the next screen. Once the permissions are held,
 * delayLoadData checks the saved token. An empty token goes straight to login; otherwise the
 * presenter refreshes the token and calls back one of the three refreshToken methods. Each outcome
 * waits SPLASH_DISPLAY_SPECIAL milliseconds before starting the next activity. canRunNext holds
 * back the token check until permissions are granted.
 */
package com.dravivan.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.framework.common.utils.AppManager;
import com.framework.common.utils.SharedPreUtil;
import com.dravivan.app.ui.activity.storemanagement.MainStoreOverviewActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.common.impl.SplashPresenter;
import com.telvotra.app.presenter.common.listener.ISplashContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.BitmapUtils;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.app.utils.ScreenUtil;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.io.File;

/**
 * Splash 页面
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class SplashActivity extends BaseActivity<ISplashContract.Presenter, ISplashContract.View>
    implements SwipeRefreshLayout.OnRefreshListener, ISplashContract.View{
    /**
     * Shared by the success route and the login route.
     */
    private static final int SPLASH_DISPLAY_SPECIAL = 2000; // 闪现时间 毫秒
    private static final int REQUEST_PERMISSION = 0x1000;
    /**
     * Requested as one batch. If any single permission is missing, the whole array is requested
     * again.
     */
    private final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Starts true. initView clears it when a permission is missing, and onRequestPermissionsResult
     * sets it back once all are granted.
     */
    private boolean canRunNext = true;
    /**
     * bt is the decoded splash image and resultBt is its cropped copy. Both are recycled in
     * onDestroy.
     */
    private Bitmap bt=null;
    private Bitmap resultBt=null;

    @NonNull
    @Override
    protected ISplashContract.Presenter setPresent() {
        return new SplashPresenter(this);
    }

    @Override
    @NonNull
    protected ISplashContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Stops at the first missing permission, so requestPermissions is called at most once per
        // initView.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                canRunNext = false;
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                break;
            }
        }
        mSwipeLayout.setOnRefreshListener(this);
        // Posted, so this runs after initView returns. It deletes the apk folder under the
        // download path and shows the refresh spinner.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteDirectory(FileUtils.get().getDownloadPath()+ File.separator+"apk/");
                mSwipeLayout.setRefreshing(true);
            }
        });
        setBg();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Skipped while permissions are pending. onRequestPermissionsResult calls this again after
        // they are all granted.
        if ( canRunNext ) {
            checkToken();
        }
    }

    private void checkToken(){
        // With no saved token, refreshTokenFail(null) skips the toast and goes to login.
        if(TextUtils.isEmpty(SharedPreUtil.getToken())){
            refreshTokenFail(null);
        }else{
            getPresent().refreshToken();
        }
    }
    private void setBg(){
        // Width over height. For example, a 1080x1920 screen gives 0.5625.
        float screenXY  = (float) ScreenUtil.getScreenWidth(this) / (float) ScreenUtil
            .getScreenHeight(this);
        bt = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.splash_screen));
        float btXY = (float) bt.getWidth() / (float) bt.getHeight();
        if(screenXY > btXY){
            // 屏幕的广高比较大，需要按照广裁切
            float btResultHeight = bt.getWidth() / screenXY;
            // A null matrix with no filtering copies a centred sub-rectangle without scaling.
            resultBt = Bitmap.createBitmap(bt,0,(int)((bt.getHeight()-btResultHeight)/2),bt.getWidth(),(int)btResultHeight,null,false);
            rl.setBackground(BitmapUtils.bitmap2Drawable(resultBt,this));
        }else if(screenXY < btXY){
            // 屏幕的高广比较大，需要按照高裁切
            float btResultWidth = bt.getHeight() * screenXY;
            resultBt = Bitmap.createBitmap(bt,(int)((bt.getWidth()-btResultWidth)/2),0,(int)btResultWidth,bt.getHeight(),null,false);
            rl.setBackground(BitmapUtils.bitmap2Drawable(resultBt,this));
        }else{
            // 直接设置
            rl.setBackgroundResource(R.mipmap.splash_screen);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resultBt is set only when setBg had to crop.
        if(resultBt!=null) {
            resultBt.recycle();
        }
        if(bt!=null){
            bt.recycle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean showPermissionDialog = false;
        // One denial is enough to show the dialog. If the result arrays are empty, no denial is
        // found and the token check goes ahead.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog = true;
                break;
            }
        }

        if (showPermissionDialog) {
            PromptDialogManager.show(this, R.string.permission_denied_title, R.string
                    .permission_denied_content,
                new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        // After a denial, canRunNext stays false, so neither this dialog nor a
                        // pull to refresh starts the token check. The right button only calls
                        // finishAll.
                        AppManager.getInstance().finishAll();
                    }
                });
        } else {
            canRunNext = true;
            // Runs super.delayLoadData again as well as the token check.
            delayLoadData();
        }
    }

    @Override
    public void refreshTokenSuccess() {
        // Posted through the swipe layout so the splash stays visible for the full delay.
        mSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Chain-store bosses go to the store overview; all others go through MainActivity2.
                if(LoginResponse.isChainToCache() && LoginResponse.isBossToCache()){
                    Intent intent = new Intent(SplashActivity.this,MainStoreOverviewActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    // Unlike the store-overview branch, this one does not call finish here.
                    MainActivity2.startMainActivity(SplashActivity.this,null,true);
                }
            }
        }, SPLASH_DISPLAY_SPECIAL);
    }

    @Override
    public void refreshTokenFail(Response data) {
        // data is null when checkToken found no saved token. The toast appears only when there is
        // a response to show.
        if(data != null) {
            Toast.makeText(this, data.getMsg(), Toast.LENGTH_LONG).show();
        }
        startLoginPage();
    }

    @Override
    public void refreshTokenError(CustomThrowable throwable) {
        // Shows the error's message, then takes the same delayed route to login as a failed
        // refresh.
        Toast.makeText(this, throwable.getErrorMessage(), Toast.LENGTH_LONG).show();
        startLoginPage();
    }

    private void startLoginPage(){
        mSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this,UserLoginActivity.class);
                startActivity(intent);
                // Finishing here removes the splash from the back stack, so Back from login does
                // not return to it.
                finish();
            }
        }, SPLASH_DISPLAY_SPECIAL);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh retries the same path, still held back by canRunNext.
        delayLoadData();
    }

}
