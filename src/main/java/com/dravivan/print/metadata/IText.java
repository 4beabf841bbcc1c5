package com.dravivan.print.metadata;

/**
 * 后缀为Text的类 应该都是继承该接口 用于获取其内容
 */

public interface IText {

    /**
     * Implementations hold plain text that parsers read when building printer output.
     */
    void setText(String text);


    String getText();

}
