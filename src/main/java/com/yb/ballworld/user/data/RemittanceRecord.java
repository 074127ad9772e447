/*
 * One page of commission withdrawals: the page count as text and the list of rows. Each row holds
 * an amount in cents and its creation time.
 */
package com.yb.ballworld.user.data;

import java.util.List;

/**
 * A page of the commission withdrawal record. Read by Gson.
 */
public class RemittanceRecord {

    /** 总页数 */
    private String pages;
    /**
     * Null when the response has no records key, so code that iterates it meets null rather than
     * an empty list.
     */
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一条提现记录
     */
    public static class RecordsBean {
        /** 提现金额（分） */
        private int amount;
        /**
         * Kept as the text the backend sent; not parsed here.
         */
        private String createTime;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
