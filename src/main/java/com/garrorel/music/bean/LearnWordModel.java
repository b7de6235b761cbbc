/*
 * Wraps a list of ReciteWordsBean together with a total count that is stored separately from the
 * list size.
 */
package com.garrorel.music.bean;

import java.util.List;

public class LearnWordModel {

    private List<ReciteWordsBean> reciteWords;

    private int total;

    public List<ReciteWordsBean> getReciteWords() {
        return reciteWords;
    }

    public int getTotal() {
        return total;
    }

    public void setReciteWords(List<ReciteWordsBean> reciteWords) {
        this.reciteWords = reciteWords;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Sets isCanPlay to false on each item. An empty list does nothing, and a null list throws
     * NullPointerException.
     */
    public void reSetState(){
        for(ReciteWordsBean reciteWordsBean:reciteWords){
            reciteWordsBean.isCanPlay = false;
        }
    }

}
