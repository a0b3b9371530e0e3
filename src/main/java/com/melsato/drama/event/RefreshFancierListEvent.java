package com.melsato.drama.event;

/**
 * 刷新收藏列表
 */
public final class RefreshFancierListEvent {
}
