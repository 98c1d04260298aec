/*
 * Two-level service list: the top object holds an opflag string and a list of groups. Each group
 * holds its own id, name, imgs, links, parent and show flag, plus a list of entries. Each entry
 * repeats those strings, with an int or in place of the flag. All three classes are Serializable,
 * which Java serialization requires of every object in the graph, so the whole tree can be written
 * as one object. Lists are stored and returned as given, so a caller that changes a list it got
 * from a getter changes this model.
 */
package com.xm.base.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceListModel implements Serializable {

    private String opflag;
    /**
     * Stays null until setList or a parser fills it, so readers must check for null before
     * iterating.
     */
    private List<ListBean> list;

    public String getOpflag() {
        return opflag;
    }

    public void setOpflag(String opflag) {
        this.opflag = opflag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a ListBean holds no reference to a ServiceListModel and can be serialized
     * or passed on its own.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String imgs;
        private String links;
        private String parent;
        /**
         * Reads as false when never set.
         */
        private boolean show;
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Also static, so an entry carries nothing of its group; its parent string is the only
         * link back, and nothing here checks it against a group id.
         */
        public static class DataBean implements Serializable {

            private String id;
            private String name;
            private String imgs;
            private String links;
            private String parent;
            /**
             * An int that reads as 0 when never set.
             */
            private int or;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getLinks() {
                return links;
            }

            public void setLinks(String links) {
                this.links = links;
            }

            public String getParent() {
                return parent;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public int getOr() {
                return or;
            }

            public void setOr(int or) {
                this.or = or;
            }
        }
    }
}
