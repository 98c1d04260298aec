package com.xm.xinda.model;

/**
 * 描述    绑定成功的事件：绑定列表收到后重新加载
 */
public class BindEvent {
}
