/*
 * Request body for uploading one exercise record: the account's mobile and token beside a data
 * object. Gson serializes it with these field names as the JSON keys, so renaming a field changes
 * what the server receives.
 */
package com.renvoro.health.customer100.bean;

/**
 * 描述：上传健康数据（workType 7，运动：步数、里程）发送bean
 */
public class SendHealthDataSeventh {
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
     * 上传的运动数据
     */
    public static class DataBean {
        /**
         * Every value in this object is a string, so distances, counts and the time are formatted
         * by the caller before they are set.
         */
        private String mileage;
        private String stepNumber;
        /**
         * walk, ascend and running sit beside the step count and mileage in the same object; each
         * unset one is null and Gson leaves it out by default.
         */
        private String walk;
        private String ascend;
        private String running;
        private String recordType;
        /**
         * workType and recordType are also sent as strings, beside the other readings.
         */
        private String workType;
        /**
         * Time is held as text, so its format is whatever the caller writes here.
         */
        private String time;

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getStepNumber() {
            return stepNumber;
        }

        public void setStepNumber(String stepNumber) {
            this.stepNumber = stepNumber;
        }

        public String getWalk() {
            return walk;
        }

        public void setWalk(String walk) {
            this.walk = walk;
        }

        public String getAscend() {
            return ascend;
        }

        public void setAscend(String ascend) {
            this.ascend = ascend;
        }

        public String getRunning() {
            return running;
        }

        public void setRunning(String running) {
            this.running = running;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
