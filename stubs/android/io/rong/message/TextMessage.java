// Stand-in for RongCloud's IM client (text content); the stand-in keeps its state in memory.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected String getObjectName() {
        return "RC:TxtMsg";
    }
}
