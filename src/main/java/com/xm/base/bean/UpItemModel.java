/*
 * Holds one response as plain data: a text message, an integer status and a list of DataBean
 * records, each a flat set of task and process-instance values stored as strings and ints. Neither
 * class declares a constructor, so each starts with every String field null and every int field 0
 * until a setter runs. Every accessor reads or writes exactly one field, with no checks or
 * conversion. Many DataBean values exist under both an upper-case and a lower-case field, and
 * nothing here copies one into the other.
 */
package com.xm.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the response. Serializable is declared with no explicit serialVersionUID, so
 * the JVM derives one from the class structure; adding, removing or retyping a field changes it,
 * and bytes written before such a change will not read back into the new class.
 */
public class UpItemModel implements Serializable {

    private String message;
    /**
     * Primitive int, so an unset status reads as 0 rather than null; callers cannot tell "never
     * set" from an explicit 0. This is a different field and type from DataBean's String status.
     */
    private int status;

    /**
     * Null until setData is called; an empty list and a missing list are different states, and
     * getData hands back whichever was stored.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // The this. prefix is required because the parameter has the same name as the field;
        // without it the parameter would be assigned to itself and the field would stay unchanged.
        // Every setter in this document relies on the same pattern.
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes this object's data directly. It returns null when setData was never called or was
     * given null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as is, with no copy and no null check. Later changes the
     * caller makes to that list show up through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the data list. It is static, so it can be created without an UpItemModel
     * instance, and it is Serializable on its own; because data is a List, serializing the outer
     * object also needs the chosen List implementation to be serializable. Fields and accessors
     * are interleaved, and in Java that order has no effect on access.
     */
    public static class DataBean implements Serializable {
        /**
         * SUBJECT and subject are two independent fields. setSUBJECT("a") leaves getSubject() at
         * null, and setSubject("b") leaves getSUBJECT() at "a".
         */
        private String SUBJECT;
        private String subject;

        /**
         * Reads the lower-case created_on declared just below, not CREATED_ON further down. After
         * only setCREATED_ON("x") this still returns null.
         */
        public String getCreated_on() {
            return created_on;
        }

        public void setCreated_on(String created_on) {
            this.created_on = created_on;
        }

        private String created_on;
        /**
         * PROCESS_INSTANCE_ID and process_instance_id are independent; each has its own getter and
         * setter pair in this class, and writing one never touches the other.
         */
        private String PROCESS_INSTANCE_ID;
        private String process_instance_id;

        /**
         * Reads form_mobile_url only; FORM_MOBILE_URL and both view variants are separate fields
         * with their own accessors.
         */
        public String getForm_mobile_url() {
            return form_mobile_url;
        }

        public void setForm_mobile_url(String form_mobile_url) {
            this.form_mobile_url = form_mobile_url;
        }

        private String form_mobile_url;
        private String form_mobile_url_view;


        /**
         * Reads the lower-case process_instance_subject; the upper-case PROCESS_INSTANCE_SUBJECT
         * is a separate field served by getPROCESS_INSTANCE_SUBJECT.
         */
        public String getProcess_instance_subject() {
            return process_instance_subject;
        }

        public void setProcess_instance_subject(String process_instance_subject) {
            this.process_instance_subject = process_instance_subject;
        }

        private String process_instance_subject;
        private String TASK_ID;
        private String task_id;
        private String FORM_URL;
        private String form_url;
        private String FORM_URL_VIEW;
        private String BIZ_DOMAIN;
        private String biz_domain;
        private String BIZ_DOMAIN_SUBTYPE;
        private String BIZ_KEY;
        /**
         * ID and id are both primitive ints and both default to 0. setID(7) leaves getId() at 0,
         * and setId(9) leaves getID() at 7, because the two getters are distinct, case-sensitive
         * methods.
         */
        private int ID;
        private int id;
        private String TASK_COMMENT;
        private String task_comment;
        private String LAST_TASK_STATUS;
        private String last_task_status;
        private String APP_ID;
        private String app_id;
        private String ACTUAL_OWNER_ID;

        /**
         * Reads actual_owner_id, declared just below; the upper-case ACTUAL_OWNER_ID stays
         * independent and is read through getACTUAL_OWNER_ID.
         */
        public String getActual_owner_id() {
            return actual_owner_id;
        }

        public void setActual_owner_id(String actual_owner_id) {
            this.actual_owner_id = actual_owner_id;
        }

        private String actual_owner_id;
        private String ACTUAL_OWNER_NAME;
        private String actual_owner_name;
        private String CREATED_ON;
        private String CREATED_BY_IDS;
        private String CREATED_BY_NAMES;
        /**
         * Primitive int, so an unset flag reads as 0, the same as an explicit 0; it has no
         * lower-case counterpart in this class.
         */
        private int DELETE_FLAG;
        private String IS_CUSTOM_OPERATION;
        private String is_custom_operation;

        /**
         * Reads biz_domain only. Two other fields, BIZ_DOMAIN and biz_domain_1, have their own
         * accessors, so the same object can hold three different values here, e.g. "a", "b" and
         * null.
         */
        public String getBiz_domain() {
            return biz_domain;
        }

        public void setBiz_domain(String biz_domain) {
            this.biz_domain = biz_domain;
        }

        /**
         * Pairs such as NODE_ID/node_id and STATUS/status follow the same rule as the rest of the
         * class: separate storage, separate accessors, no syncing.
         */
        private String NODE_ID;
        private String node_id;
        private String NODE_NAME;
        private String STATUS;
        private String status;
        private String ACTUAL_OWNER_DEPT;
        private String actual_owner_dept;
        private String QUICK_DEAL_FLAG;
        private String quick_deal_flag;
        private String BIZ_TASK_STATUS;
        private String biz_task_status;
        private String FORM_MOBILE_URL;
        private String FORM_MOBILE_URL_VIEW;
        private String MERGE_NUM;
        private String PROCESS_INSTANCE_INITIATOR;
        private String PROCESS_INSTANCE_INITIATOR_ID;
        private String process_instance_initiator_id;
        private String PROCESS_INSTANCE_INITIATOR_DP;
        private String INSTANCE_INITIATOR_DPID;
        private String PROCESS_ID;
        private String PROCESS_NAME;
        private String process_name;
        private String DISTRIBUTE;
        private String distribute;
        /**
         * Primitive int defaulting to 0, with no lower-case twin; it is distinct from both ID and
         * id.
         */
        private int ID_INSTANCE;
        private String APP_HOME_URL;
        private String process_source;
        /**
         * Reads the lower-case app_home_url declared below. APP_HOME_URL is separate, so after
         * setAPP_HOME_URL("u") this method still returns null.
         */
        public String getApp_home_url() {
            return app_home_url;
        }

        public void setApp_home_url(String app_home_url) {
            this.app_home_url = app_home_url;
        }

        private String app_home_url;


        /**
         * Returns the lower-case int priority, which defaults to 0. It is independent of the
         * upper-case int PRIORITY, so setPRIORITY(3) leaves this at 0.
         */
        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Reads created_by_depts; CREATED_BY_DEPTS is its independent upper-case twin, read
         * through getCREATED_BY_DEPTS.
         */
        public String getCreated_by_depts() {
            return created_by_depts;
        }

        public void setCreated_by_depts(String created_by_depts) {
            this.created_by_depts = created_by_depts;
        }

        /**
         * Reads process_instance_initiator_id; the upper-case PROCESS_INSTANCE_INITIATOR_ID is a
         * separate field with its own getter.
         */
        public String getProcess_instance_initiator_id() {
            return process_instance_initiator_id;
        }

        public void setProcess_instance_initiator_id(String process_instance_initiator_id) {
            this.process_instance_initiator_id = process_instance_initiator_id;
        }



        /**
         * This block of upper-case fields has no lower-case twins here except CREATED_BY_DEPTS and
         * RECEIVE_ON; each is reached only through its own upper-case getter and setter.
         */
        private String PROCESS_INSTANCE_IMAGE_URL;
        private String PROCESS_INSTANCE_START_DATE;
        private String PROCESS_INSTANCE_ENT_DATE;
        private String PROCESS_INSTANCE_FORM;
        private String END_ON;
        private String IS_MERGE_TASK;
        private String CREATED_BY_DEPTS;
        private String created_by_depts;
        private String RECEIVE_ON;
        private String receive_on;


        /**
         * Reads process_source, declared above; PROCESS_SOURCE at the upper-case block is separate
         * and unaffected by setProcess_source.
         */
        public String getProcess_source() {
            return process_source;
        }

        public void setProcess_source(String process_source) {
            this.process_source = process_source;
        }

        private String BIZ_GROUP_ID;
        private String PROCESS_SOURCE;
        private String PROCESS_VERSION;
        private String DURATION;
        /**
         * PRIORITY and priority are both primitive ints starting at 0, so reading either one
         * before it is set gives 0, never null.
         */
        private int PRIORITY;
        private int priority;
        private String duration;
        private String QUICK_CANCEL_URL;
        private String PROCESS_INSTANCE_FORM_VIEW;
        private String APP_NAME;
        private String app_name;

        /**
         * Returns the lower-case String status of this record. It is unrelated to the outer
         * UpItemModel's int status and to this record's upper-case STATUS field.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Reads process_name; PROCESS_NAME is independent, so the two can hold different values
         * for the same record.
         */
        public String getProcess_name() {
            return process_name;
        }

        public void setProcess_name(String process_name) {
            this.process_name = process_name;
        }

        /**
         * Reads assign_name, declared below; assign_name, assign_dept and assign_id have no
         * upper-case twins in this class.
         */
        public String getAssign_name() {
            return assign_name;
        }

        public void setAssign_name(String assign_name) {
            this.assign_name = assign_name;
        }

        /**
         * Reads form_mobile_url_view, declared near the top of the class; the upper-case
         * FORM_MOBILE_URL_VIEW is a separate field.
         */
        public String getForm_mobile_url_view() {
            return form_mobile_url_view;
        }

        public void setForm_mobile_url_view(String form_mobile_url_view) {
            this.form_mobile_url_view = form_mobile_url_view;
        }

        private String assign_name;
        private String ATTACHMENT_LABEL;
        private String attachment_label;
        private String OPINION_LABEL;
        private String PROCESS_INSTANCE_SUBJECT;
        private String QUICK_CANCEL_DATE;
        private String PROCESS_INSTANCE_STATUS;
        private String process_instance_status;
        private String QUICK_CANCEL_FLAG;
        private String REMINDER_STATE;
        private String REMINDER_DATE;
        private String QUICK_DEAL_URL;

        /**
         * Reads receive_on_1, which is a third field next to receive_on and RECEIVE_ON. Setting
         * any one of the three leaves the other two unchanged; with only setReceive_on("r"), this
         * still returns null.
         */
        public String getReceive_on_1() {
            return receive_on_1;
        }

        public void setReceive_on_1(String receive_on_1) {
            this.receive_on_1 = receive_on_1;
        }

        private String receive_on_1;

        public String getAssign_dept() {
            return assign_dept;
        }

        public void setAssign_dept(String assign_dept) {
            this.assign_dept = assign_dept;
        }

        private String assign_dept;

        /**
         * Reads the lower-case process_instance_id, unaffected by setPROCESS_INSTANCE_ID.
         */
        public String getProcess_instance_id() {
            return process_instance_id;
        }

        public void setProcess_instance_id(String process_instance_id) {
            this.process_instance_id = process_instance_id;
        }

        /**
         * Reads process_instance_status; PROCESS_INSTANCE_STATUS is a separate upper-case field
         * with its own pair of accessors.
         */
        public String getProcess_instance_status() {
            return process_instance_status;
        }

        public void setProcess_instance_status(String process_instance_status) {
            this.process_instance_status = process_instance_status;
        }

        /**
         * Reads attachment_label; ATTACHMENT_LABEL is stored and read separately.
         */
        public String getAttachment_label() {
            return attachment_label;
        }

        public void setAttachment_label(String attachment_label) {
            this.attachment_label = attachment_label;
        }


        /**
         * Reads click_change_status, declared below, which has no upper-case twin in this class.
         */
        public String getClick_change_status() {
            return click_change_status;
        }

        public void setClick_change_status(String click_change_status) {
            this.click_change_status = click_change_status;
        }

        private String click_change_status;

        /**
         * Reads biz_key. BIZ_KEY and biz_key_1 are separate fields, so one record can carry three
         * different values under these names.
         */
        public String getBiz_key() {
            return biz_key;
        }

        public void setBiz_key(String biz_key) {
            this.biz_key = biz_key;
        }

        private String biz_key;

        /**
         * Reads biz_domain_1, independent of biz_domain and BIZ_DOMAIN; setBiz_domain("d") leaves
         * this at null.
         */
        public String getBiz_domain_1() {
            return biz_domain_1;
        }

        public void setBiz_domain_1(String biz_domain_1) {
            this.biz_domain_1 = biz_domain_1;
        }

        private String biz_domain_1;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        /**
         * Reads node_name, declared below; NODE_NAME is the separate upper-case field.
         */
        public String getNode_name() {
            return node_name;
        }

        public void setNode_name(String node_name) {
            this.node_name = node_name;
        }

        private String node_name;

        /**
         * Reads biz_key_1 only; writing BIZ_KEY or biz_key does not change it.
         */
        public String getBiz_key_1() {
            return biz_key_1;
        }

        public void setBiz_key_1(String biz_key_1) {
            this.biz_key_1 = biz_key_1;
        }

        private String biz_key_1;

        /**
         * Reads opinion_label; OPINION_LABEL is a separate upper-case field.
         */
        public String getOpinion_label() {
            return opinion_label;
        }

        public void setOpinion_label(String opinion_label) {
            this.opinion_label = opinion_label;
        }

        private String opinion_label;

        /**
         * Reads biz_group_id; BIZ_GROUP_ID is independent and read through getBIZ_GROUP_ID.
         */
        public String getBiz_group_id() {
            return biz_group_id;
        }

        public void setBiz_group_id(String biz_group_id) {
            this.biz_group_id = biz_group_id;
        }

        private String biz_group_id;

        /**
         * Reads actual_owner_name; ACTUAL_OWNER_NAME is a separate field with its own getter.
         */
        public String getActual_owner_name() {
            return actual_owner_name;
        }

        public void setActual_owner_name(String actual_owner_name) {
            this.actual_owner_name = actual_owner_name;
        }

        /**
         * Returns the lower-case subject, null unless setSubject ran; the value set through
         * setSUBJECT is kept in a different field.
         */
        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Reads quick_deal_url, declared below; QUICK_DEAL_URL is stored separately.
         */
        public String getQuick_deal_url() {
            return quick_deal_url;
        }

        public void setQuick_deal_url(String quick_deal_url) {
            this.quick_deal_url = quick_deal_url;
        }

        private String quick_deal_url;

        /**
         * Reads task_id; TASK_ID is independent, so the two getters can return different values
         * for one record.
         */
        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getBiz_task_status() {
            return biz_task_status;
        }

        public void setBiz_task_status(String biz_task_status) {
            this.biz_task_status = biz_task_status;
        }

        public String getLast_task_status() {
            return last_task_status;
        }

        public void setLast_task_status(String last_task_status) {
            this.last_task_status = last_task_status;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getIs_custom_operation() {
            return is_custom_operation;
        }

        public void setIs_custom_operation(String is_custom_operation) {
            this.is_custom_operation = is_custom_operation;
        }

        public String getNode_id() {
            return node_id;
        }

        public void setNode_id(String node_id) {
            this.node_id = node_id;
        }

        /**
         * Returns the lower-case int id, default 0; unrelated to ID and ID_INSTANCE.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Reads created_by_ids, declared below; CREATED_BY_IDS is separate.
         */
        public String getCreated_by_ids() {
            return created_by_ids;
        }

        public void setCreated_by_ids(String created_by_ids) {
            this.created_by_ids = created_by_ids;
        }

        private String created_by_ids;

        public String getDistribute() {
            return distribute;
        }

        public void setDistribute(String distribute) {
            this.distribute = distribute;
        }

        /**
         * Reads process_id, declared below; PROCESS_ID is the independent upper-case field.
         */
        public String getProcess_id() {
            return process_id;
        }

        public void setProcess_id(String process_id) {
            this.process_id = process_id;
        }

        private String process_id;
        private String is_merge_task;

        /**
         * Reads is_merge_task, declared just above; IS_MERGE_TASK is separate.
         */
        public String getIs_merge_task() {
            return is_merge_task;
        }

        public void setIs_merge_task(String is_merge_task) {
            this.is_merge_task = is_merge_task;
        }

        public String getCreated_by_names() {
            return created_by_names;
        }

        public void setCreated_by_names(String created_by_names) {
            this.created_by_names = created_by_names;
        }

        private String created_by_names;

        /**
         * Reads biz_domain_subtype, declared below; BIZ_DOMAIN_SUBTYPE is independent.
         */
        public String getBiz_domain_subtype() {
            return biz_domain_subtype;
        }

        public void setBiz_domain_subtype(String biz_domain_subtype) {
            this.biz_domain_subtype = biz_domain_subtype;
        }

        private String biz_domain_subtype;

        public String getForm_url() {
            return form_url;
        }

        public void setForm_url(String form_url) {
            this.form_url = form_url;
        }

        /**
         * Reads receive_on only; receive_on_1 and RECEIVE_ON are held in other fields.
         */
        public String getReceive_on() {
            return receive_on;
        }

        public void setReceive_on(String receive_on) {
            this.receive_on = receive_on;
        }

        /**
         * Reads form_url_view, declared below; FORM_URL_VIEW is separate.
         */
        public String getForm_url_view() {
            return form_url_view;
        }

        public void setForm_url_view(String form_url_view) {
            this.form_url_view = form_url_view;
        }

        private String form_url_view;

        public String getTask_comment() {
            return task_comment;
        }

        public void setTask_comment(String task_comment) {
            this.task_comment = task_comment;
        }

        /**
         * Reads merge_num, a String declared below; the upper-case MERGE_NUM is also a String and
         * is stored separately.
         */
        public String getMerge_num() {
            return merge_num;
        }

        public void setMerge_num(String merge_num) {
            this.merge_num = merge_num;
        }

        private String merge_num;

        public String getActual_owner_dept() {
            return actual_owner_dept;
        }

        public void setActual_owner_dept(String actual_owner_dept) {
            this.actual_owner_dept = actual_owner_dept;
        }

        /**
         * Reads duration; DURATION is a separate upper-case String field.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getAssign_id() {
            return assign_id;
        }

        public void setAssign_id(String assign_id) {
            this.assign_id = assign_id;
        }

        private String assign_id;

        public String getQuick_deal_flag() {
            return quick_deal_flag;
        }

        public void setQuick_deal_flag(String quick_deal_flag) {
            this.quick_deal_flag = quick_deal_flag;
        }

        /**
         * Reads end_on, declared below; END_ON is independent.
         */
        public String getEnd_on() {
            return end_on;
        }

        public void setEnd_on(String end_on) {
            this.end_on = end_on;
        }

        private String end_on;

        /**
         * Returns the upper-case SUBJECT field, not subject; after only setSubject("s") this
         * returns null.
         */
        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }

        /**
         * Returns PROCESS_INSTANCE_ID, independent of the lower-case process_instance_id.
         */
        public String getPROCESS_INSTANCE_ID() {
            return PROCESS_INSTANCE_ID;
        }

        public void setPROCESS_INSTANCE_ID(String PROCESS_INSTANCE_ID) {
            this.PROCESS_INSTANCE_ID = PROCESS_INSTANCE_ID;
        }

        public String getBIZ_DOMAIN() {
            return BIZ_DOMAIN;
        }

        public void setBIZ_DOMAIN(String BIZ_DOMAIN) {
            this.BIZ_DOMAIN = BIZ_DOMAIN;
        }

        public String getFORM_URL() {
            return FORM_URL;
        }

        public void setFORM_URL(String FORM_URL) {
            this.FORM_URL = FORM_URL;
        }

        public String getACTUAL_OWNER_NAME() {
            return ACTUAL_OWNER_NAME;
        }

        public void setACTUAL_OWNER_NAME(String ACTUAL_OWNER_NAME) {
            this.ACTUAL_OWNER_NAME = ACTUAL_OWNER_NAME;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public String getREMINDER_STATE() {
            return REMINDER_STATE;
        }

        public void setREMINDER_STATE(String REMINDER_STATE) {
            this.REMINDER_STATE = REMINDER_STATE;
        }

        public String getATTACHMENT_LABEL() {
            return ATTACHMENT_LABEL;
        }

        public void setATTACHMENT_LABEL(String ATTACHMENT_LABEL) {
            this.ATTACHMENT_LABEL = ATTACHMENT_LABEL;
        }

        public String getPROCESS_INSTANCE_INITIATOR_ID() {
            return PROCESS_INSTANCE_INITIATOR_ID;
        }

        public void setPROCESS_INSTANCE_INITIATOR_ID(String PROCESS_INSTANCE_INITIATOR_ID) {
            this.PROCESS_INSTANCE_INITIATOR_ID = PROCESS_INSTANCE_INITIATOR_ID;
        }

        public String getBIZ_TASK_STATUS() {
            return BIZ_TASK_STATUS;
        }

        public void setBIZ_TASK_STATUS(String BIZ_TASK_STATUS) {
            this.BIZ_TASK_STATUS = BIZ_TASK_STATUS;
        }

        public String getBIZ_GROUP_ID() {
            return BIZ_GROUP_ID;
        }

        public void setBIZ_GROUP_ID(String BIZ_GROUP_ID) {
            this.BIZ_GROUP_ID = BIZ_GROUP_ID;
        }

        public String getACTUAL_OWNER_ID() {
            return ACTUAL_OWNER_ID;
        }

        public void setACTUAL_OWNER_ID(String ACTUAL_OWNER_ID) {
            this.ACTUAL_OWNER_ID = ACTUAL_OWNER_ID;
        }

        /**
         * Returns the upper-case int ID, default 0; setId never changes it.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNODE_NAME() {
            return NODE_NAME;
        }

        public void setNODE_NAME(String NODE_NAME) {
            this.NODE_NAME = NODE_NAME;
        }

        public String getAPP_HOME_URL() {
            return APP_HOME_URL;
        }

        public void setAPP_HOME_URL(String APP_HOME_URL) {
            this.APP_HOME_URL = APP_HOME_URL;
        }

        public String getCREATED_BY_IDS() {
            return CREATED_BY_IDS;
        }

        public void setCREATED_BY_IDS(String CREATED_BY_IDS) {
            this.CREATED_BY_IDS = CREATED_BY_IDS;
        }

        public String getBIZ_DOMAIN_SUBTYPE() {
            return BIZ_DOMAIN_SUBTYPE;
        }

        public void setBIZ_DOMAIN_SUBTYPE(String BIZ_DOMAIN_SUBTYPE) {
            this.BIZ_DOMAIN_SUBTYPE = BIZ_DOMAIN_SUBTYPE;
        }

        public String getPROCESS_INSTANCE_INITIATOR() {
            return PROCESS_INSTANCE_INITIATOR;
        }

        public void setPROCESS_INSTANCE_INITIATOR(String PROCESS_INSTANCE_INITIATOR) {
            this.PROCESS_INSTANCE_INITIATOR = PROCESS_INSTANCE_INITIATOR;
        }

        public String getAPP_NAME() {
            return APP_NAME;
        }

        public void setAPP_NAME(String APP_NAME) {
            this.APP_NAME = APP_NAME;
        }

        public String getPROCESS_INSTANCE_IMAGE_URL() {
            return PROCESS_INSTANCE_IMAGE_URL;
        }

        public void setPROCESS_INSTANCE_IMAGE_URL(String PROCESS_INSTANCE_IMAGE_URL) {
            this.PROCESS_INSTANCE_IMAGE_URL = PROCESS_INSTANCE_IMAGE_URL;
        }

        public String getTASK_COMMENT() {
            return TASK_COMMENT;
        }

        public void setTASK_COMMENT(String TASK_COMMENT) {
            this.TASK_COMMENT = TASK_COMMENT;
        }

        public String getLAST_TASK_STATUS() {
            return LAST_TASK_STATUS;
        }

        public void setLAST_TASK_STATUS(String LAST_TASK_STATUS) {
            this.LAST_TASK_STATUS = LAST_TASK_STATUS;
        }

        public String getCREATED_BY_NAMES() {
            return CREATED_BY_NAMES;
        }

        public void setCREATED_BY_NAMES(String CREATED_BY_NAMES) {
            this.CREATED_BY_NAMES = CREATED_BY_NAMES;
        }

        public String getBIZ_KEY() {
            return BIZ_KEY;
        }

        public void setBIZ_KEY(String BIZ_KEY) {
            this.BIZ_KEY = BIZ_KEY;
        }

        public String getCREATED_BY_DEPTS() {
            return CREATED_BY_DEPTS;
        }

        public void setCREATED_BY_DEPTS(String CREATED_BY_DEPTS) {
            this.CREATED_BY_DEPTS = CREATED_BY_DEPTS;
        }

        public String getDISTRIBUTE() {
            return DISTRIBUTE;
        }

        public void setDISTRIBUTE(String DISTRIBUTE) {
            this.DISTRIBUTE = DISTRIBUTE;
        }

        /**
         * Returns the int DELETE_FLAG; 0 both when unset and when explicitly set to 0.
         */
        public int getDELETE_FLAG() {
            return DELETE_FLAG;
        }

        public void setDELETE_FLAG(int DELETE_FLAG) {
            this.DELETE_FLAG = DELETE_FLAG;
        }

        public String getACTUAL_OWNER_DEPT() {
            return ACTUAL_OWNER_DEPT;
        }

        public void setACTUAL_OWNER_DEPT(String ACTUAL_OWNER_DEPT) {
            this.ACTUAL_OWNER_DEPT = ACTUAL_OWNER_DEPT;
        }

        public String getEND_ON() {
            return END_ON;
        }

        public void setEND_ON(String END_ON) {
            this.END_ON = END_ON;
        }

        public String getPROCESS_ID() {
            return PROCESS_ID;
        }

        public void setPROCESS_ID(String PROCESS_ID) {
            this.PROCESS_ID = PROCESS_ID;
        }

        public String getPROCESS_NAME() {
            return PROCESS_NAME;
        }

        public void setPROCESS_NAME(String PROCESS_NAME) {
            this.PROCESS_NAME = PROCESS_NAME;
        }

        public String getFORM_URL_VIEW() {
            return FORM_URL_VIEW;
        }

        public void setFORM_URL_VIEW(String FORM_URL_VIEW) {
            this.FORM_URL_VIEW = FORM_URL_VIEW;
        }

        /**
         * Returns the upper-case STATUS String, separate from getStatus and from the outer class's
         * int status.
         */
        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getQUICK_DEAL_URL() {
            return QUICK_DEAL_URL;
        }

        public void setQUICK_DEAL_URL(String QUICK_DEAL_URL) {
            this.QUICK_DEAL_URL = QUICK_DEAL_URL;
        }

        public String getAPP_ID() {
            return APP_ID;
        }

        public void setAPP_ID(String APP_ID) {
            this.APP_ID = APP_ID;
        }

        public String getPROCESS_INSTANCE_SUBJECT() {
            return PROCESS_INSTANCE_SUBJECT;
        }

        public void setPROCESS_INSTANCE_SUBJECT(String PROCESS_INSTANCE_SUBJECT) {
            this.PROCESS_INSTANCE_SUBJECT = PROCESS_INSTANCE_SUBJECT;
        }

        public String getOPINION_LABEL() {
            return OPINION_LABEL;
        }

        public void setOPINION_LABEL(String OPINION_LABEL) {
            this.OPINION_LABEL = OPINION_LABEL;
        }

        /**
         * Returns ID_INSTANCE, an int defaulting to 0 and independent of ID and id.
         */
        public int getID_INSTANCE() {
            return ID_INSTANCE;
        }

        public void setID_INSTANCE(int ID_INSTANCE) {
            this.ID_INSTANCE = ID_INSTANCE;
        }

        public String getIS_CUSTOM_OPERATION() {
            return IS_CUSTOM_OPERATION;
        }

        public void setIS_CUSTOM_OPERATION(String IS_CUSTOM_OPERATION) {
            this.IS_CUSTOM_OPERATION = IS_CUSTOM_OPERATION;
        }

        public String getNODE_ID() {
            return NODE_ID;
        }

        public void setNODE_ID(String NODE_ID) {
            this.NODE_ID = NODE_ID;
        }

        public String getREMINDER_DATE() {
            return REMINDER_DATE;
        }

        public void setREMINDER_DATE(String REMINDER_DATE) {
            this.REMINDER_DATE = REMINDER_DATE;
        }

        public String getDURATION() {
            return DURATION;
        }

        public void setDURATION(String DURATION) {
            this.DURATION = DURATION;
        }

        public String getIS_MERGE_TASK() {
            return IS_MERGE_TASK;
        }

        public void setIS_MERGE_TASK(String IS_MERGE_TASK) {
            this.IS_MERGE_TASK = IS_MERGE_TASK;
        }

        public String getFORM_MOBILE_URL() {
            return FORM_MOBILE_URL;
        }

        public void setFORM_MOBILE_URL(String FORM_MOBILE_URL) {
            this.FORM_MOBILE_URL = FORM_MOBILE_URL;
        }

        /**
         * Returns the upper-case int PRIORITY; setPriority writes the other field, so this can
         * stay 0.
         */
        public int getPRIORITY() {
            return PRIORITY;
        }

        public void setPRIORITY(int PRIORITY) {
            this.PRIORITY = PRIORITY;
        }

        public String getPROCESS_INSTANCE_STATUS() {
            return PROCESS_INSTANCE_STATUS;
        }

        public void setPROCESS_INSTANCE_STATUS(String PROCESS_INSTANCE_STATUS) {
            this.PROCESS_INSTANCE_STATUS = PROCESS_INSTANCE_STATUS;
        }

        public String getQUICK_DEAL_FLAG() {
            return QUICK_DEAL_FLAG;
        }

        public void setQUICK_DEAL_FLAG(String QUICK_DEAL_FLAG) {
            this.QUICK_DEAL_FLAG = QUICK_DEAL_FLAG;
        }

        /**
         * Returns CREATED_ON, not the lower-case created_on read by getCreated_on.
         */
        public String getCREATED_ON() {
            return CREATED_ON;
        }

        public void setCREATED_ON(String CREATED_ON) {
            this.CREATED_ON = CREATED_ON;
        }

        public String getFORM_MOBILE_URL_VIEW() {
            return FORM_MOBILE_URL_VIEW;
        }

        public void setFORM_MOBILE_URL_VIEW(String FORM_MOBILE_URL_VIEW) {
            this.FORM_MOBILE_URL_VIEW = FORM_MOBILE_URL_VIEW;
        }

        public String getMERGE_NUM() {
            return MERGE_NUM;
        }

        public void setMERGE_NUM(String MERGE_NUM) {
            this.MERGE_NUM = MERGE_NUM;
        }

        public String getPROCESS_SOURCE() {
            return PROCESS_SOURCE;
        }

        public void setPROCESS_SOURCE(String PROCESS_SOURCE) {
            this.PROCESS_SOURCE = PROCESS_SOURCE;
        }

        /**
         * Returns RECEIVE_ON, one of three separate receive fields alongside receive_on and
         * receive_on_1.
         */
        public String getRECEIVE_ON() {
            return RECEIVE_ON;
        }

        public void setRECEIVE_ON(String RECEIVE_ON) {
            this.RECEIVE_ON = RECEIVE_ON;
        }

        public String getPROCESS_INSTANCE_FORM() {
            return PROCESS_INSTANCE_FORM;
        }

        public void setPROCESS_INSTANCE_FORM(String PROCESS_INSTANCE_FORM) {
            this.PROCESS_INSTANCE_FORM = PROCESS_INSTANCE_FORM;
        }

        public String getINSTANCE_INITIATOR_DPID() {
            return INSTANCE_INITIATOR_DPID;
        }

        public void setINSTANCE_INITIATOR_DPID(String INSTANCE_INITIATOR_DPID) {
            this.INSTANCE_INITIATOR_DPID = INSTANCE_INITIATOR_DPID;
        }

        public String getQUICK_CANCEL_FLAG() {
            return QUICK_CANCEL_FLAG;
        }

        public void setQUICK_CANCEL_FLAG(String QUICK_CANCEL_FLAG) {
            this.QUICK_CANCEL_FLAG = QUICK_CANCEL_FLAG;
        }

        public String getPROCESS_INSTANCE_FORM_VIEW() {
            return PROCESS_INSTANCE_FORM_VIEW;
        }

        public void setPROCESS_INSTANCE_FORM_VIEW(String PROCESS_INSTANCE_FORM_VIEW) {
            this.PROCESS_INSTANCE_FORM_VIEW = PROCESS_INSTANCE_FORM_VIEW;
        }

        public String getQUICK_CANCEL_DATE() {
            return QUICK_CANCEL_DATE;
        }

        public void setQUICK_CANCEL_DATE(String QUICK_CANCEL_DATE) {
            this.QUICK_CANCEL_DATE = QUICK_CANCEL_DATE;
        }

        public String getPROCESS_VERSION() {
            return PROCESS_VERSION;
        }

        public void setPROCESS_VERSION(String PROCESS_VERSION) {
            this.PROCESS_VERSION = PROCESS_VERSION;
        }

        public String getQUICK_CANCEL_URL() {
            return QUICK_CANCEL_URL;
        }

        public void setQUICK_CANCEL_URL(String QUICK_CANCEL_URL) {
            this.QUICK_CANCEL_URL = QUICK_CANCEL_URL;
        }

        public String getPROCESS_INSTANCE_INITIATOR_DP() {
            return PROCESS_INSTANCE_INITIATOR_DP;
        }

        public void setPROCESS_INSTANCE_INITIATOR_DP(String PROCESS_INSTANCE_INITIATOR_DP) {
            this.PROCESS_INSTANCE_INITIATOR_DP = PROCESS_INSTANCE_INITIATOR_DP;
        }

        /**
         * PROCESS_INSTANCE_START_DATE and PROCESS_INSTANCE_ENT_DATE are separate upper-case
         * Strings with no lower-case twins; each is read and written only through its own pair of
         * accessors.
         */
        public String getPROCESS_INSTANCE_START_DATE() {
            return PROCESS_INSTANCE_START_DATE;
        }

        public void setPROCESS_INSTANCE_START_DATE(String PROCESS_INSTANCE_START_DATE) {
            this.PROCESS_INSTANCE_START_DATE = PROCESS_INSTANCE_START_DATE;
        }

        public String getPROCESS_INSTANCE_ENT_DATE() {
            return PROCESS_INSTANCE_ENT_DATE;
        }

        public void setPROCESS_INSTANCE_ENT_DATE(String PROCESS_INSTANCE_ENT_DATE) {
            this.PROCESS_INSTANCE_ENT_DATE = PROCESS_INSTANCE_ENT_DATE;
        }
    }
}
