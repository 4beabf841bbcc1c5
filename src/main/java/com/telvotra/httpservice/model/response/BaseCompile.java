/*
 * Abstract base that gives subclasses a selection flag, which starts false, and requires each
 * subclass to provide an identifier string through getUDID.
 */
package com.telvotra.httpservice.model.response;

public abstract class BaseCompile {

    protected boolean isSelected = false;

    @Override
    public String toString() {
        return "BaseCompile{" +
                "isSelected=" + isSelected +
                '}';
    }

    public abstract String getUDID();

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
