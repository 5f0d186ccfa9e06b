/*
 * Holds one first-level clinic category with its code, its name and its second-level items. It
 * also carries UI selection flags that the screen keeps on these same objects. The inner items
 * double as sort options, which are built in code with the two- or three-argument constructors
 * rather than read from a response.
 */
package com.renvoro.health.customer100.ui.home.bean;

import java.util.List;

/**
 * 描述：返回诊所分类列表bean（一级分类及其二级分类项）
 */
public class ClassifyListResult {

    private String itemCode;
    private String itemName;
    private List<ClassifyItemBean> classifyItem;
    /**
     * 界面状态，不是接口字段：true 为白色未选中，false 为选中
     */
    private boolean backgroundColor = true;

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

    public List<ClassifyItemBean> getClassifyItem() {
        return classifyItem;
    }

    public void setClassifyItem(List<ClassifyItemBean> classifyItem) {
        this.classifyItem = classifyItem;
    }

    /**
     * Starts true, so a newly created category shows as unselected until setBackgroundColor(false)
     * marks it.
     */
    public boolean isBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(boolean backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 二级分类项，也用作排序方式选项（classifyCode 为排序编码）
     */
    public static class ClassifyItemBean {

        private String classifyCode;
        private String itemCode;
        private String itemName;
        /**
         * 界面选中状态，不是接口字段
         */
        private boolean select;

        /**
         * 供 Gson 反序列化使用
         */
        public ClassifyItemBean() {
        }

        /**
         * Builds a sort option in code; itemCode stays null and select stays false.
         */
        public ClassifyItemBean(String classifyCode, String itemName) {
            this.classifyCode = classifyCode;
            this.itemName = itemName;
        }

        /**
         * Same as the two-argument form, except that passing true makes the option start out
         * selected.
         */
        public ClassifyItemBean(String classifyCode, String itemName, boolean select) {
            this.classifyCode = classifyCode;
            this.itemName = itemName;
            this.select = select;
        }

        /**
         * For a sort option, this is the sort code given to the constructor.
         */
        public String getClassifyCode() {
            return classifyCode;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
