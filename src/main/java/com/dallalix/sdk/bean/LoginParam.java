/*
 * Holds a login request of user id, nickname and token, set by the constructor and changeable
 * through setters before it is passed to Login. The client test derives all three from one name,
 * "alice", "ALICE" and "alice-token", and the onRemoteUserJoinRoom lines then show that id and
 * nickname.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 登录参数
 */
public class LoginParam {
    String userId; // 用户ID
    String userName; // 用户昵称
    String token; // 鉴权token

    public LoginParam(String userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoginParam{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
