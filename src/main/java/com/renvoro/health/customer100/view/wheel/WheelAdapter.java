package com.renvoro.health.customer100.view.wheel;

/**
 * 维护一个数据集合和View类在互相转换变化中的桥梁.
 */
public interface WheelAdapter {
    /** Items count */
    public int getItemsCount();

    /** Returns item by index */
    public String getItem(int index);
    
    /**
     * Returns maximum item length.
     * 
     * @return the maximum item length
     */
    public int getMaximumLength();
}
