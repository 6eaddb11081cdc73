/*
 * Gson adapter for String fields that accepts values of other JSON types instead of failing the
 * whole parse.
 */
package com.example.commonlib.httplib.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 解决服务端返回错误数据类型：String 字段收到数字、布尔时取其文本，
 * 收到空数组 / 空对象（服务端没有值时常这样返回）时当作空串，收到其它数组 / 对象时保留其 JSON 文本。
 */
public class StringDefaultAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonPrimitive()) {
            // getAsString gives the literal text, so 123 becomes "123" and true becomes "true".
            return json.getAsString();
        }
        if (json.isJsonArray() && json.getAsJsonArray().size() == 0) {
            return "";
        }
        if (json.isJsonObject() && json.getAsJsonObject().size() == 0) {
            return "";
        }
        // Non-empty structures keep their JSON text, so {"a":1} becomes the string {"a":1}.
        return json.toString();
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing writes the string back as a plain JSON string.
        return new JsonPrimitive(src);
    }
}
