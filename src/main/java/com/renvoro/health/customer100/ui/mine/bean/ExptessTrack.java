/*
 * Parsed tracking history of a shipment: a state code, the tracking number, and a list of stops,
 * each holding a station text and a time. Both this class and TracesBean are Serializable, so the
 * whole object, list included, can go into a Bundle. That only works if the List implementation
 * set here is serializable as well.
 */
package com.renvoro.health.customer100.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：物流轨迹bean（类名按调用方拼写；通过Bundle传递）
 */
public class ExptessTrack implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * "0" 无轨迹，"2" 在途，"3" 签收，"4" 问题件
     */
    private String state;
    private String logisticCode;
    /**
     * Nothing here initialises the list, so handle null or empty before indexing into it.
     */
    private List<TracesBean> traces;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * 物流轨迹节点
     */
    public static class TracesBean implements Serializable {

        /**
         * Each serializable class is versioned on its own, so the nested type needs its own id.
         */
        private static final long serialVersionUID = 1L;

        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
