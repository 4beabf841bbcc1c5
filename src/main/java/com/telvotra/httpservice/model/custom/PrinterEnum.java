/*
 * Groups printer-related enums as nested types of a Serializable holder that declares no fields of
 * its own. They cover connection, removal and default states, printer type, connection type, paper
 * and ticket size, print method, printer kind, brand and platform. Several enums carry a name
 * string equal to the constant's identifier, and others add an int code or a Chinese description.
 * TicketSize and UsedPrinter also provide static lookups from an int back to a constant.
 */
package com.telvotra.httpservice.model.custom;

import java.io.Serializable;

public class PrinterEnum implements Serializable {

    /**
     * 连接状态
     */
    public enum ConnectStatus {
        CONNECTING("CONNECTING"), CONNECTED("CONNECTED"),
        BROKEN("BROKEN"), NONE("NONE");

        /**
         * The name is package-private and not final; getName returns it, so CONNECTED.getName()
         * gives "CONNECTED".
         */
        String name;

        ConnectStatus(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 删除状态
     */
    public enum RemoveStatus {
        UN_REMOVED("UN_REMOVED"), REMOVED("REMOVED");
        String name;

        RemoveStatus(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 类型
     */
    public enum Type {
        /**
         * All three constants start with checked set to false.
         */
        KITCHEN("KITCHEN", "后厨", false), TAG("TAG", "标签", false),
        DISH("DISH", "配菜岗", false);
        String name;
        String nameDesc;
        /**
         * The checked flag is mutable state on a single shared constant, so setChecked(true) on
         * KITCHEN is seen by every reference to KITCHEN in the process.
         */
        boolean checked;

        Type(String name, String nameDesc, boolean checked) {
            this.name = name;
            this.nameDesc = nameDesc;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getNameDesc() {
            return nameDesc;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }


    /**
     * 连接类型
     */
    public enum ConnectType {
        WIFI("WIFI"), BLUETOOTH("BLUETOOTH");

        String name;

        ConnectType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 默认状态
     */
    public enum DefaultStatus {
        DEFAULT("DEFAULT"), UN_DEFAULT("UN_DEFAULT");

        String name;

        DefaultStatus(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * 打印机纸张
     */
    public enum PaperSize {
        /**
         * The code is 1-based and differs from the ordinal; for example, MM_76 has code 2 but
         * ordinal 1.
         */
        MM_58(1, "58mm"), MM_76(2, "76mm"), MM_80(3, "80mm");
        int code;
        String describe;

        PaperSize(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        public int getCode() {
            return code;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * 打印机名称
     */
    public enum Brand {
        /**
         * Brand ids are strings rather than ints and have no reverse lookup here.
         */
        GPrinter("4001", "佳博"), XPrinter("4002", "芯烨"), EPrinter("4003", "爱普森");
        String id;
        String name;

        Brand(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 票据大小
     */
    public enum TicketSize {
        MM_58(58), MM_76(76), MM_80(80);
        private int size;

        TicketSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }

        public static TicketSize getEnum(int value) {
            // Only 58, 76 and 80 map directly; any other width, such as 90 or 0, falls back to
            // MM_58.
            return value == 58 ? MM_58 : value == 76 ? MM_76 : value == 80 ? MM_80 : MM_58;
        }


        public static int getValue(TicketSize value) {
            // Mirrors getEnum: a non-null constant gives the same value as getSize(), and null
            // falls through to 58.
            return MM_58 == value ? 58 : MM_76 == value ? 76 : MM_80 == value ? 80 : 58;
        }
    }

    /**
     * 打印方式
     */
    public enum PrintWay {
        /**
         * The codes start at 1, as in PaperSize.
         */
        THERMAL_PRINT(1, "热敏打印"), STYLUS_PRINT(2, "针式打印");
        int code;
        String describe;

        PrintWay(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        public int getCode() {
            return code;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * 使用的打印机类型
     */
    public enum UsedPrinter {
        /**
         * Codes 0 to 3 happen to match the ordinals.
         */
        InternalPrinter(0, "内置打印机"), USBPrinter(1, "USB打印机"),
        BluetoothPrinter(2, "蓝牙打印机"), InternetPrinter(3, "网络打印机");
        int code;
        String describe;

        UsedPrinter(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        public int getCode() {
            return code;
        }

        public String getDescribe() {
            return describe;
        }

        public static UsedPrinter get(int code) {
            // Does a linear scan over all constants and returns the first with a matching code.
            for (UsedPrinter printer : UsedPrinter.values()) {
                if (printer.getCode() == code)
                    return printer;
            }
            // An unmatched code, such as 4 or -1, yields null, so callers must check for null
            // before using the result.
            return null;
        }
    }

    /**
     * 平台类型
     */
    public enum PlatformType {

        /**
         * The platform values are the strings "0" and "1", not ints, and there is no lookup from a
         * string back to a constant.
         */
        MT("0"), ELE("1");

        private String platformType;

        PlatformType(String type) {
            this.platformType = type;
        }

        public String getPlatformType() {
            return platformType;
        }
    }
}
