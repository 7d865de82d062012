package com.velvovio.commonmodels;

import com.google.gson.annotations.SerializedName;

/**
 * The server's plain answer: a code and a message.
 */
public class ResponseBasic {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
