/*
 * Read-only holder of four strings set once in the constructor: a score, its unit, a title and a
 * content text. The score is kept as text, unlike the int score of HealthEvaluationCircleVO, so
 * nothing here parses or formats it.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

public class HealthEvaluationPromptVO {
    private String mScore;
    private String mScoreUnit;
    private String mTitle;
    private String mContent;

    public HealthEvaluationPromptVO(String score, String scoreUnit, String title, String content) {
        mScore = score;
        mScoreUnit = scoreUnit;
        mTitle = title;
        mContent = content;
    }

    public String getScore() {
        return mScore;
    }

    public String getScoreUnit() {
        return mScoreUnit;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
