/*
 * Generic envelope for API replies: a status block plus a payload whose type comes from the type
 * argument or the subclass; capitalized field names match the JSON keys Gson reads.
 */
package com.zenrirel.tjgl.okgo.okbean;

/**
 * 接口返回的统一格式：{"ResponseStatus":{...},"Result":...}
 */
public class AppResults<T> {
    /**
     * 应答状态
     */
    private ResponseStatus ResponseStatus;
    /**
     * 返回的数据
     */
    private T Result;

    public ResponseStatus getResponseStatus() {
        return ResponseStatus;
    }

    public T getResult() {
        return Result;
    }
}
