package com.melsato.drama.event;

/**
 * Posted when the follow status of a user changes, so open lists can redraw that user.
 */
public class AttentionStatusEvent {
    private final int status;

    public AttentionStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
