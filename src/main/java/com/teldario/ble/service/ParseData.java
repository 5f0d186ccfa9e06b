/*
 * Decodes one scale notification given as a lowercase hex string, two characters per byte, and
 * broadcasts text under EXTRA_DATA through the given Service. The first two bytes pick the frame,
 * and the frame must end in aa: 02df is a status reply, 02d8 a weight that is still changing, 02dd
 * a locked result. For a locked result the method writes a fixed reply to
 * SampleGattAttributes.SEND_CHARACT, then derives, rounds and clamps body-composition figures. The
 * static receivedata flag lets only the first locked or failed frame through.
 */
package com.teldario.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.util.Log;

public class ParseData {
	
	/**
	 * 标志一个可以发送给用户的Action
	 */
	public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
	/**
	 * Set to true once a 02dd frame is handled, whether it failed or was measured; later 02dd
	 * frames are then ignored, and this class never sets it back to false.
	 */
	public static boolean receivedata = false;


	/**
	 * 处理体重秤数据
	 * 
	 * @param codeString 十六进制字符串形式的数据
	 * @param gatt
	 * @param context
	 */
	public static void parseData(String codeString, BluetoothGatt gatt,
			Service context) {
		// 0x02 df 00 00 00 00 00 00 00 00 aa
		// 数据第一个字节和最后一个字节表示的ASCLL的值分别是02,aa

		// 最后一个字节为aa表示是接受到的反馈,第三第4字节是00表示接收起始测量参数正常，
		if (codeString.substring(0, 4).equals("02df")
				&& codeString.substring(codeString.length() - 2).equals("aa")) {
			// The third byte is the status; whether it is 00 or not, nothing is done beyond this
			// log.
			String sendflag=codeString.substring(4, 6);
			Log.e("BLE code","==========================MCU接受人体参数反馈："+sendflag);
			if (sendflag.equals("00")) {
				// 这里可以进行对数据的处理
				return;
			}
		}
		// 这里是标准接收到的电压数据
		else if (codeString.substring(0, 4).equals("02d8")
		// 第一个字节和最后一个字节表示的ASCLL的值分别为02 aa
				&& codeString.substring(codeString.length() - 2).equals("aa")) {
			// 第一个字节的高两位为单位模式
			// 第一个字节后6位的值乘以256+第二个字节是还原成的体重的值乘以10（体重的值是要除以10）
			/**
			 * 电压字节，锂电池电量值0x00~0xff
			 */
			int Battey = Integer.parseInt(codeString
					.substring(22, 24), 16);
			// Reading characters 22-24 means a frame shorter than 24 characters throws
			// StringIndexOutOfBoundsException before anything is broadcast.
			Log.e("电压字节数据", "#####===电压字节 + " + Battey);
			int Unit_Weight_H = Integer.parseInt(codeString
					.substring(4, 6), 16);
			int Weight_L = Integer.parseInt(codeString.substring(6, 8),
					16);
			// The top two bits of the third byte are the unit mode; its low six bits and the
			// fourth byte give weight times ten. For bytes 42 2F: unit 1, (2*256+47)/10 = 55.9.
			int unit = Unit_Weight_H >> 6;
			int weight_h = (0x3F & Unit_Weight_H) * 256;
			float weight = (float) ((weight_h + Weight_L) / 10.0);
			Log.e("变化中体重", "-------------------------------------" + weight);
			Intent intent = new Intent(EXTRA_DATA);
			intent.putExtra("ble_data", "你获取的数据是从"+gatt.getDevice().getName() +"发出的"+weight);
			context.sendBroadcast(intent);

		} else if (codeString.substring(0, 4).equals("02dd")
				&& codeString.substring(codeString.length() - 2).equals("aa")) {
			Log.e("锁定体重及人体阻抗等数据", "++++++++++++++++++++++++++++++++");
			String codeString_6="";
		// These are the three lean-mass bytes; all ff marks a failed measurement.
		codeString_6 = codeString.substring(8, 14);
			if (!receivedata && codeString_6.equals("ffffff")) {
				Log.e("锁定体重及人体阻抗等数据", "++++++++++测量失败++++++++++++++++++++++");
				receivedata = true;
				Intent intent = new Intent(EXTRA_DATA);
				intent.putExtra("ble_data", "你获取的数据是从"+gatt.getDevice().getName()+"发出的数据错误");
				context.sendBroadcast(intent);
			} else {
				if (!receivedata) {
					// The reply is 14 bytes: 0x02 and 0xD4 first, 0xD4 and 0xAA (signed -44 and
					// -86) last, zeros between. It is skipped without notice when SEND_CHARACT is
					// null.
					byte sercondByte[] = new byte[14];
					//02 022F 22 1A 1B 57 3E 00 8B 00 03 13 01 0C DA AA
					sercondByte[0] = 2;// 数据包取起始标志
					sercondByte[1] = -44;// 固定为0XD4
					sercondByte[12] = -44;
					sercondByte[13] = -86;
					if(SampleGattAttributes.SEND_CHARACT!=null) {
					SampleGattAttributes.SEND_CHARACT.setValue(sercondByte);
					gatt.writeCharacteristic(SampleGattAttributes.SEND_CHARACT);
					}
					// The flag is set before any parsing below, so even if a parse throws, later
					// 02dd frames are still ignored.
					receivedata = true;
					// With these fixed values every switch below takes case 1, and the male
					// formula is used with a height of 1.7 m.
					int USER_TYPE = 1;// 人群型号：{0:大人，1：准老年，2：学生},
					int USER_SEX = 0;// USE_SEX 0-男，1-女
					float USER_HEIAGT = (float) 1.7; // 身高值(m)
					int Unit_Weight_H = Integer.parseInt(codeString
							.substring(4, 6), 16);
					int Weight_L = Integer.parseInt(codeString.substring(6, 8),
							16);
					int unit = Unit_Weight_H >> 6;
					int weight_h = (0x3F & Unit_Weight_H) * 256;
					Log.e("tag", "-------weight = " + weight_h + "  "
							+ Weight_L);
					float Weight = (float) ((weight_h + Weight_L) / 10.0); // 体重
					Log.e("tag", "-------weight = " + Weight + "KG");
					// A three-byte lean-mass value, then two-byte visceral and BMR fields, each
					// read most significant byte first.
					int LBMT = Integer.parseInt(codeString
							.substring(8, 14), 16);
					// 内脏脂肪(实际为内脏脂肪的10倍)
					int Viscera_FatT = Integer.parseInt(codeString
							.substring(14, 18), 16);
					int BMRT = Integer.parseInt(codeString
							.substring(18, 22), 16);
					int Battey = Integer.parseInt(codeString
							.substring(22, 24), 16);
					Log.e("lbmt", "---+++=== : LBMT=" + LBMT
							+ "  Viscera_FatT=" + Viscera_FatT + "  BMRT="
							+ BMRT);
					Log.e("电压字节数据", "#####===电压字节 + " + Battey);

					float BMR = 0; // 基础代谢
					float LBM = 0;
					float visceral_fat = 0;

					switch (USER_TYPE) {
					case 0: // 大人
						LBM = (float) (LBMT / 1000.0);
						BMR = (float) (BMRT / 10 * 1.32); // MCU返回的基础代谢扩大了10倍
						break;
					case 1: // 准老年
						// LBMT / 1000.0 keeps the fractional kilograms: 52345 → 52.345 → about 54.6.
						LBM = (float) (LBMT / 1000.0 * 1.0427);
						BMR = (float) (BMRT / 10 * 1.54); // MCU返回的基础代谢扩大了10倍
						break;
					case 2: // 学生
						LBM = (float) (LBMT / 1000 * 1.0958);
						BMR = (float) (BMRT / 10 * 1.98); // MCU返回的基础代谢扩大了10倍
						break;

					}
					Log.e("", "LBM : " + LBM + "   BMR:" + BMR
							+ "Viscera_FatT  :" + Viscera_FatT);
					// With LBM 54.6 and Weight 70 these give Fat 22.0, Humidity 56.9, Muscle 42.7,
					// Bone 2.8 and BMI 70/2.89 = 24.2.
					float Fat = (1 - LBM / Weight) * 100;
					float Bone = (float) (0.05158 * LBM);
					float Humidity = (float) ((1 - Fat / 100) * 0.73 * 100);
					float Muscle = (float) (0.548 * LBM / Weight * 100);
					float bmi = Weight / (USER_HEIAGT * USER_HEIAGT);

					if (USER_SEX == 0) { // 男计算
						// At a height of 1.7 the first male formula applies only above 72 kg
						// (50*1.7-13).
						if (Weight > 50 * USER_HEIAGT - 13) {
							visceral_fat = 500 * Weight
									/ ((1158 * USER_HEIAGT * USER_HEIAGT
											+ 145 * USER_HEIAGT - 120)) - 50
									+ Viscera_FatT / 10;

						} else {
							visceral_fat = (float) (((0.691 - 0.24 * USER_HEIAGT)
									* Weight - 50) + Viscera_FatT / 10);

						}

					} else if (USER_SEX == 1) { // 女计算
						// This compares height in cm with 1.6*Weight+63; at 70 kg, 170 < 175
						// selects the first female formula.
						if (USER_HEIAGT * 100 < 1.6 * Weight + 63) {
							visceral_fat = 380 * Weight
									/ ((826 * USER_HEIAGT * USER_HEIAGT
											- 40 * USER_HEIAGT + 48)) - 50
									+ Viscera_FatT / 10;
						} else {
							visceral_fat = (float) (((0.765 - 0.2 * USER_HEIAGT)
									* Weight - 50) + Viscera_FatT / 10);

						}

					}

					// After an adjustment a value cannot reach a later band: subtracting keeps it
					// at 10 or less, and *0.8 keeps it below 16.8, so each value changes at most
					// once.
					if (visceral_fat <= 10) {

						switch (USER_TYPE) {
						case 0:// 大人级别 内脏脂肪指数计算方法：此为系数，未改变数值。
							visceral_fat = visceral_fat - 0;
							break;
						case 1:
							visceral_fat = visceral_fat - 2;
							break;
						case 2:
							visceral_fat = visceral_fat - 4;
							break;
						}
					}

					if (visceral_fat > 10 && visceral_fat < 21) {
						switch (USER_TYPE) {
						case 0:
							visceral_fat = visceral_fat * 1;
							break;
						case 1:
							visceral_fat = (float) (visceral_fat * 0.8);
							break;
						case 2:
							visceral_fat = (float) (visceral_fat * 0.8);
							break;
						}

					}
					if (visceral_fat >= 21) {

						switch (USER_TYPE) {
						case 0:
							visceral_fat = visceral_fat * 1;
							break;
						case 1:
							visceral_fat = (float) (visceral_fat * 0.85);
							break;
						case 2:
							visceral_fat = (float) (visceral_fat * 0.85);
							break;
						}

					}

					Log.e("Service data", "-----体重:" + Weight + "  脂肪:"
							+ Fat + "  水分:" + Humidity + "  骨量 :" + Bone
							+ "  肌肉 :" + Muscle + "  基础代谢:" + BMR + "  BMI:"
							+ bmi + "  内脏脂肪:" + visceral_fat);

					// Values are rounded to one decimal before clamping, so 24.22 becomes 242 and
					// then 24.2; Humidity is rounded but never clamped.
					bmi = Math.round(bmi * 10) / 10.0f;
					Fat = Math.round(Fat * 10) / 10.0f;
					Humidity = Math.round(Humidity * 10) / 10.0f;
					Muscle = Math.round(Muscle * 10) / 10.0f;
					Bone = Math.round(Bone * 10) / 10.0f;
					visceral_fat = Math.round(visceral_fat * 10) / 10.0f;

					// The ranges are bmi 10-90, fat 5-60, muscle 5-90, bone 0.5-8 and visceral
					// 1-50; BMR is clamped to 500-100000 but not rounded.
					if (bmi < 10) {
						bmi = 10;
					} else if (bmi > 90) {
						bmi = 90;
					}
					if (Fat < 5) {
						Fat = 5;
					} else if (Fat > 60) {
						Fat = 60;
					}
					if (Muscle < 5) {
						Muscle = 5;
					} else if (Muscle > 90) {
						Muscle = 90;
					}
					if (Bone < 0.5) {
						Bone = (float) 0.5;
					} else if (Bone > 8) {
						Bone = 8;
					}
					if (visceral_fat < 1) {
						visceral_fat = 1;
					} else if (visceral_fat > 50) {
						visceral_fat = 50;
					}

					if (BMR < 500) {
						BMR = 500;
					} else if (BMR > 100000) {
						BMR = 100000;
					}
					// Receivers read the whole multi-line summary from the single ble_data extra.
					Intent intent = new Intent(EXTRA_DATA);
					intent.putExtra("ble_data",
							"你获取的数据是从"+gatt.getDevice().getName()+
							"发出的\n" +
							"WEIGHT：" + Weight + "\n"+ 
							"BMI：" + bmi + "\n"+ 
							"FAT：" + Fat + "\n" + 
							"HUMIDITY：" + Humidity + "\n"+ 
							"MUSCLE：" + Muscle + "\n"+ 
							"BONE：" + Bone + "\n"+ 
							"VISCERAL：" + visceral_fat + "\n"+ 
							"BASAL：" + BMR);
					context.sendBroadcast(intent);
				}
			}
		}
	}

}
