/*
 * Wraps the list of goods read from a detail field, with plain getter and setter.
 */
package com.dorvanex.app.model;

import java.util.List;

public class CategoryDetail {


    private List<Good> detail;

    public List<Good> getDetail() {
        return detail;
    }

    public void setDetail(List<Good> detail) {
        this.detail = detail;
    }
}
