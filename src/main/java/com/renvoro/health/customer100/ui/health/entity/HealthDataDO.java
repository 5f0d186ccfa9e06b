/*
 * Groups device records under one day string: timeList holds Content entries, each with an id, a
 * creation date as a long, equipment type, user id and the equipment data as a raw string.
 */
package com.renvoro.health.customer100.ui.health.entity;

import java.util.List;

public class HealthDataDO {

    private String day;
    private List<Content> timeList;

    public String getDay() {
        return day;
    }

    /**
     * Returns the list itself, or null if it was never set.
     */
    public List<Content> getTimeList() {
        return timeList;
    }

    public static class Content {

        private int id;
        private long creationDate;
        private String equipmentType;
        private int userId;
        private String equipmentData;

        public int getId() {
            return id;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public int getUserId() {
            return userId;
        }

        public String getEquipmentData() {
            return equipmentData;
        }
    }
}
