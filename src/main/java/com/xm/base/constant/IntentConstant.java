/*
 * String keys shared by code that stores values and code that reads them. Both sides must use the
 * same constant. Every value here is distinct, so two keys in one bundle never overwrite each
 * other.
 */
package com.xm.base.constant;

public interface IntentConstant {
    String PHONE = "phone";
    String SERVICE = "service";
    String WEB_URL = "web_url";
    String TYPE = "type";
    String DETAILS = "details";
    String TIME = "time";
    String IS_BIND = "is_bind";
    String TYPE_NAME = "type_name";
    String SERVICE_BEAN = "service_bean";
    String TITLE = "title";

    String CODE = "code";

    String BEAN = "bean";

    String LAUNCH_IMG = "launch_img";

    String HTML_NAME = "html_name";
    String HTML_URL = "html_url";
    String HTML_TYPE = "html_type";
    String NOTIFICATION_NUM = "notification_num";
    String TASK_TITLE = "task_title";
}
