/*
 * Receives the parsed upload response on success, or a bare failure signal.
 */
package com.telvotra.httpservice;

import com.telvotra.httpservice.model.response.UploadFileResponse;

public interface UploadFileCallBack {

    void handlerSuccess(UploadFileResponse response);

    void fail();
}
