/*
 * Builds 16-byte command frames for a connected device. Byte 0 holds the command code, byte 1
 * holds an optional argument, and byte 15 holds a checksum over bytes 0 to 14; every other byte
 * stays zero. Each builder is static and returns a new array.
 */
package com.renvoro.health.customer100.ui.device.activity.youhong;

public class SendData
{
	public static byte[] b018PlusRealHeart() // 指令
	{
		byte[] value = new byte[16];
		value[0] = 44; // 功能码 44
		value[1] = 1; // 1 开启，0 关闭
		value[15] = getCrcValue(value); // 校验和

		return value;
	}
		
	/**
	 * Adds the first 15 bytes with byte wraparound, e.g. 108 + 30 = 138 becomes -118 (0x8A); the
	 * array must hold at least 15 bytes.
	 */
	public static byte getCrcValue(byte dateByte[]) 
	{
		byte crcValue_byte = 0;
		for (int i=0;i<15;i++)
		{
			crcValue_byte = (byte) (crcValue_byte + dateByte[i]);			
		}
		crcValue_byte &= 0xFF;
		return crcValue_byte;
	}
	
	//设置基础心率
	public static byte[] setBaseHeartValue(int baseValue)
	{
		byte[] value = new byte[16];
		value[0]=108;
		// The int is cut to its low 8 bits, so 256 is sent as 0.
		value[1]=(byte) baseValue;
		value[15] = getCrcValue(value); // 校验和
		return value;	
	}
	//获取基础心率值
	public static byte[] getBaseHeartValue()
	{
		byte[] value = new byte[16];
		value[0]=109;
		value[15] = getCrcValue(value); // 校验和
			
		return value;		
	}	
	public static byte[] getHeartPlusHistory(int day)  //获得前 day 天心率历史
	{
		byte[] value = new byte[16];
		value[0]=47;
		value[1]=(byte) day;
		value[15] = getCrcValue(value); // 校验和
		
		return value;	
	}
	//开启或关闭传感器
	public static byte[] enableHeart(boolean isEnable)
	{
		byte[] value = new byte[16];
		value[0]=25;
		// When disabled, byte 1 keeps its default 0.
		if(isEnable==true)
			value[1]=1;
		value[15] = getCrcValue(value); // 校验和
		return value;
	}
	//获取消息提醒开启状态
	public static byte[] getAncsState()
	{
		byte[] value = new byte[16];
		value[0]=89;
		value[15] = getCrcValue(value); // 校验和
		return value;	
	}
	//开启或关闭消息提醒
	public static byte[] enableAncsState(boolean enable)
	{
		byte[] value = new byte[16];
		value[0]=88;
		value[1]=(byte)(enable ? 1:0);
		value[15] = getCrcValue(value); // 校验和
		return value;		
	}		
}
