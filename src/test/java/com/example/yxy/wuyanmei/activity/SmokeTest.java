package com.example.yxy.wuyanmei.activity;

import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SmokeTest extends ServerTest {
    @Test
    public void classificationIsStored() throws Exception {
        storeClassification();
        assertTrue(com.example.yxy.wuyanmei.activity.util.SPUtils.getString(context(), "shangpingfenlei").contains("classification"));
    }
}
