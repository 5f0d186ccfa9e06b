package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

import java.util.List;

/**
 * Health evaluation of one month: a score per health data type plus a total score.
 */
public class HealthEvaluationDO {

    private List<ItemScoreBean> itemScore;
    private TotalScoreBean totalScore;

    public List<ItemScoreBean> getItemScore() {
        return itemScore;
    }

    /**
     * Returns the item whose workType equals the type's key. When there is none, returns an
     * item whose isEmpty() is true, never null.
     */
    public ItemScoreBean getItemScore(HealthCardType type) {
        if (itemScore != null) {
            for (ItemScoreBean bean : itemScore) {
                if (bean != null && type.key().equals(bean.workType)) {
                    return bean;
                }
            }
        }
        ItemScoreBean empty = new ItemScoreBean();
        empty.mIsEmpty = true;
        return empty;
    }

    public TotalScoreBean getTotalScore() {
        return totalScore;
    }

    public static class ItemScoreBean {
        private String workType;
        private int score;
        private String grade;
        private String gradeName;
        private String gradeDesc;
        /**
         * Transient, so Gson neither reads nor writes it.
         */
        private transient boolean mIsEmpty;

        public boolean isEmpty() {
            return mIsEmpty;
        }

        public int getScore() {
            return score;
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getGradeDesc() {
            return gradeDesc;
        }
    }

    public static class TotalScoreBean {
        private int scoreAmt;
        private String suggest;

        public int getScoreAmt() {
            return scoreAmt;
        }

        public String getSuggest() {
            return suggest;
        }
    }
}
