/*
 * Gson deserializer that turns a JSON object with resultMsg, resultCode and result members into a
 * BaseMessage, decoding result as the first type argument of the requested BaseMessage type.
 * Object and array results are decoded through the context. A JSON null, or any failure while
 * decoding, leaves result null. Any other primitive is kept as its string form.
 */
package com.renvoro.health.customer100.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Json对象转换监听
 */
public class BeanTypeDeserializer<T>
        implements JsonDeserializer<BaseMessage<T>> {

    @Override
    public BaseMessage<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        BaseMessage baseBean;
        JsonObject obj = json.getAsJsonObject();

        if (obj.get("result").isJsonObject() || obj.get("result").isJsonArray()) {
            // The cast needs typeOfT to be parameterized, as in BaseMessage<User>; a raw
            // BaseMessage type throws here and lands in the catch below.
            try {
                baseBean = new BaseMessage<>(obj.get("resultMsg").getAsString(),
                        obj.get("resultCode").getAsInt(),
                        (T) context.deserialize(obj.get("result"),
                                ((ParameterizedType) typeOfT).getActualTypeArguments()[0]));
            } catch (Exception e) {
                // Any failure while decoding the nested value, such as a type mismatch, is
                // swallowed: the code and message are kept and result becomes null.
                baseBean = new BaseMessage<>(obj.get("resultMsg").getAsString(),
                        obj.get("resultCode").getAsInt(),
                        null);
            }
        } else if (obj.get("result").isJsonNull()) {
            baseBean = new BaseMessage<>(obj.get("resultMsg").getAsString(),
                    obj.get("resultCode").getAsInt(),
                    null);
        } else {
            // Strings, numbers and booleans pass through getAsString whatever T is, so a result of
            // 5 is stored as "5".
            baseBean = new BaseMessage<>(obj.get("resultMsg").getAsString(),
                    obj.get("resultCode").getAsInt(),
                    obj.get("result").getAsString());
        }
        return baseBean;
    }
}
