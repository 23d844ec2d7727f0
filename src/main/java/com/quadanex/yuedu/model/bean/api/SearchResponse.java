/*
 * Envelope whose result.keywords holds KeywordsItem entries, each wrapping one word string. Either
 * level is null when absent.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Hot search words.
 */
public class SearchResponse extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("keywords")
        private List<KeywordsItem> keywords;

        public List<KeywordsItem> getKeywords() {
            return keywords;
        }
    }
}
