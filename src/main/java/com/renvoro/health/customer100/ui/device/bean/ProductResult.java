/*
 * One page of mall products, read from a whole JSON body. Its content array becomes a list of
 * ContentBean items, each with an id, title, summary and image address.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.util.List;

/**
 * 描述：商城产品列表返回bean（整个响应，无BaseMessage包装）
 */
public class ProductResult {
    /**
     * null when the body has no content key, so check it before iterating. An empty array gives an
     * empty list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 列表中的一个产品
     */
    public static class ContentBean {
        /**
         * Every product field is a String and stays null when its key is absent.
         */
        private String productId;
        private String title;
        private String summarized;
        private String avatarUrl;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummarized() {
            return summarized;
        }

        public void setSummarized(String summarized) {
            this.summarized = summarized;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
