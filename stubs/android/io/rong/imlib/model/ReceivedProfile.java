// Stand-in for RongCloud's IM client (delivery details of a received message); the stand-in keeps its state in memory.
package io.rong.imlib.model;

public class ReceivedProfile {
}
