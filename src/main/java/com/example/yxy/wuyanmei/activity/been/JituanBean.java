/*
 * Data holder with a code, a list of groups that each own a nested record list, and a separate
 * list of group identity records. Callers fill it through the setters and read it back through the
 * getters, which return stored references unchanged, so shared lists stay shared. The field set
 * matches HangqingallBean, but every nested class is its own type, and converting between the two
 * means copying each field. No method validates, parses or orders anything, and a missing value
 * reads as null.
 */
package com.example.yxy.wuyanmei.activity.been;

import java.util.List;

public class JituanBean {

    /**
     * Null until set; stored as text, so comparing codes means comparing strings.
     */
    private String code;
    /**
     * Order of groups is whatever order the list was given in; nothing here sorts or deduplicates.
     */
    private List<GroupQuotationslistBean> groupQuotationslist;

    /**
     * Kept apart from groupQuotationslist, with no size or order relation assumed between them.
     */
    private List<GroupinformationListBean> groupinformationList;

    public List<GroupinformationListBean> getGroupinformationList() {
        return groupinformationList;
    }

    public void setGroupinformationList(List<GroupinformationListBean> groupinformationList) {
        this.groupinformationList = groupinformationList;
    }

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
     * Holds just company_userId, company_name and id; the same three fields appear in
     * GroupQuotationslistBean, which makes matching by value possible but not enforced.
     */
    public static class GroupinformationListBean {

        private String company_userId;
        private String company_name;
        private String id;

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
    }

    /**
     * A group with company identity, father_level and its own record list; the list reference is
     * shared with whoever set it.
     */
    public static class GroupQuotationslistBean {

        private String company_name;
        private String id;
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
         * Placed after the id accessors but an instance field like the others; it reads null
         * unless setFather_level is called.
         */
        private String father_level;

        public String getFather_level() {
            return father_level;
        }

        public void setFather_level(String father_level) {
            this.father_level = father_level;
        }

        /**
         * May return null or an empty list, and the two need different handling before a loop.
         */
        public List<MouthListBean> getMouthList() {
            return mouthList;
        }

        public void setMouthList(List<MouthListBean> mouthList) {
            this.mouthList = mouthList;
        }

        /**
         * Record with eight string values; no default, trimming or number check is applied.
         */
        public static class MouthListBean {

            private String ash;
            private String calorie_position;
            private String increase;
            private String specifications;
            private String volatiles;

            /**
             * Held as a String, so a value like "12.5" must be parsed before arithmetic, and a
             * parse failure is the caller's to handle.
             */
            private String price;
            private String publishing_company;
            /**
             * Independent of ash, volatiles and the other values; no rule links them here.
             */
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
