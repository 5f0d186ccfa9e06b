/*
 * Java entry point to the native PICOOCBT library, which is loaded when the class initialises.
 * Callers pass user age, sex, height and the raw bytes.
 */
package com.elneria.jni.PICOOCBT;

public class PICOOCBT {

    // 数据交互
    private static native DataInteractionResult dataInteraction(int userAge,
            int userSex, int userHeight, int[] dataInteraction);

	public static DataInteractionResult dataInteraction(int userAge,
            int userSex, int userHeight, byte[] dataInteraction) {
        int[] temp = new int[dataInteraction.length];
        for (int i = 0; i < dataInteraction.length; i++) {
            // Masking turns each signed byte into 0-255, so -44 becomes 212.
            temp[i] = dataInteraction[i] & 0xFF;
        }
        return dataInteraction(userAge, userSex, userHeight, temp);
    }
	// 加载动态链接库, .so文件名动态链接库的入口
    static {
        System.loadLibrary("PICOOCBT");
    }

}
