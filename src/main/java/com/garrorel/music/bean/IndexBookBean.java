/*
 * Groups three book entries, each wrapping a BaseBookBean: CJS and CMD add a category string, and
 * Czerny599 adds totalQty and testEndQty counts. All three nested types implement Serializable,
 * like the outer class.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class IndexBookBean implements Serializable {


    public CjsBean CJS;
    public CmdBean CMD;
    public Czerny599Bean Czerny599;


    public static class CjsBean implements Serializable {
        public String category;
        public BaseBookBean book;
    }

    public static class CmdBean implements Serializable {
        public String category;
        public BaseBookBean book;
    }

    public static class Czerny599Bean implements Serializable {
        public int totalQty;
        public int testEndQty;
        public BaseBookBean book;

    }

}
