/*
 * Request body for uploading one blood pressure record: the account's mobile and token beside a
 * data object. Gson serializes it with these field names as the JSON keys, so renaming a field
 * changes what the server receives.
 */
package com.renvoro.health.customer100.bean;

/**
 * 描述：上传健康数据（workType 1，血压：高压、低压）发送bean
 */
public class SendHealthDataOne {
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
     * 上传的血压数据
     */
    public static class DataBean {
        /**
         * Both pressures are strings, so the caller formats the numbers before setting them.
         */
        private String highPressure;
        private String lowPressure;
        /**
         * recordType and workType are also strings; a field left unset is null and Gson omits it
         * by default.
         */
        private String recordType;
        private String workType;

        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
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
