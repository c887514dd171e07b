/*
 * Declares an empty final class with no fields or methods.
 */
package top.jallelor.chat;

/**
 * Being final, it cannot be subclassed; only the implicit public constructor exists.
 */
public final class ChatMarker {
}
