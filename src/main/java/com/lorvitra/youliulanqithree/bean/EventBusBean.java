/*
 * An event whose only content is an int type, fixed when the event is built.
 */
package com.lorvitra.youliulanqithree.bean;

public class EventBusBean {
    public final int type;

    public EventBusBean(int type) {
        this.type = type;
    }
}
