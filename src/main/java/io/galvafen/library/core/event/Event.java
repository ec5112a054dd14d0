package io.galvafen.library.core.event;

/**
 * An event posted through {@link EventHub}.
 */
public class Event {
}
