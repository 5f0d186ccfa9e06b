/*
 * Nested Gson model of the province, city and district tree read from the bundled file. The
 * one-letter field names must match the JSON keys, because Gson binds by field name; renaming a
 * field without an annotation leaves it null.
 */
package com.renvoro.health.customer100.bean;

import java.util.List;

/**
 * 描述：省市区三级数据（assets/city.json，Gson解析）
 * 格式：{"citylist":[{"p":"省","c":[{"n":"市","a":[{"s":"区"}]}]}]}
 */
public class City {

    /**
     * Null when the JSON has no citylist key; otherwise provinces keep the file's order.
     */
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * 省：p 省名，c 下属的市
     */
    public static class CitylistBean {
        private String p;
        /**
         * Null when a province entry has no c key, so callers walking the tree must allow for it.
         */
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public List<CBean> getC() {
            return c;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }

        /**
         * 市：n 市名，a 下属的区县
         */
        public static class CBean {
            private String n;
            /**
             * Null when a city entry has no a key; district order follows the file.
             */
            private List<ABean> a;

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public List<ABean> getA() {
                return a;
            }

            public void setA(List<ABean> a) {
                this.a = a;
            }

            /**
             * 区县：s 名称
             */
            public static class ABean {
                private String s;

                public String getS() {
                    return s;
                }

                public void setS(String s) {
                    this.s = s;
                }
            }
        }
    }
}
