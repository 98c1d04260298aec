/*
 * Keys for stored values, with SP_NAME as the store's name. Every key value is distinct. If a
 * value is changed later, data already written under the old string is no longer read.
 */
package com.xm.base.constant;

public interface SpConstant {
    String SP_NAME = "xinda";
    String SP_UID = "sp_uid";
    String SP_VERSION_CODE = "sp_version_code";
    String SP_ISLOGIN = "sp_islogin";
    String SP_ALIAS = "sp_alias";
    String SP_JALIAS = "sp_jalias";
    String SP_MESSAGE_NUM = "sp_message_num";
    String SP_IDENTITY_TYPE = "sp_identity_type";
    String SP_CODE_NAME = "sp_code_name";
    String SP_OLD_UID = "sp_old_uid";
    String SP_COOKIE = "cookie";
    String MOBILE_TOKEN = "mobile_token";
    String TOKEN = "token";
    String USER_AGENT = "user_agent";
    String PHONE = "phone";
    String CLIENTID = "clientid";
    String SP_SWITCH = "sp_switch";
}
