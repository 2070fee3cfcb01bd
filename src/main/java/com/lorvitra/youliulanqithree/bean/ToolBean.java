/*
 * The grouped tools answer: code and msg, then a list of groups, each a type label with its Tools
 * of name and url.
 */
package com.lorvitra.youliulanqithree.bean;

import java.util.List;

/**
 * tools/groupByType: the tools grouped by type.
 */
public class ToolBean {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String type;
        public List<Tools> tools;

        public String getType() {
            return type;
        }

        /**
         * The getters hand back the public fields themselves, so changing a returned list changes
         * this object.
         */
        public List<Tools> getTools() {
            return tools;
        }

        public static class Tools {
            public String name;
            public String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
