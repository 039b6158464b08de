/*
 * Plain data holder: a code plus a list of group entries, where each entry carries company fields
 * and a nested list of records whose values are all strings. Objects are filled only through the
 * setters, and each getter returns exactly what was last set, so an unset field reads as null.
 * Nothing here computes, parses or checks a value. A numeric use of price or increase must parse
 * the string where it is read.
 */
package com.example.yxy.wuyanmei.activity.been;

import java.util.List;

/**
 * Holds a code and a list of GroupQuotationslistBean entries. Every field is null when the JSON
 * lacks it, so callers must check before use. Nothing here validates or parses the values.
 */
public class HangqingBean {


    /**
     * Stays null until setCode runs; no constant or check in this class gives the string a
     * meaning.
     */
    private String code;
    /**
     * Setter and getter share one list reference with the caller, so an element added through
     * either side shows up on the other.
     */
    private List<GroupQuotationslistBean> groupQuotationslist;



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<GroupQuotationslistBean> getGroupQuotationslist() {
        return groupQuotationslist;
    }

    public void setGroupQuotationslist(List<GroupQuotationslistBean> groupQuotationslist) {
        this.groupQuotationslist = groupQuotationslist;
    }

    /**
     * Separate nested type from the same-named classes in HangqingallBean and JituanBean, and it
     * has no father_level, so values move between them only by copying fields one by one.
     */
    public static class GroupQuotationslistBean {

        private String company_name;
        private String id;
        /**
         * Each group owns its own nested list; an empty list and a null list are different states,
         * and only the first can be iterated without a check.
         */
        private List<MouthListBean> mouthList;

        private String company_userId;

        public String getCompany_userId() {
            return company_userId;
        }

        public void setCompany_userId(String company_userId) {
            this.company_userId = company_userId;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list, not a copy. It is null when the JSON has no mouthList.
         */
        public List<MouthListBean> getMouthList() {
            return mouthList;
        }

        public void setMouthList(List<MouthListBean> mouthList) {
            this.mouthList = mouthList;
        }

        /**
         * All eight values are kept as String, including price and increase, so sorting or
         * arithmetic needs parsing, and the caller has to handle null or non-numeric text.
         */
        public static class MouthListBean {

            private String ash;
            private String calorie_position;
            private String increase;
            private String specifications;
            private String volatiles;

            /**
             * Only stored and returned unchanged; nothing ties it to any other field of the
             * record.
             */
            private String price;
            private String publishing_company;
            private String total_sulphur;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPublishing_company() {
                return publishing_company;
            }

            public void setPublishing_company(String publishing_company) {
                this.publishing_company = publishing_company;
            }

            public String getTotal_sulphur() {
                return total_sulphur;
            }

            public void setTotal_sulphur(String total_sulphur) {
                this.total_sulphur = total_sulphur;
            }

            public String getAsh() {
                return ash;
            }

            public void setAsh(String ash) {
                this.ash = ash;
            }

            public String getCalorie_position() {
                return calorie_position;
            }

            public void setCalorie_position(String calorie_position) {
                this.calorie_position = calorie_position;
            }

            public String getIncrease() {
                return increase;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getVolatiles() {
                return volatiles;
            }

            public void setVolatiles(String volatiles) {
                this.volatiles = volatiles;
            }
        }
    }
}
