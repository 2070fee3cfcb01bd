/*
 * Uses fastjson's JSON.parseObject, so the JSON field names in the body are matched to the class's
 * fields.
 */
package com.calbevik.common.net;

import com.alibaba.fastjson.JSON;

public class JsonGenericsSerializator implements IGenericsSerializator {
    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return JSON.parseObject(response, classOfT);
    }
}
