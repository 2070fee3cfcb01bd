/*
 * Turns a body string into an instance of the given class, for GenericsCallback.
 */
package com.calbevik.common.net;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
