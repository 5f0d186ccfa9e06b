/*
 * Holds one payment option for signing a doctor as three Strings: a code, a name and a
 * description. Nothing is parsed or checked.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：签约医生付费项：itemName 为价格，itemDesc 为签约时长说明，itemCode 为签约时长编码
 */
public class SignDoctorPayItem {

    private String itemCode;
    /**
     * itemName is a String even though the class comment calls it a price. Any arithmetic needs
     * parsing first, and nothing here guarantees the text is numeric.
     */
    private String itemName;
    private String itemDesc;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
}
