/*
 * Empty marker type with no fields; its class alone is the event.
 */
package com.melsato.drama.event;

public final class PausePlayerEvent {
}
