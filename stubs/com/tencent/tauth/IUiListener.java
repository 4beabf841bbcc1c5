// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which no registry here serves:
// how Tencent reports the end of a QQ call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
