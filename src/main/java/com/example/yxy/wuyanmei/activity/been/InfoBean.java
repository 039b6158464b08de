/*
 * Holds the Gson-parsed user reply: a status code and a list of user entries with three string
 * fields, exposed only through getters so the parsed values are read, never set, by callers.
 */
package com.example.yxy.wuyanmei.activity.been;

import java.util.List;

/**
 * The user reply of app_login/login and app_user/userDetails, filled by Gson:
 * {code, anthraciteUser:[{userUuid, nickname, headimgurl}]}.
 */
public class InfoBean {

    private String code;
    private List<AnthraciteUserBean> anthraciteUser;

    public String getCode() {
        return code;
    }

    public List<AnthraciteUserBean> getAnthraciteUser() {
        return anthraciteUser;
    }

    /**
     * One entry of the user list. Gson leaves any field the reply omits at null.
     */
    public static class AnthraciteUserBean {

        private String userUuid;
        private String nickname;
        private String headimgurl;

        public String getUserUuid() {
            return userUuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
