/*
 * Data holder for category-style lookup data: a code plus four lists, two of them two-level trees.
 * ClassificationBean holds child ClassificationSonBean entries, and FinanceListBean holds child
 * FinanceClassListBean entries. Both child types repeat the parent's type key (productTypeUserid
 * or finance_type_uid), but nothing here makes the two agree, so a child can belong to a parent by
 * nesting while naming another key. The other two lists, manufacturers and specifications, are
 * flat pairs of an id-like string and a name. All values are strings except the int
 * serialVersionUID fields, which read 0 until set.
 */
package com.example.yxy.wuyanmei.activity.been;

import java.util.List;

/**
 * Holds four independent lists plus a code. Each list is null when the JSON lacks it, so iterate
 * only after a null check. Getters return the stored lists, not copies, and nothing links entries
 * across lists.
 */
public class LeibieBean {

    /**
     * Null until setCode runs; compared, if at all, as a string by callers.
     */
    private String code;
    private List<FinanceListBean> financeList;
    private List<SpecificationListBean> specificationList;
    private List<ManufacturerListBean> manufacturerList;
    /**
     * Field name has no List suffix unlike its siblings, yet it is a list too and its accessors
     * follow the same pattern.
     */
    private List<ClassificationBean> classification;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public List<FinanceListBean> getFinanceList() {
        return financeList;
    }

    public void setFinanceList(List<FinanceListBean> financeList) {
        this.financeList = financeList;
    }

    public List<SpecificationListBean> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<SpecificationListBean> specificationList) {
        this.specificationList = specificationList;
    }

    public List<ManufacturerListBean> getManufacturerList() {
        return manufacturerList;
    }

    public void setManufacturerList(List<ManufacturerListBean> manufacturerList) {
        this.manufacturerList = manufacturerList;
    }

    public List<ClassificationBean> getClassification() {
        return classification;
    }

    public void setClassification(List<ClassificationBean> classification) {
        this.classification = classification;
    }

    /**
     * Top level of the product type tree: type fields plus an owned list of subclasses.
     */
    public static class ClassificationBean {

        /**
         * Plain int instance field with accessors, holding per-object data that reads 0 until set;
         * this class does not implement Serializable, so the field plays no part in Java
         * serialization.
         */
        private int serialVersionUID;
        /**
         * Same key name appears in every ClassificationSonBean, which lets a caller group
         * subclasses by type even after flattening the tree.
         */
        private String productTypeUserid;
        /**
         * Kept as text with no date parsing; ordering by it means ordering strings.
         */
        private String creatTime;
        private String productTypeName;
        private String creatPeople;
        private String id;
        /**
         * Children held by nesting; a null list and an empty one differ, and only the second can
         * be iterated without a check.
         */
        private List<ClassificationSonBean> classificationSon;

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public String getProductTypeUserid() {
            return productTypeUserid;
        }

        public void setProductTypeUserid(String productTypeUserid) {
            this.productTypeUserid = productTypeUserid;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getCreatPeople() {
            return creatPeople;
        }

        public void setCreatPeople(String creatPeople) {
            this.creatPeople = creatPeople;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, so edits to it change this classification's children in
         * place.
         */
        public List<ClassificationSonBean> getClassificationSon() {
            return classificationSon;
        }

        public void setClassificationSon(List<ClassificationSonBean> classificationSon) {
            this.classificationSon = classificationSon;
        }

        /**
         * Second level of the product type tree; it carries its own copy of the parent's type key
         * plus its own subclass key and name.
         */
        public static class ClassificationSonBean {

            /**
             * Independent of the parent's field of the same name; each object keeps its own value,
             * 0 until set.
             */
            private int serialVersionUID;
            private String remarks;
            private String productSubclassUserid;
            private String creatPeople;
            private String creatTime;
            private String id;
            /**
             * Not checked against the enclosing ClassificationBean's productTypeUserid, so a
             * mismatch passes through unchanged.
             */
            private String productTypeUserid;
            /**
             * Stored as a string; no set of allowed values is enforced here.
             */
            private String productSubclassType;

            /**
             * Declared apart from the other fields but an ordinary instance field, null until set.
             */
            private String productSubclassName;

            public String getProductSubclassName() {
                return productSubclassName;
            }

            public void setProductSubclassName(String productSubclassName) {
                this.productSubclassName = productSubclassName;
            }

            public int getSerialVersionUID() {
                return serialVersionUID;
            }

            public void setSerialVersionUID(int serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public String getProductTypeUserid() {
                return productTypeUserid;
            }

            public void setProductTypeUserid(String productTypeUserid) {
                this.productTypeUserid = productTypeUserid;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }

            public String getProductSubclassUserid() {
                return productSubclassUserid;
            }

            public void setProductSubclassUserid(String productSubclassUserid) {
                this.productSubclassUserid = productSubclassUserid;
            }

            public String getProductSubclassType() {
                return productSubclassType;
            }

            public void setProductSubclassType(String productSubclassType) {
                this.productSubclassType = productSubclassType;
            }

            public String getCreatPeople() {
                return creatPeople;
            }

            public void setCreatPeople(String creatPeople) {
                this.creatPeople = creatPeople;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }

    /**
     * Flat pair of company name and company_userId, with no nested list and no id field, unlike
     * the group types in the other beans.
     */
    public static class ManufacturerListBean {

        private String company_name;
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
    }

    /**
     * Flat pair of a specification key and its display name.
     */
    public static class SpecificationListBean {

        /**
         * Key kept as text; uniqueness across the list is not checked.
         */
        private String product_specification_uid;
        private String product_specification_name;

        public String getProduct_specification_uid() {
            return product_specification_uid;
        }

        public void setProduct_specification_uid(String product_specification_uid) {
            this.product_specification_uid = product_specification_uid;
        }

        public String getProduct_specification_name() {
            return product_specification_name;
        }

        public void setProduct_specification_name(String product_specification_name) {
            this.product_specification_name = product_specification_name;
        }
    }

    /**
     * Top level of the finance tree: a type key and name plus an owned list of classes.
     */
    public static class FinanceListBean {

        private String finance_type_uid;
        private String finance_type_name;
        /**
         * Children of this finance type; each child also holds a finance_type_uid of its own.
         */
        private List<FinanceClassListBean> financeClassList;

        public String getFinance_type_uid() {
            return finance_type_uid;
        }

        public void setFinance_type_uid(String finance_type_uid) {
            this.finance_type_uid = finance_type_uid;
        }

        public String getFinance_type_name() {
            return finance_type_name;
        }

        public void setFinance_type_name(String finance_type_name) {
            this.finance_type_name = finance_type_name;
        }

        public List<FinanceClassListBean> getFinanceClassList() {
            return financeClassList;
        }

        public void setFinanceClassList(List<FinanceClassListBean> financeClassList) {
            this.financeClassList = financeClassList;
        }

        /**
         * Finance class entry with its own key and name plus a back-reference to the type key.
         */
        public static class FinanceClassListBean {


            /**
             * Not checked against the enclosing FinanceListBean's finance_type_uid, so nesting and
             * this value can disagree without any error.
             */
            private String finance_type_uid;
            /**
             * Unique key is not enforced; duplicate class uids in one list are kept as given.
             */
            private String finance_class_uid;
            private String finance_class_name;

            public String getFinance_type_uid() {
                return finance_type_uid;
            }

            public void setFinance_type_uid(String finance_type_uid) {
                this.finance_type_uid = finance_type_uid;
            }

            public String getFinance_class_uid() {
                return finance_class_uid;
            }

            public void setFinance_class_uid(String finance_class_uid) {
                this.finance_class_uid = finance_class_uid;
            }

            public String getFinance_class_name() {
                return finance_class_name;
            }

            public void setFinance_class_name(String finance_class_name) {
                this.finance_class_name = finance_class_name;
            }
        }
    }
}
