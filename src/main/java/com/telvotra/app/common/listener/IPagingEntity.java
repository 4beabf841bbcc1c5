/*
 * Contract for paged list entities: an integer id and a selection flag.
 */
package com.telvotra.app.common.listener;

public interface IPagingEntity {
    //获取实体id
    int getId();
    boolean isSelected();
}
