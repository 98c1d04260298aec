/*
 * Reply carrying an error code and message, a return status and id, and a list of USERID and DWMC
 * string pairs.
 */
package com.xm.base.bean;

import java.util.List;

public class DanWeiModel {

    public String errorCode;
    public String returnId;
    public int returnStatus;
    public String errorMsg;
    public List<DataSetDTO> dataSet;

    public static class DataSetDTO {

        public String USERID;
        public String DWMC;
    }
}
