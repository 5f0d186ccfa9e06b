/*
 * Outcome of one exchange with the scale, and the declared return type of the native
 * PICOOCBT.dataInteraction. It holds whether measuring has finished, whether bytes must be sent
 * back to the hardware, those bytes, and the body index read so far or at the end. Each field is
 * set on its own; nothing here ties the flag to the array being non-null.
 */
package com.elneria.jni.PICOOCBT;

import java.io.Serializable;
import java.util.Arrays;

public class DataInteractionResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean isMeasureComplete; // 是否测量完成
    private boolean isNeedToReturnToHardware; // 是否需要给latin返回数据
    private byte[] dataReturnToHardware; // 给latin返回的数据
    private BodyIndexEntity bodyIndex; // 测量的最终结果(可能是测量中, 也可能是最终结果)
    
    public BodyIndexEntity getBodyIndex() {
        return bodyIndex;
    }
    public void setBodyIndex(BodyIndexEntity bodyIndex) {
        this.bodyIndex = bodyIndex;
    }
    public boolean isMeasureComplete() {
        return isMeasureComplete;
    }
    public void setMeasureComplete(boolean isMeasureComplete) {
        this.isMeasureComplete = isMeasureComplete;
    }
    public boolean isNeedToReturnToHardware() {
        return isNeedToReturnToHardware;
    }
    public void setNeedToReturnToHardware(boolean isNeedToReturnToHardware) {
        this.isNeedToReturnToHardware = isNeedToReturnToHardware;
    }
    public byte[] getDataReturnToHardware() {
        // Returns the stored array itself, so a caller's changes to it show in this object.
        return dataReturnToHardware;
    }
    public void setDataReturnToHardware(byte[] dataReturnToHardware) {
        this.dataReturnToHardware = dataReturnToHardware;
    }
    @Override
    public String toString() {
        // Arrays.toString prints null when no bytes were set.
        return "DataInteractionResult [是否测量完成=" + isMeasureComplete
                + "\n是否需要给latin返回数据=" + isNeedToReturnToHardware
                + "\n给latin返回的数据=" + Arrays.toString(dataReturnToHardware)
                + "\n测量的最终结果=" + bodyIndex + "]";
    }
}
