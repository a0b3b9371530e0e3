/*
 * Carries one mutable int payment result: the constructor sets it, the getter reads it and the
 * setter replaces it.
 */
package com.melsato.drama.bean;

/**
 * 功能：支付结果事件
 */
public final class PayResultEvent {
    
    private int resultResult;

    public PayResultEvent(int resultResult) {
        this.resultResult = resultResult;
    }

    public final int getResultResult() {
        return resultResult;
    }

    public final void setResultResult(int resultResult) {
        this.resultResult = resultResult;
    }
}
