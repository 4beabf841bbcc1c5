/*
 * Positions that ClickableDrawablesTextView reports; TEXT means no icon region was hit.
 */
package com.framework.view.widget;

/**
 * ClickableDrawablesTextView 被点中的位置：四周的图标或文字本身
 */
public enum DrawablePosition {
    TOP, BOTTOM, LEFT, RIGHT, TEXT
}
