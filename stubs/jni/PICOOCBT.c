/*
 * Stand-in for the native body-composition library libPICOOCBT (not to be had here), built by the
 * build with gcc. It reads the scale's frame plainly -- bytes 0-1: weight in 0.1 kg, big-endian --
 * and fills the result with textbook estimates from weight, height, age and sex (BMI,
 * Deurenberg's body fat, Mifflin-St Jeor's BMR). A frame with no weight is a measurement in progress.
 */
#include <jni.h>
#include <math.h>

static void setFloat(JNIEnv *env, jobject obj, jclass cls, const char *name, float value) {
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, name, "(F)V"), value);
}

static void setInt(JNIEnv *env, jobject obj, jclass cls, const char *name, int value) {
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, cls, name, "(I)V"), value);
}

JNIEXPORT jobject JNICALL Java_com_elneria_jni_PICOOCBT_PICOOCBT_dataInteraction(
        JNIEnv *env, jclass caller, jint age, jint sex, jint height, jintArray data) {
    jclass resultClass = (*env)->FindClass(env, "com/elneria/jni/PICOOCBT/DataInteractionResult");
    jobject result = (*env)->NewObject(env, resultClass, (*env)->GetMethodID(env, resultClass, "<init>", "()V"));
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, resultClass, "setDataReturnToHardware", "([B)V"),
                           (*env)->NewByteArray(env, 0));

    jsize length = (*env)->GetArrayLength(env, data);
    if (length < 2 || height <= 0) {
        return result;
    }
    jint frame[2];
    (*env)->GetIntArrayRegion(env, data, 0, 2, frame);
    float weight = ((frame[0] << 8) | frame[1]) / 10.0f;
    if (weight <= 0) {
        return result;
    }

    int male = sex == 1;
    float metres = height / 100.0f;
    float bmi = weight / (metres * metres);
    float fat = 1.2f * bmi + 0.23f * age - 10.8f * male - 5.4f;
    if (fat < 3) {
        fat = 3;
    }
    float lean = 100 - fat;

    jclass indexClass = (*env)->FindClass(env, "com/elneria/jni/PICOOCBT/BodyIndexEntity");
    jobject index = (*env)->NewObject(env, indexClass, (*env)->GetMethodID(env, indexClass, "<init>", "()V"));
    setFloat(env, index, indexClass, "setWeight", weight);
    setFloat(env, index, indexClass, "setBody_fat", roundf(fat * 10) / 10);
    setFloat(env, index, indexClass, "setWater_race", roundf(lean * 0.73f * 10) / 10);
    setFloat(env, index, indexClass, "setMuscle_race", roundf(lean * 0.52f * 10) / 10);
    setFloat(env, index, indexClass, "setBone_mass", roundf(weight * (male ? 0.045f : 0.04f) * 10) / 10);
    setInt(env, index, indexClass, "setBmr", (int) lroundf(10 * weight + 6.25f * height - 5 * age + (male ? 5 : -161)));
    setInt(env, index, indexClass, "setBody_age", (int) lroundf(age + (bmi - 22) / 2));
    setFloat(env, index, indexClass, "setBmi", roundf(bmi * 10) / 10);
    setFloat(env, index, indexClass, "setProtein_race", roundf(lean * 0.2f * 10) / 10);
    setInt(env, index, indexClass, "setInfat", bmi > 18 ? (int) lroundf(bmi - 17) : 1);

    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, resultClass, "setBodyIndex", "(Lcom/elneria/jni/PICOOCBT/BodyIndexEntity;)V"), index);
    (*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, resultClass, "setMeasureComplete", "(Z)V"), JNI_TRUE);
    return result;
}
