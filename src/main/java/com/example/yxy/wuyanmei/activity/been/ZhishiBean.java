/*
 * Three string fields, code, foam and block, each null until its setter runs and returned
 * unchanged, with no parsing or checks.
 */
package com.example.yxy.wuyanmei.activity.been;

public class ZhishiBean {


    private String code;
    private String foam;
    private String block;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFoam() {
        return foam;
    }

    public void setFoam(String foam) {
        this.foam = foam;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
