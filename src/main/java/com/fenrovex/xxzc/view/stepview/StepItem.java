package com.fenrovex.xxzc.view.stepview;

/**
 * One step of a StepView: its title and state (1 done, 0 current, -1 not reached yet).
 */
public class StepItem {

    public final String title;
    public final int state;

    public StepItem(String title, int state) {
        this.title = title;
        this.state = state;
    }
}
