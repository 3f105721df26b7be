/*
 * Immutable chat message that pairs a question's text with the chosen answer.
 */
package com.caltato.qudao.viewsry;

import io.rong.imlib.model.MessageContent;

/**
 * The answer to a tacit-test question.
 */
public class AnsContent extends MessageContent {
    private final String question;
    private final String answer;

    public AnsContent(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    protected String getObjectName() {
        // This object name identifies the message type; sender and receiver must agree on it.
        return "GT:AnsMsg";
    }
}
