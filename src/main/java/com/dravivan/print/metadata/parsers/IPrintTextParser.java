package com.dravivan.print.metadata.parsers;

import com.dravivan.print.metadata.PrintText;

/**
 * A specified parser 用来解析最小单位的构建
 */

public interface IPrintTextParser<T> extends IParser<T, PrintText> {


}
