/*
 * Carries one string, type, passed at construction and readable by any receiver of the event.
 */
package com.yb.ballworld.baselib.entity;

/**
 * A task's jump (LiveEventBus "KEY_TASK_INTEGRAL_EVENT"): type names the main tab to show.
 */
public class TaskIntegralEvent {

    public String type;

    public TaskIntegralEvent(String type) {
        this.type = type;
    }
}
