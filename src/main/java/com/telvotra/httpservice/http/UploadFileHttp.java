/*
 * Uploads one file as a multipart request made of the file body, a token part and a key part. The
 * request goes to a domain name constant from APIConstant and is subscribed through BaseHttp's
 * uploadFileSubscribe, which reports to an UploadFileCallBack.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.APIConstant;
import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.UploadFileCallBack;
import com.telvotra.httpservice.api.UploadFileAPI;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadFileHttp extends BaseHttp {
    public static UploadFileAPI getUploadImageAPI() {
        return RetrofitManager.getInstance().create(UploadFileAPI.class);
    }

    public static Disposable uploadFile(File pointFile, String token, String mediaKey, UploadFileCallBack callBack) {
        RequestBody pointBody = RequestBody.create(MediaType.parse("multipart/form-data"), pointFile);
        Map<String, RequestBody> bodyMap = new HashMap<>();

        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody mediaKeyBody = RequestBody.create(MediaType.parse("multipart/form-data"), mediaKey);
        // The map key carries the part name plus a quoted filename, so the part's name header can
        // include the file's name. For a file named a.jpg the key becomes file"; filename="a.jpg.
        bodyMap.put(String.format("file\"; filename=\"%s", pointFile.getName()),pointBody);
        bodyMap.put("token",tokenBody);
        bodyMap.put("key",mediaKeyBody);

        return uploadFileSubscribe(getUploadImageAPI().uploadImage(APIConstant.QINIU_DOMAIN_NAME, bodyMap),callBack);
    }


}
