package com.example.yxy.wuyanmei.activity.been;

import java.util.List;

/**
 * The reply of app_index/indexlist: a code and the two index series, block (lump coal) and foam
 * (fine coal), each listing its newest point first.
 */
public class Meitanbean {

    private String code;
    private IndexBean index;

    public String getCode() {
        return code;
    }

    public IndexBean getIndex() {
        return index;
    }

    public static class IndexBean {
        private List<BlockBean> block;
        private List<FoamBean> foam;

        public List<BlockBean> getBlock() {
            return block;
        }

        public List<FoamBean> getFoam() {
            return foam;
        }

        /**
         * One point of the block series: its date, the index value i (numeric text) and the
         * unsigned change from the previous point.
         */
        public static class BlockBean {
            private String time;
            private String i;
            private String increase;

            public String getTime() {
                return time;
            }

            public String getI() {
                return i;
            }

            public String getIncrease() {
                return increase;
            }
        }

        /**
         * One point of the foam series, in the same form as BlockBean.
         */
        public static class FoamBean {
            private String time;
            private String i;
            private String increase;

            public String getTime() {
                return time;
            }

            public String getI() {
                return i;
            }

            public String getIncrease() {
                return increase;
            }
        }
    }
}
