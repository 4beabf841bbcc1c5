package com.dravivan.print.metadata.parsers;

import com.dravivan.print.metadata.PrintBlock;

/**
 *  负责解析 构件
 *
 */

public interface IPrintBlockParser<T> extends IParser<T, PrintBlock> {


}
