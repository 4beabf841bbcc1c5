package com.telvotra.app.common.constants;

/**
 * intent 传参常量
 */
public class EnumIntent {

    /**
     * 管理器类型 (传参专用)
     */
    public enum TYPE_MANAGER {
        /**
         * The codes are not contiguous (0, 1, 2, 20, 21, 5), so convert with getType() and not
         * with ordinal().
         */
        UNIT(0),//单位
        TASTE(1),//口味目录
        TAG(2),//标签
        TAG_FOOD(20),//标签
        TAG_MEMBER(21),//标签
        SERVICE(5);//服务项目
        private int type;

        TYPE_MANAGER(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 标签管理器操作类型
     */
    public enum TYPE_MANAGER_OPERATION {
        /**
         * Here the type codes equal the ordinals 0 to 5.
         */
        NEW(0),//新增
        EDIT(1),//编辑
        ENDING(2),//撤销
        RESEND(3),//重新提交审核（编辑）
        CHECK(4),//查看
        DELETE(5);//删除
        private int type;
        TYPE_MANAGER_OPERATION(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
