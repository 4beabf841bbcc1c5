package com.telvotra.httpservice.model.response;

/**
 * 上传文件(七牛)返回的结果
 */
public class UploadFileResponse {
}
