/*
 * One row is built in a single constructor call, with arguments in the order time, data, title,
 * name, status; the fields stay public and writable afterwards.
 */
package com.xm.xinda.model;

/**
 * 描述    流程记录的一行：time 时间（HH:mm:ss），data 日期（yyyy-MM-dd），title 环节名，name 处理人，status 状态
 */
public class TaskDetailModel {
    public String time;
    public String data;
    public String title;
    public String name;
    public String status;

    public TaskDetailModel(String time, String data, String title, String name, String status) {
        this.time = time;
        this.data = data;
        this.title = title;
        this.name = name;
        this.status = status;
    }
}
