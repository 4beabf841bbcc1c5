/*
 * Pairs a name with a description in public mutable fields set by the constructor.
 */
package com.telvotra.httpservice.model.custom;

public class ManagerModel {
    public String name;
    public String description;

    public ManagerModel(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
