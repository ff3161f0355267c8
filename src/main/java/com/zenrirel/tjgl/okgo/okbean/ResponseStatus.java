/*
 * Holds the status part of a server reply: a numeric ack code, a message and a server timestamp
 * string. JsonConvert returns data only for ack 1 and throws this message for acks 2 to 4.
 */
package com.zenrirel.tjgl.okgo.okbean;

/**
 * 应答状态
 */
public class ResponseStatus {
    /**
     * 应答代码
     */
    private int Ack;
    /**
     * 应答消息
     */
    private String Message;
    /**
     * 服务器接收到请求的时间
     */
    private String Timestamp;

    public void setAck(int Ack) {
        this.Ack = Ack;
    }

    public int getAck() {
        return Ack;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getTimestamp() {
        return Timestamp;
    }
}
