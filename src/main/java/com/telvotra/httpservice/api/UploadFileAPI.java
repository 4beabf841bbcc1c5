/*
 * Uploads multipart form parts to a caller-given URL.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.UploadFileResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadFileAPI {

    /**
     * Each map key names one part; the result skips the Response wrapper.
     */
    @Multipart
    @POST
    Flowable<UploadFileResponse> uploadImage(@Url String url, @PartMap Map<String, RequestBody> body);
}
