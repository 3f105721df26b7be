// Stand-in for RongCloud's IM client (receive listener); the stand-in keeps its state in memory.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Told on the main thread of every message delivered to the connected user.
 */
public abstract class OnReceiveMessageWrapperListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
