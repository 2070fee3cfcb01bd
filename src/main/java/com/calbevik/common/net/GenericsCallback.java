/*
 * Subclasses declare T and implement onResponse and onError. HttpBuiler.RequestCall.execute calls
 * parseNetworkResponse on OkHttp's thread and then posts the result or the error to the main
 * thread.
 */
package com.calbevik.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * A request's callback: T is read from the subclass's generic superclass. A String T gets the raw
 * body, any other T the serializator's bean. Both methods are called on the main thread.
 */
public abstract class GenericsCallback<T> {
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    T parseNetworkResponse(String body) {
        // Needs a direct subclass with a concrete type argument, such as an anonymous new
        // GenericsCallback<PublicData>(s) {}. Otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A generic T such as List<X> is reduced to its raw class, List.
        Class<?> entityClass = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (entityClass == String.class) {
            return (T) body;
        }
        T bean = (T) mGenericsSerializator.transform(body, entityClass);
        // A null bean is turned into an exception, which execute reports through onError.
        if (bean == null) {
            throw new IllegalStateException("empty response");
        }
        return bean;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
