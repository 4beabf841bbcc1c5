/*
 * Base for factories that pick a parser for one print-object type from the printer configuration.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.metadata.IPrintObject;

public abstract class AbstractParserFactory<T, D extends IPrintObject> {
    /**
     * 根据不同的打印风格 创建不同的Parser
     */
    public abstract IParser<T, D> create(IPrinterConfig cfg);
}
