// Stand-in for the QQ open SDK's QQShare (com.tencent.connect.share), which no registry here
// serves: the keys and values of the share parameters that Tencent.shareToQQ reads.
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
}
