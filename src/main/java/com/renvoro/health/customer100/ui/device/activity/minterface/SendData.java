/*
 * Builds device command packets as byte arrays and returns them to the caller. Most packets are 16
 * bytes: an opcode in byte 0, parameters from byte 1, and in byte 15 the low eight bits of the sum
 * of bytes 0 to 14. getCrcValue computes that sum; many builders inline the same loop or add the
 * few non-zero bytes directly, which gives the same value. For deviceType 7, text whose encoding
 * exceeds 12 bytes switches to a longer packet of two header bytes plus the raw text, with no
 * checksum. getSendDate turns a list of stored dates into a day count from 0 to 29.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

import android.content.Context;
import android.text.TextUtils;

import com.renvoro.health.customer100.ui.device.activity.youhong.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SendData {

    /**
     * ResetFactory (0x12 = 18) and CMD_SET_RESSET (0x2E = 46) match the opcodes that
     * resetFactoryMode and reStart write as decimal literals.
     */
    public static final byte ResetFactory = 0x12;
    public static final byte CMD_SET_RESSET = 0x2E;
    /**
     * Type codes compared against messageType in NotifyData and getNotifyTitle; WECHART_NOTIFY
     * shares the value 0x01 with SMS_NOTIFY, so comparing values cannot tell them apart.
     */
    public static final int TEL_NOTIFY = 0x00;//来电
    public static final int SMS_NOTIFY = 0x01;//短信
    public static final int FAC_NOTIFY = 0x03;//facebook
    public static final int WHATSAPP_NOTIFY = 0x04;//WhatsApp
    public static final int TEITEER_NOTIFY = 0x05;//Twitter
    public static final int QQ_NOTIFY = 0x06;//QQ
    public static final int WECHART_NOTIFY = 0x01;//微信

    /**
     * Packet length read only by NotifyData(String, int, String); the other builders write 16
     * directly.
     */
    private static int DATA_LENGTH = 16;

    //来电提醒
    public static byte[] phoneAlarm(int deviceType, int phoneState, String numb,
                                    Context context) {
        byte[] data = new byte[16];
        data[0] = (byte) 0x4D;
        // Byte 1 is 0x00 when phoneState is 1 and 0x05 for any other value.
        if (phoneState == 1) {
            data[1] = (byte) 0x00;
            // 来电
        } else {
            data[1] = (byte) 0x05;
        }
        if (deviceType == 7) {
            //J080PLUS：超过12字节时使用变长数据包
            byte[] nameValue = getNameValueJ080PLUS(numb, context);
            data[2] = (byte) nameValue.length;

            // A deviceType 7 payload over 12 bytes replaces the 16-byte packet with 0x4D, 0x00 and
            // the raw bytes, with no length byte and no checksum, so a 20-byte name yields a
            // 22-byte array.
            if (nameValue.length > 12) {
                data = new byte[2 + nameValue.length];
                data[0] = (byte) 0x4D;
                data[1] = (byte) 0x00;
                System.arraycopy(nameValue, 0, data, 2, nameValue.length);
            } else {
                // Short payloads sit at offsets 3 to 14, which leaves byte 15 free for the
                // checksum.
                if (nameValue.length != 0) {
                    System.arraycopy(nameValue, 0, data, 3, nameValue.length);
                }
                data[15] = getCrcValue(data);
            }

        } else {
            byte[] nameValue = getNameValue(numb, context);
            data[2] = (byte) nameValue.length;
            if (nameValue.length != 0) {
                int length;
                // Other device types copy at most 12 bytes, so byte 2 can report more than was
                // copied, e.g. 15 while bytes 3 to 14 hold the first 12.
                if (nameValue.length > 12) {
                    length = 12;
                } else {
                    length = nameValue.length;
                }
                System.arraycopy(nameValue, 0, data, 3, length);
            }
            data[15] = getCrcValue(data);
        }
        return data;
    }

    /**
     * Adds bytes 0 to 14 in byte arithmetic, so the sum wraps modulo 256: 0x4D + 0x01 + 0xC0 =
     * 0x10E, kept as 0x0E. Byte 15 is not read, so the result can be stored there directly; the
     * array needs at least 15 entries.
     */
    public static byte getCrcValue(byte[] data) {
        byte crcValue = 0;
        for (int i = 0; i < 15; i++) {
            crcValue += data[i];
        }
        crcValue = (byte) (crcValue & 0xff);
        return crcValue;
    }

    /**
     * Returns 11 zero bytes when numb is empty or when Tools.getPeople finds a non-empty name. It
     * returns Tools.getNumberValue(numb) only when that lookup comes back empty.
     */
    private static byte[] getNameValue(String numb, Context context) {
        byte[] nameValue = new byte[11];
        if (!TextUtils.isEmpty(numb)) {
            String people = Tools.getPeople(numb, context);
            if (TextUtils.isEmpty(people)) {
                nameValue = Tools.getNumberValue(numb);
            }
        }
        return nameValue;

    }

    /**
     * Prefers the contact name from Tools.getPeople, encoded by Tools.getNameValue, and otherwise
     * encodes the number. An empty numb or a null encoding yields 11 zero bytes, so this never
     * returns null.
     */
    private static byte[] getNameValueJ080PLUS(String numb, Context context) {
        byte[] nameValue = null;
        if (TextUtils.isEmpty(numb)) {
            nameValue = new byte[11];
        } else {
            String people = Tools.getPeople(numb, context);
            if (TextUtils.isEmpty(people)) {
                nameValue = Tools.getNumberValue(numb);
            } else {
                nameValue = Tools.getNameValue(people);
            }
            if (nameValue == null) {
                nameValue = new byte[11];
            }
        }
        return nameValue;
    }

    //设置短信报警
    public static byte[] smsAlarm(int deviceType, String numb, String content, Context context) {
        byte[] data = new byte[16];
        data[0] = (byte) 0x4D;
        data[1] = (byte) 0x01;
        // deviceType 7 encodes content and, past 12 bytes, builds 0x4D, 0x02 and the raw text
        // without a checksum. Other types encode numb through getNameValue, and content does not
        // enter their packet.
        if (deviceType == 7) {
            byte[] smsContent = Tools.getNameValue(content);
            data[2] = (byte) smsContent.length;
            if (smsContent.length > 12) {
                data = new byte[2 + smsContent.length];
                data[0] = (byte) 0x4D;
                data[1] = (byte) 0x02;
                System.arraycopy(smsContent, 0, data, 2, smsContent.length);
            } else {
                if (smsContent.length != 0) {
                    System.arraycopy(smsContent, 0, data, 3, smsContent.length);
                }
                data[15] = getCrcValue(data);
            }
        } else {
            byte[] nameValue = getNameValue(numb, context);
            data[2] = (byte) nameValue.length;
            if (nameValue.length != 0) {
                System.arraycopy(nameValue, 0, data, 3, Math.min(nameValue.length, 12));
            }
            data[15] = getCrcValue(data);
        }
        return data;
    }

    public static byte[] NotifyData(String numb, int type, String content) {
        byte[] data = new byte[DATA_LENGTH];
        data[0] = (byte) 0x4D;
        data[1] = (byte) type;
        // Each of the first 12 chars is stored as its low eight bits, so 'Hi' gives bytes 0x48
        // 0x69 after a length byte of 2. A length over 255 wraps in byte 2. Empty or null content
        // leaves bytes 2 to 14 zero.
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            data[2] = (byte) length;
            for (int i = 0; i < Math.min(length, 12); i++) {
                data[i + 3] = (byte) content.charAt(i);
            }
        }
        // Same checksum as getCrcValue, computed inline over DATA_LENGTH - 1 bytes.
        byte countValue = 0;
        for (int i = 0; i < DATA_LENGTH - 1; i++) {
            countValue += data[i];
        }
        countValue = (byte) (countValue & 0xff);
        data[DATA_LENGTH - 1] = countValue;
        return data;
    }

    public static byte[] NotifyData(int deviceType, int messageType, String content) {

        byte[] data = new byte[16];
        data[0] = (byte) 0x4D;
        data[1] = (byte) messageType;

        // For deviceType 7, text past 12 bytes gets header byte 1 = 0x06 for QQ_NOTIFY and 0x01
        // for any other type, then the raw bytes without a checksum. Other types copy chars
        // exactly as the String-first overload does.
        if (deviceType == 7) {
            byte[] facebookTitle = Tools.getNameValue(content);
            data[2] = (byte) facebookTitle.length;
            if (facebookTitle.length > 12) {
                data = new byte[2 + facebookTitle.length];
                data[0] = (byte) 0x4D;
                if (messageType == QQ_NOTIFY) {
                    data[1] = (byte) 0x06;
                } else {
                    data[1] = (byte) 0x01;
                }
                System.arraycopy(facebookTitle, 0, data, 2, facebookTitle.length);
            } else {
                if (facebookTitle.length != 0) {
                    System.arraycopy(facebookTitle, 0, data, 3, facebookTitle.length);
                }
                data[15] = getCrcValue(data);
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                int length = content.length();
                data[2] = (byte) length;
                for (int i = 0; i < Math.min(length, 12); i++) {
                    data[i + 3] = (byte) content.charAt(i);
                }
            }
            data[15] = getCrcValue(data);
        }

        return data;
    }

    /**
     * Maps QQ_NOTIFY to 0x06, WECHART_NOTIFY (and thus SMS_NOTIFY, also 0x01) to 0x01, and any
     * other type to 0x00.
     */
    private static byte getNotifyTitle(int deviceType, int messageType) {
        byte titleValue;
        switch (messageType) {

            case QQ_NOTIFY:
                titleValue = 0x06;
                break;
            case WECHART_NOTIFY:
                titleValue = 0x01;
                break;
            default:
                titleValue = 0x00;
                break;
        }
        return titleValue;
    }

    //查询多少天前的数据
    public static byte[] OneDayTotalData(int sendDay) {
        byte[] totalData = new byte[16];
        totalData[0] = (byte) 0x07;
        totalData[1] = (byte) sendDay;
        // Bytes 2 to 14 are zero, so this equals getCrcValue: sendDay 3 gives 0x07 + 0x03 = 0x0A.
        totalData[15] = (byte) (totalData[0] + totalData[1]);
        return totalData;
    }

    //查询多少天前的数据
    public static byte[] OneDayDetailData(int sendDay) {
        byte[] totalData = new byte[16];
        totalData[0] = (byte) 0x43;
        totalData[1] = (byte) sendDay;
        // For sendDay 3 the checksum is 0x43 + 0x03 = 0x46.
        totalData[15] = (byte) (totalData[0] + totalData[1]);
        return totalData;
    }

    public static byte[] checkNeedUpdate() {
        byte[] data = new byte[16];
        data[0] = (byte) 0x27;
        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //设置是否开启实时心率
    public static byte[] enableHeart(boolean enable, int deviceType) {
        byte[] data19 = new byte[16];
        // deviceType 5 switches by opcode (0x69 on, 0x6A off), and deviceType 6 sends opcode 0x19
        // with byte 1 = 1 to enable. Any other type yields 16 zero bytes, checksum included.
        if (deviceType == 5) {
            if (enable) {
                data19[0] = (byte) 0x69;
            } else {
                data19[0] = (byte) 0x6A;
            }
        } else if (deviceType == 6) {
            data19[0] = (byte) 0x19;
            if (enable) {
                data19[1] = (byte) 0x01;
            }
        }
        for (int i = 0; i < 15; i++) {
            data19[15] += data19[i];
        }
        return data19;
    }

    //设置心率的范围
    public static byte[] setHeartRange(int[] values) {
        byte[] data = new byte[16];

        data[0] = (byte) 100;
        data[1] = (byte) 0x01;
        data[2] = (byte) values[0];
        data[3] = (byte) values[1];
        data[4] = (byte) values[2];
        data[5] = (byte) values[3];
        data[6] = (byte) values[4];

        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //获取心率的范围
    public static byte[] getHeartRange() {

        byte[] data = new byte[16];

        data[0] = (byte) 100;

        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }

        return data;
    }

    //设置最大心率
    public static byte[] setMaxHeart(int maxHeart) {

        byte[] data = new byte[16];
        data[0] = (byte) 104;
        data[1] = (byte) 0x01;
        data[2] = (byte) maxHeart;

        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }

        return data;
    }

    //获取最大心率
    public static byte[] getMaxHeart() {

        byte[] data = new byte[16];

        data[0] = (byte) 104;

        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }

        return data;
    }

    //设置静态心率
    public static byte[] setJingTaiHeart(int jingtaiHeart) {
        byte[] data = new byte[16];
        data[0] = (byte) 108;
        data[1] = (byte) jingtaiHeart;
        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //获取静态心率
    public static byte[] getJingTaiHeart() {
        byte[] data = new byte[16];
        data[0] = (byte) 109;
        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //获取心率历史信息
    public static byte[] getHeartHistory(int day) {
        byte[] data = new byte[16];
        data[0] = (byte) 107;
        data[1] = (byte) day;
        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //获取J080PLUS心率历史信息
    public static byte[] getHeartPlusHistory(int day) {
        byte[] data = new byte[16];
        data[0] = (byte) 47;
        data[1] = (byte) day;
        data[15] = getCrcValue(data);
        return data;
    }

    //获取基准心率
    public static byte[] getBaseHeartValue() {
        byte[] data = new byte[16];
        data[0] = (byte) 109;
        data[15] = getCrcValue(data);
        return data;
    }

    //设置基准心率
    public static byte[] setBaseHeartValue(int baseValue) {
        byte[] data = new byte[16];
        data[0] = (byte) 108;
        data[1] = (byte) baseValue;
        data[15] = getCrcValue(data);
        return data;
    }


    //把十进制数字的写法按十六进制解析，得到BCD编码
    public static int getBcd(String str) {
        return Integer.parseInt(str, 16);
    }

    //设置计步提醒
    public static byte[] setActivityAlarm(int[] values) {
        byte[] data = new byte[16];
        data[0] = (byte) 37;
        //开始时间（时分）
        data[1] = (byte) getBcd("" + values[0]);
        data[2] = (byte) getBcd("" + values[1]);
        //结束时间（时分）
        data[3] = (byte) getBcd("" + values[2]);
        data[4] = (byte) getBcd("" + values[3]);

        data[5] = (byte) values[4];
        data[6] = (byte) values[5];
        //步数值
        data[7] = (byte) (values[6] & 0xFF);
        data[8] = (byte) ((values[6] >> 8) & 0xFF);
        for (int i = 0; i < 15; i++) {
            data[15] += data[i];
        }
        return data;
    }

    //设置自动心率的时间
    public static byte[] setAutoHeartTime(int[] values) {
        byte[] data = new byte[16];
        data[0] = (byte) 42;
        data[1] = (byte) values[0];
        //开始时间（时分）
        data[2] = (byte) getBcd("" + values[1]);
        data[3] = (byte) getBcd("" + values[2]);
        //结束时间（时分）
        data[4] = (byte) getBcd("" + values[3]);
        data[5] = (byte) getBcd("" + values[4]);
        data[6] = (byte) values[5];
        data[15] = getCrcValue(data);
        return data;
    }

    //设置计步距离的单位
    public static byte[] setDistanceUnit(int pattern) {

        byte[] data = new byte[16];
        data[0] = (byte) 15;
        data[1] = (byte) pattern;
        data[15] = getCrcValue(data);
        return data;
    }

    //获取计步距离的单位
    public static byte[] getDistanceUnit() {
        byte[] data = new byte[16];
        // Reading the unit back uses opcode 79, not the opcode 15 used by setDistanceUnit.
        data[0] = (byte) 79;
        data[15] = getCrcValue(data);
        return data;
    }

    //开启实时计步
    public static byte[] startRealTimeMeterMode() {
        byte[] data = new byte[16];
        data[0] = (byte) 0x09;
        // The checksum is written as a constant; it equals getCrcValue because byte 0 is the only
        // non-zero byte.
        data[15] = (byte) 0x09;
        return data;
    }

    public static byte[] enableSleep(int enable) {
        byte[] data = new byte[16];
        data[0] = (byte) 0x62;
        data[1] = (byte) enable;
        // Equals getCrcValue because only bytes 0 and 1 are set: enable 1 gives 0x63.
        data[15] = (byte) (data[0] + data[1]);
        return data;
    }

    /**
     * An empty list yields 29. Otherwise the last entry is parsed as yy-MM-dd in the default time
     * zone, and whole days since that midnight are counted and clamped to 0..29. For example, 3.5
     * days ago gives 3 and 40 days ago gives 29. A future date or an unparsable entry gives 0.
     */
    public static int getSendDate(ArrayList<String> arrayList) {
        if (arrayList.size() == 0) {
            return 29;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            long time = 0;
            String date = arrayList.get(arrayList.size() - 1);
            try {
                time = sdf.parse(date).getTime();
                long currentTime = System.currentTimeMillis();
                long sendTime = (currentTime - time) / (24 * 60 * 60 * 1000);
                if (sendTime > 29) {
                    sendTime = 29;
                } else if (sendTime < 0) {
                    sendTime = 0;
                }
                return (int) sendTime;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    //设置性别年龄身高体重步长
    public static byte[] setPersonalInformation(boolean isMaleBoolean, int age, int height, int weight, float stepLength) {
        // Each value keeps only its low eight bits, so a height of 180 travels as 0xB4. stepLength
        // is narrowed from float, dropping the fraction, so 72.6 becomes 72.
        byte[] data = new byte[16];
        data[0] = (byte) 0x02;
        data[1] = (byte) (isMaleBoolean ? 1 : 0);
        data[2] = (byte) age;
        data[3] = (byte) height;
        data[4] = (byte) weight;
        data[5] = (byte) stepLength;
        byte countValue = 0;
        for (int i = 0; i < 15; i++) {
            countValue += data[i];
        }
        data[15] = (byte) countValue;
        return data;
    }

    //获取性别年龄身高体重步长
    public static byte[] getPersonalInformation() {
        byte[] data = new byte[16];
        data[0] = (byte) 66;
        data[15] = getCrcValue(data);
        return data;
    }

    //重置出厂设置
    public static byte[] resetFactoryMode() {
        byte[] data = new byte[16];
        data[0] = (byte) 18;
        // Only byte 0 is set, so the checksum equals the opcode, 18.
        byte value = 0;
        for (int i = 0; i < 15; i++) {
            value += data[i];
        }
        data[15] = value;
        return data;
    }

    //MCU重启
    public static byte[] reStart() {
        byte[] data = new byte[16];
        data[0] = (byte) 46;
        // As in resetFactoryMode, the checksum equals the opcode, here 46.
        byte value = 0;
        for (int i = 0; i < 15; i++) {
            value += data[i];
        }
        data[15] = value;
        return data;
    }

    //开启实时心率测试
    public static byte[] b018PlusRealHeart() {
        byte[] data = new byte[16];
        // Opcode 44 with byte 1 = 1 gives a checksum of 45.
        data[0] = 44;
        data[1] = 1;
        data[15] = getCrcValue(data);
        return data;
    }

}
