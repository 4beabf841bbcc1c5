// Stand-in for the Alibaba Cloud push SDK's CPushMessage
// (com.alibaba.sdk.android.push.notification), which no registry here serves: a pass-through
// message as MessageReceiver.onMessage gets it.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String messageId;
    private String title;
    private String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
