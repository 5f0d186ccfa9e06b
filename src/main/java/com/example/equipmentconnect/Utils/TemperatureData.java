/*
 * Holds one temperature as a String, null until set, through the public field or its accessors.
 */
package com.example.equipmentconnect.Utils;

public class TemperatureData {
    //temperature
    public String temperature;
    public String getTemperature() {
        return temperature;
    }
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

}
