package com.lorvitra.youliulanqithree.adtakubase.inter;

/**
 * Marker: the screen registers on EventBus while it lives.
 */
public interface IEventBus {
}
