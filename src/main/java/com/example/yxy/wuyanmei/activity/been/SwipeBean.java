/*
 * Holds one public, mutable name set through the only constructor.
 */
package com.example.yxy.wuyanmei.activity.been;

public class SwipeBean {

    public String name;

    public SwipeBean(String name) {
        this.name = name;
    }
}
