/*
 * Holds one decoded server reply. It has no setters, so the fields are filled by reflection, as
 * Gson does, and a field absent from the reply keeps its default of 0 or null.
 */
package com.example.tomasyb.baselib.net.entity;

import java.util.List;

/**
 * The server's answer: a single object in data or a list in datas, with paging for lists.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private List<T> datas;
    private Page page;
    /**
     * Epoch milliseconds.
     */
    private long responseTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public Page getPage() {
        return page;
    }

    public long getResponseTime() {
        return responseTime;
    }

    /**
     * Paging numbers for list replies; each one is 0 when the reply lacks that field.
     */
    public static class Page {
        private int currPage;
        private int totalPage;
        private int total;

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotal() {
            return total;
        }
    }
}
