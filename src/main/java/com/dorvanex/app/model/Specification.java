/*
 * Describes one product specification group as parsed by Gson: an id and type from attr_id and
 * attr_type, a display name, and its SpecificationItem choices from the values key.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 规格信息
 */
public class Specification {
    @SerializedName("attr_id")
    private String attrId;
    @SerializedName("attr_type")
    private String attrType;
    private String name;
    /**
     * Filled by Gson from the JSON array under values; it stays null if the key is absent.
     */
    private List<SpecificationItem> values;

    public String getAttrId() {
        return attrId;
    }

    public String getAttrType() {
        return attrType;
    }

    public String getName() {
        return name;
    }

    public List<SpecificationItem> getValues() {
        return values;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(List<SpecificationItem> values) {
        this.values = values;
    }
}
