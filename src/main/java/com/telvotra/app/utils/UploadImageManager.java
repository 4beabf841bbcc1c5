/*
 * Holds one shared Qiniu UploadManager and forwards file uploads to it. getInstance creates the
 * singleton on its first call. The constructor builds the manager once, with fixed timeouts, zone
 * and chunking, plus a key generator for resumable uploads. upLoadFile then calls put with the
 * caller's token, key, handler and options.
 */
package com.telvotra.app.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/**
 * describe：七牛图片上传管理
 */

public class UploadImageManager {

    private static UploadImageManager manager = null;

    private static UploadManager uploadManager = null;

    private UploadImageManager(){
        // Field initializers run before the constructor body, so keyGen is already set when it is
        // passed to recorder. With these sizes, a file larger than 1 MiB goes up in 512 KiB
        // chunks; for example, a 3 MiB file is sent as six chunks.
        if(uploadManager == null){
            //创建上传对象
            Configuration config = new Configuration.Builder()
                    .responseTimeout(60) // 上传数据块超时时间，单位 秒
                    .zone(FixedZone.zone2)
                    .connectTimeout(10) // 链接超时，单位 秒
                    .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                    .recorder(null, keyGen)  // 断点上传实例化的文件记录类
                    .build();
            // uploadManager is static, so every later instance skips this block and reuses the
            // same manager.
            uploadManager = new UploadManager(config);
        }
    }

    /**
     * 可以断点续传的KeyGen
     */
    KeyGenerator keyGen = new KeyGenerator(){
        public String gen(String key, File file){
            // The record key joins the upload key with the reversed absolute path, so the same
            // file under the same key maps to the same record. For example, key a with /s/x.jpg
            // gives a_._gpj.x/s/.
            String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
            return path;
        }
    };

    public static UploadImageManager getInstance(){

        // Creates the instance on the first call and returns that same instance after that.
        if(manager == null){
            manager = new UploadImageManager();
        }
        return manager;
    }

    /**
     *
     * @param realFile  本地上传文件
     * @param upLoadToken 上传token
     * @param saveFileName  上传服务器的文件名(注意不要使用/符号)
     * @param completionHandler  回调
     * @param uploadOptions  回调设置
     */
    public void upLoadFile(File realFile,
                           String upLoadToken,
                           String saveFileName,
                           final UpCompletionHandler completionHandler,
                           UploadOptions uploadOptions){

        /*
         *  key – 上传数据保存的文件名，请务必保证key的全局唯一性
         *  token – 从服务端SDK获取
         *  file – 上传的本地文件
         */
        uploadManager.put(realFile,saveFileName,upLoadToken,completionHandler,uploadOptions);
    }




}
