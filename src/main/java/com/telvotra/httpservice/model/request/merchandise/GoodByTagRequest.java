/*
 * A plain bean holding belong type, tag id and version strings, with no constructors beyond the
 * default one. Every field starts null until its setter runs.
 */
package com.telvotra.httpservice.model.request.merchandise;

public class GoodByTagRequest {
    private String belongType;
    private String tagId;
    private String version;

    public String getBelongType() {
        return belongType;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
