/*
 * Holds a three-level nested response: a status String, a list of districts, and inside each
 * district its own list of sub-districts. The innermost bean adds two fields, select and tag,
 * beside name.
 */
package com.renvoro.health.customer100.ui.home.bean;

import java.util.List;

/**
 * 描述：高德行政区域查询（district）返回bean，status 为 "1" 表示成功
 */
public class GaoDeCityResult {

    /**
     * Test status with "1".equals(getStatus()), which returns false instead of throwing when
     * status was never set.
     */
    private String status;
    /**
     * Reaching a sub-district name takes two list hops, for example
     * getDistricts().get(0).getDistricts().get(0).getName(). Each list may be null or empty, so
     * check every level.
     */
    private List<DistrictsBeanXX> districts;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DistrictsBeanXX> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBeanXX> districts) {
        this.districts = districts;
    }

    /**
     * 查询到的行政区
     */
    public static class DistrictsBeanXX {

        private List<DistrictsBeanX> districts;

        public List<DistrictsBeanX> getDistricts() {
            return districts;
        }

        public void setDistricts(List<DistrictsBeanX> districts) {
            this.districts = districts;
        }

        /**
         * 下级行政区，也用作距离筛选项（tag 为半径公里数）
         */
        public static class DistrictsBeanX {

            private String name;
            /**
             * 界面选中状态，不是接口字段
             */
            private boolean select;
            /**
             * 距离筛选半径（公里），不是接口字段
             */
            private float tag;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * setSelect changes only this entry. It does not clear the flag on sibling entries, so
             * keeping a single selection is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public float getTag() {
                return tag;
            }

            /**
             * tag defaults to 0.0f when never set, which cannot be told apart from an explicit
             * zero.
             */
            public void setTag(float tag) {
                this.tag = tag;
            }
        }
    }
}
