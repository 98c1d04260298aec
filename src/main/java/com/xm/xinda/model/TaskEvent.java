/*
 * Carries a single count, set once by the constructor.
 */
package com.xm.xinda.model;

/**
 * 描述    待办数量的事件：主页据此显示待办角标
 */
public class TaskEvent {
    public int num;

    public TaskEvent(int num) {
        this.num = num;
    }
}
