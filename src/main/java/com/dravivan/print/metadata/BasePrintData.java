/*
 * Holds the payload and printer configuration shared by all print objects; subclasses either use
 * the stored content or, like the line-feed type, override the getter to return fixed bytes.
 */
package com.dravivan.print.metadata;

import com.dravivan.print.configs.IPrinterConfig;

public class BasePrintData<D> implements IPrintObject<D> {

    protected D content;

    protected IPrinterConfig config;

    public BasePrintData() {

    }

    @Override
    public D getPrintContent() {
        return content;
    }

    @Override
    public IPrinterConfig getConfig() {
        return config;
    }

    @Override
    public void setPrintContent(Object content) {
        // The cast is unchecked, so any object is stored as given.
        this.content= (D) content;
    }

    @Override
    public void setConfig(IPrinterConfig config) {
        this.config=config;
    }
}
