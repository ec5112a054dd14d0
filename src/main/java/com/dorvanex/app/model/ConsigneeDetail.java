/*
 * Wrapper holding a single Consignee, with plain getter and setter.
 */
package com.dorvanex.app.model;

public class ConsigneeDetail {

    private Consignee consignee;

    public Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

}
