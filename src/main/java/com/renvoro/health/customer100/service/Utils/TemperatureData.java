/*
 * Holds one temperature reading as text, null until set; the public field bypasses the accessors.
 */
package com.renvoro.health.customer100.service.Utils;

public class TemperatureData {

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String temperature;
}
