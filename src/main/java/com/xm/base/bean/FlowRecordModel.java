/*
 * Reply with a code and a list of flow nodes, each holding a node name, a list of assigns strings,
 * a status and an endOn string.
 */
package com.xm.base.bean;

import java.util.List;

public class FlowRecordModel {

    public String code;
    public List<Datas> datas;

    public static class Datas {

        public String nodeName;
        public List<String> assigns;
        public String status;
        public String endOn;
    }
}
