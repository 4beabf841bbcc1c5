package com.telvotra.app.common.listener;

public interface OnTypeClickListener {
    /**
     * @param position item位置
     * @param data     item对应的实体对象
     */
    boolean onClick(int position, Object data);

}
