package com.xm.xinda.model;

/**
 * 描述    编辑常用服务成功的事件：服务页收到后重新加载常用服务
 */
public class EditSuccessEvent {
}
