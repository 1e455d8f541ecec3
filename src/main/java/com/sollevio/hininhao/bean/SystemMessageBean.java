package com.sollevio.hininhao.bean;

import java.util.ArrayList;

/**
 * The notification history kept in SP "message_list": written with fastjson (getters) and read
 * back with Gson (fields), so each getter matches its field. A new bean starts with an empty list.
 */
public class SystemMessageBean {
    private ArrayList<ListBean> list;

    public SystemMessageBean() {
        list = new ArrayList<>();
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String time;
        private CustomizeBean customizeBean;

        public ListBean(String title, String content, String time, CustomizeBean customizeBean) {
            this.title = title;
            this.content = content;
            this.time = time;
            this.customizeBean = customizeBean;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public CustomizeBean getCustomizeBean() {
            return customizeBean;
        }

        /**
         * The notification extras {type, bizId, personId}.
         */
        public static class CustomizeBean {
            private String bizId;
            private String personId;
            private int type;

            public String getBizId() {
                return bizId;
            }

            public String getPersonId() {
                return personId;
            }

            public int getType() {
                return type;
            }
        }
    }
}
