/*
 * Carries whether the male channel is chosen, plus its sex code. Only the cover flag can change
 * after construction, through setAnimate.
 */
package com.quadanex.yuedu.event;

/**
 * The store's channel changed: sex 1 male, 2 female. animate (read as isShowCover) asks the main
 * screen to show the channel's cover.
 */
public class SexChangeEvent {

    private final boolean man;
    private final int sex;
    /**
     * Starts false, so an event asks for the cover only after setAnimate(true).
     */
    private boolean animate;

    public SexChangeEvent(boolean isMan, int sex) {
        this.man = isMan;
        this.sex = sex;
    }

    public boolean isMan() {
        return man;
    }

    public int getSex() {
        return sex;
    }

    public boolean isShowCover() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }
}
