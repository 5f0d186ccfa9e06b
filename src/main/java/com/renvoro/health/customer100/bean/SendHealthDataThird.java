/*
 * Holds the request sent to upload one weight reading. The top level carries the account's mobile
 * and token, and the nested DataBean carries the reading itself. Every value is kept as a String,
 * including the weight and both type codes. Nothing is checked or defaulted, so a field left unset
 * stays null for whoever reads or serializes the bean.
 */
package com.renvoro.health.customer100.bean;

/**
 * 描述：上传健康数据（workType 3，体重）发送bean
 */
public class SendHealthDataThird {
    private String mobile;
    private String token;
    private DataBean data;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 上传的读数数据
     */
    public static class DataBean {
        private String weight;
        private String recordType;
        private String workType;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
