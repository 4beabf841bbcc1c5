/*
 * Groups text, bitmap and line-feed objects into one printable unit, with block-level settings:
 * default line spacing, feed before printing and whether cutting is allowed. Blocks are assembled
 * through the nested builder. It collects objects in order and, in build, copies its settings and
 * list onto a new block. It then pushes its config down to every collected object, so each child
 * can later be matched to a parser for the same printer.
 */
package com.dravivan.print.metadata;

import com.dravivan.print.configs.IPrinterConfig;

import java.util.ArrayList;

/**
 * 构件块
 *      其内可以包含文本信息
 *      可以包含bitmap图片
 *      可以与其他block 进行上下叠加
 * 无论是block text bitmap 都将提供其私有的成员属性,可以让中间件进行相应的位置控制
 * 如:最小行距 ，前向进纸 是否可切纸
 */

public class PrintBlock extends BasePrintData {


    /**
     * Defaults to TRUE, so a block uses the printer's default line spacing unless told otherwise.
     */
    private Boolean useDefaultLineSpacing = Boolean.TRUE;
    /**
     * 当前Block打印前，前向进纸
     */
    private int feedForward;
    //是否可以切纸 默认不能切纸
    private Boolean cutAble = Boolean.FALSE;

    /**
     * Starts empty rather than null, so callers can iterate a fresh block without a null check.
     */
    private ArrayList<IPrintObject> printObjectList = new ArrayList<>();

    public Boolean getUseDefaultLineSpacing() {
        return useDefaultLineSpacing;
    }

    public void setUseDefaultLineSpacing(Boolean useDefaultLineSpacing) {
        this.useDefaultLineSpacing = useDefaultLineSpacing;
    }

    public int getFeedForward() {
        return feedForward;
    }

    public void setFeedForward(int feedForward) {
        this.feedForward = feedForward;
    }

    public Boolean getCutAble() {
        return cutAble;
    }

    public void setCutAble(Boolean cutAble) {
        this.cutAble = cutAble;
    }

    public ArrayList<IPrintObject> getPrintObjectList() {
        return printObjectList;
    }

    public void setPrintObjectList(ArrayList<IPrintObject> printObjectList) {
        this.printObjectList = printObjectList;
    }

    /**
     * Holds the same defaults as the block: default spacing on, no feed, no cut and an empty
     * object list.
     */
    public static class PrintBlockBuilder {

        private IPrinterConfig config;

        private Boolean useDefaultLineSpacing = Boolean.TRUE;
        /**
         * 当前Block打印前，前向进纸
         */
        private int feedForward = 0;
        //是否可以切纸 默认不能切纸
        private Boolean cutAble = Boolean.FALSE;

        private ArrayList<IPrintObject> printObjectList = new ArrayList<>();



        public PrintBlockBuilder useDefaultLineSpacing(Boolean flag) {
            useDefaultLineSpacing = flag;
            return this;
        }


        public PrintBlockBuilder cutAble(Boolean flag) {
            this.cutAble = flag;
            return this;
        }

        public PrintBlockBuilder withFeedForward(int forward) {
            this.feedForward = forward;
            return this;
        }


        /**
         * 添加一个IprintObject
         *
         * @param content
         * @return
         */
        public PrintBlockBuilder append(IPrintObject content) {

            // Nothing is checked here, so null and repeated entries go into the list as given and
            // keep insertion order.
            printObjectList.add(content);

            return this;
        }

        /**
         * 添加一条空白行
         *
         * @return
         */
        public PrintBlockBuilder appendLine() {
            // Adds a new FeedLine each time, so two calls give two separate line-break entries.
            return append(new FeedLine());
        }

        /**
         * 创建新的一行
         *
         * @param content
         * @return
         */
        public PrintBlockBuilder appendLine(IPrintObject content) {
            // appendLine() returns this same builder, so the FeedLine and then the content are
            // added to one list. For example, appendLine(text) on an empty builder leaves the list
            // as [FeedLine, text].
            PrintBlockBuilder builder = appendLine();
            builder.printObjectList.add(content);
            return this;
        }


        public PrintBlockBuilder withConfig(IPrinterConfig config) {
            this.config = config;
            return this;
        }

        /**
         * Returns a builder with the field defaults; no settings are required before build.
         */
        public static PrintBlockBuilder create() {
            PrintBlockBuilder builder = new PrintBlockBuilder();


            return builder;
        }

        /**
         * 创建PrintBlock 并将config 设置给其内所有的printObject
         *
         * @return
         */
        public PrintBlock build() {
            // The block receives the builder's own list instance, not a copy, so appending to the
            // builder after build also changes that block.
            PrintBlock block = new PrintBlock();
            block.setCutAble(cutAble);
            block.setFeedForward(feedForward);
            block.setUseDefaultLineSpacing(useDefaultLineSpacing);
            block.setConfig(config);
            block.setPrintObjectList(printObjectList);

//           对于已经生成了printObject的类应该将  设置过该config
            if (config != null && printObjectList != null && printObjectList.size() > 0) {
                int size = printObjectList.size();
                for (int i = 0; i < size; i++) {
                    IPrintObject item = printObjectList.get(i);
                    item.setConfig(config);
                }
            }


            return block;
        }
    }


}
