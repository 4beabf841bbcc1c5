/*
 * Prompts for an app update described by a parcelable passed in the launching intent, downloads
 * the package into the external cache, and installs it only when its signature matches the running
 * app. onCreate reads the extra and binds views. It then either finishes on missing data, or fills
 * the text, sets up the downloader and clears the cache directory. Tapping update disables the
 * buttons and shows progress. The listener re-enables them on completion, pause, error or warning.
 * Back and home key events and touches are consumed, and onDestroy pauses a started download
 * before unbinding.
 */
package com.dravivan.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.framework.R;
import com.framework.common.utils.StringFormat;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.telvotra.app.BaseApp;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;

import java.io.File;
import java.util.Arrays;

import timber.log.Timber;

/**
 * app更新activity
 */
public class AppUpdateActivity extends Activity {

    @BindView(com.telvotra.app.ui.R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.progress)
    NumberProgressBar progress;
    @BindView(com.dravivan.print.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.telvotra.app.ui.R.id.tv_update)
    TextView tvUpdate;
    /**
     * Filled from the intent extra keyed by the class's simple name. When it is null, onCreate
     * shows a toast and finishes.
     */
    private PushAppUpdateContext updateInfo;
    private Unbinder unbinder;
    /**
     * Cache dir plus version plus ".apk". For example, version "2.1.0" gives <cache>/2.1.0.apk.
     * The same path serves as the download target, the signature check input and the install
     * source.
     */
    private String apkPath;
    /**
     * Keeps the formatted message so progress callbacks can restore it after a pause or error text
     * replaced it.
     */
    private String content;
    /**
     * Id returned by start(). It stays 0 until a download begins, and onDestroy uses 0 to mean
     * there is nothing to pause.
     */
    private int downloadId;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvotra.app.ui.R.layout.activity_app_update);
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
        // Binding happens before the null check, so unbinder is set even when the activity
        // finishes at once and onDestroy still unbinds.
        unbinder = ButterKnife.bind(this);
        if (updateInfo == null) {
            BaseApp.getInstance().showToast("版本数据有误");
            finish();
        } else {
            initView();
            FileDownloader.setup(this);
            apkPath = getExternalCacheDir() + File.separator + updateInfo.getVersion() + ".apk";
            Timber.d("下载路径 %s", apkPath);
            // Empties the cache directory before any download, removing packages left from earlier
            // attempts.
            FileUtils.deleteFilesInDir(getExternalCacheDir());
        }
    }

    protected void handleIntent(Intent intent) {
        updateInfo = intent.getParcelableExtra(PushAppUpdateContext.class.getSimpleName());
    }

    protected void initView() {
        content = StringFormat.formatForRes(com.telvotra.app.ui.R.string.sys_app_update_content, updateInfo.getVersion(), updateInfo.getRemark());
        tvContent.setText(content);
        // Type "0" hides cancel, leaving update as the only button. Any other type, including
        // null, shows it.
        if (TextUtils.equals("0", updateInfo.getType())) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        enableClick(true);
    }


    /**
     * One flag drives both buttons' enabled state and alpha. The progress bar is visible exactly
     * while the buttons are disabled.
     */
    private void enableClick(boolean show) {
        tvUpdate.setAlpha(show ? 1.0F : 0.5F);
        tvCancel.setAlpha(show ? 1.0F : 0.5F);
        tvUpdate.setEnabled(show);
        tvCancel.setEnabled(show);
        progress.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * tv_content is bound here but falls to the default branch and does nothing.
     */
    @OnClick({com.dravivan.print.R.id.tv_cancel, com.telvotra.app.ui.R.id.tv_update, com.telvotra.app.ui.R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dravivan.print.R.id.tv_cancel:
                finish();
                break;
            case com.telvotra.app.ui.R.id.tv_update:
                // Disabling first stops repeated taps from starting a second task.
                enableClick(false);
                download();
                break;

            default:
                break;
        }
    }

    /**
     * 执行下载
     */
    private void download() {
        downloadId = FileDownloader.getImpl().create(updateInfo.getVersionPath()).setPath(apkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Timber.d("下载挂起 : 已下载 %1$s, 总进度 %2$s", soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Timber.d("下载进度 : 已下载 %1$s, 总进度 %2$s", soFarBytes, totalBytes);
                        // ButterKnife's unbind nulls the bound fields. Callbacks that arrive after
                        // onDestroy therefore return early without touching views.
                        if (tvContent == null) {
                            return;
                        }
                        // Truncates to a whole percent. For example, 1023 of 2048 bytes gives
                        // 49.95, which is shown as 49.
                        int sp = (int) (soFarBytes * 1.0F / totalBytes * 100);
                        progress.setProgress(sp);
                        // Restores the update message if a pause or error text is still showing.
                        if (!TextUtils.equals(content, tvContent.getText().toString())) {
                            tvContent.setText(content);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Timber.d("下载完成");
                        if (tvContent == null) {
                            return;
                        }
                        enableClick(true);
                        // The package is verified only after the download completes. On a
                        // mismatch, the file is deleted and a retry message is shown instead of
                        // installing.
                        if (isSignedLikeThisApp(apkPath)) {
                            tvContent.setText(com.telvotra.app.ui.R.string.sys_app_update_finish);
                            installApkAndOpen();
                        } else {
                            Timber.e("安装包签名不一致");
                            FileUtils.deleteFilesInDir(getExternalCacheDir());
                            tvContent.setText("下载异常，请重试");
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Timber.d("下载暂停 : 已下载 %1$s, 总进度 %2$s", soFarBytes, totalBytes);
                        if (tvContent == null) {
                            return;
                        }
                        enableClick(true);
                        tvContent.setText("下载暂停.");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Timber.e("下载异常 : %s ", e);
                        // Deletion happens before the null check, so a partial file is removed
                        // even after the activity is gone.
                        FileUtils.deleteFilesInDir(getExternalCacheDir());
                        if (tvContent == null) {
                            return;
                        }
                        enableClick(true);
                        tvContent.setText("下载异常，请重试");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Timber.e("下载警告 : %s ", task.toString());
                        if (tvContent == null) {
                            return;
                        }
                        // Only re-enables the buttons; the text is left as it was.
                        enableClick(true);
                    }
                }).start();
    }

    private void installApkAndOpen() {
        // Builds a content URI with the authority "<package>.fileprovider", which must match a
        // FileProvider declared for this app.
        AppUtils.installApp(FileProvider.getUriForFile(this, getPackageName().concat(".fileprovider"), new File(apkPath)));
    }

    /**
     * Returns false when the archive cannot be parsed, carries no signatures, or declares another
     * package name. Otherwise it compares the archive's signatures with those of the installed
     * app.
     */
    private boolean isSignedLikeThisApp(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count of signatures, each equal in the same order.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back and home key events reported here are consumed instead of being passed to the
            // default handling.
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Both branches return true, so every touch, including one outside the window, is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            return true;
        }
        return true;
    }

    /**
     * Left empty, so a back press does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 0 means no download was started, so there is nothing to pause.
        if (downloadId != 0) {
            FileDownloader.getImpl().pause(downloadId);
        }
        unbinder.unbind();
    }
}
