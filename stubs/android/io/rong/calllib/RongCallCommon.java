// Stand-in for RongCloud's call client (call constants); the stand-in keeps its state in memory.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    public enum CallDisconnectedReason {
        /**
         * This side hung up before the call was connected.
         */
        CANCEL(0),
        HANGUP(2),
        REMOTE_HANGUP(13),
        REMOTE_BUSY_LINE(14);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallErrorCode {
        NOT_CONNECTED(1),
        NO_INCOMING_CALL(2);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
