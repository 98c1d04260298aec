package com.xm.xinda.model;

/**
 * 描述    网页（js）要求拍照的事件
 */
public class OpenPhotoEvent {
}
