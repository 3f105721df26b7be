/*
 * Immutable message holding two strings: the scene's background and its target.
 */
package com.caltato.qudao.viewsry;

import io.rong.imlib.model.MessageContent;

/**
 * A simulated-chat scene: its background and the target to reach.
 */
public class JzqlContent extends MessageContent {
    private final String background;
    private final String target;

    public JzqlContent(String background, String target) {
        this.background = background;
        this.target = target;
    }

    public String getBackground() {
        return background;
    }

    public String getTarget() {
        return target;
    }

    @Override
    protected String getObjectName() {
        // Type name under which the IM library routes this message.
        return "GT:JzqlMsg";
    }
}
