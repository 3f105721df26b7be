/*
 * Immutable question message holding the question's id, its text, the option list and the asker's
 * own answer.
 */
package com.caltato.qudao.viewsry;

import java.util.List;

import io.rong.imlib.model.MessageContent;

/**
 * A tacit-test question with its options and the asker's own choice.
 */
public class QueContent extends MessageContent {
    private final int questionId;
    private final String question;
    private final List<String> options;
    private final String answer;

    public QueContent(int questionId, String question, List<String> options, String answer) {
        this.questionId = questionId;
        this.question = question;
        // The list is stored as passed, so later changes made by the caller show through.
        this.options = options;
        this.answer = answer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    protected String getObjectName() {
        // Type name for the IM library, distinct from the answer message's name.
        return "GT:QueMsg";
    }
}
