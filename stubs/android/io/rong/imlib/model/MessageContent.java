// Stand-in for RongCloud's IM client (message content base); the stand-in keeps its state in memory.
package io.rong.imlib.model;

/**
 * The body of a message. Contents are plain Java objects; each subclass names its object name,
 * such as "RC:TxtMsg".
 */
public abstract class MessageContent {

    protected abstract String getObjectName();
}
