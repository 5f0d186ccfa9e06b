/*
 * getGoal delivers step and calorie ints; setGoalCallback carries no data.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface GoalListener {

    void getGoal(int step, int calory);

    void setGoalCallback();
}
