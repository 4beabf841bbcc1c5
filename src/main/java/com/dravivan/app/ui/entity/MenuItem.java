/*
 * Plain holder for a menu entry's type code, description text and resource ID, set once by the
 * constructor.
 */
package com.dravivan.app.ui.entity;

public class MenuItem {
    public int type;
    public String desc;
    public int resId;

    public MenuItem(int type, String desc, int resId) {
        this.type = type;
        this.desc = desc;
        this.resId = resId;
    }
}
