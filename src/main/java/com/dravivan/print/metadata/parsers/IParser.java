package com.dravivan.print.metadata.parsers;

import com.dravivan.print.metadata.IPrintObject;

/**
 *  解析器 负责转换器
 *   将业务层传递过来的用户 实现接口类
 *  转换成 打印机解析读可以识别的数据
 *
 *
 *   按照构件的组合 可分为 块的解析 行解析 text解析
 *
 */
public interface IParser<T, D extends IPrintObject> {
    /**
     * T is the printer-side result and D the print object being converted.
     */
    T parse(D data);
}
