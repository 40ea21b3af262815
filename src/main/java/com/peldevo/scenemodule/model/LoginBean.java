/*
 * Gson model of a sign-in reply: a status and a member object whose only field is the integer uid.
 */
package com.peldevo.scenemodule.model;

/**
 * 账号同步结果
 */
public class LoginBean {
    private int status;
    private MemberBean member;

    public int getStatus() {
        return status;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {
        private int uid;

        public int getUid() {
            return uid;
        }
    }
}
