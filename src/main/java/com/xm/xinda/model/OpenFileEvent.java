package com.xm.xinda.model;

/**
 * 描述    网页（js）要求选择文件的事件
 */
public class OpenFileEvent {
}
