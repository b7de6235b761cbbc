/*
 * Holds a parsed dictionary lookup response as a tree of plain getter/setter beans. The top-level
 * object carries the queried text, an error code, translations, speech links and a list of web
 * phrases, and nests a basic entry with phonetics, explanations and word forms. A bean-style JSON
 * mapper such as fastjson fills each field through these accessors, and the @JSONField annotations
 * map hyphenated keys that cannot be Java names. No field is checked or defaulted, so any key
 * absent from the input leaves its field null, and callers must null-check before use.
 */
package com.garrorel.music.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WordExplanBean {

    private BasicBean basic;
    private DictBean dict;
    /**
     * Kept as a String, not a number, so the response's text is stored as is; nothing here
     * interprets it.
     */
    private String errorCode;
    private String l;
    private String query;
    private String speakUrl;
    /**
     * Its accessors capitalise the leading t as getTSpeakUrl and setTSpeakUrl, so code calling
     * them must use that spelling.
     */
    private String tSpeakUrl;
    private WebdictBean webdict;
    /**
     * List setters store the given reference and getters return it unchanged, so a caller mutating
     * a returned list changes this bean's contents.
     */
    private List<String> returnPhrase;
    private List<String> translation;
    /**
     * Each WebBean pairs one key with a list of values, so one entry can carry several strings for
     * the same key.
     */
    private List<WebBean> web;

    public BasicBean getBasic() {
        return basic;
    }

    public DictBean getDict() {
        return dict;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getL() {
        return l;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getReturnPhrase() {
        return returnPhrase;
    }

    public String getSpeakUrl() {
        return speakUrl;
    }

    public String getTSpeakUrl() {
        return tSpeakUrl;
    }

    public List<String> getTranslation() {
        return translation;
    }

    public List<WebBean> getWeb() {
        return web;
    }

    public WebdictBean getWebdict() {
        return webdict;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public void setDict(DictBean dict) {
        this.dict = dict;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setReturnPhrase(List<String> returnPhrase) {
        this.returnPhrase = returnPhrase;
    }

    public void setSpeakUrl(String speakUrl) {
        this.speakUrl = speakUrl;
    }

    public void setTSpeakUrl(String tSpeakUrl) {
        this.tSpeakUrl = tSpeakUrl;
    }

    public void setTranslation(List<String> translation) {
        this.translation = translation;
    }

    public void setWeb(List<WebBean> web) {
        this.web = web;
    }

    public void setWebdict(WebdictBean webdict) {
        this.webdict = webdict;
    }

    /**
     * Static nested so it can be created without an outer WordExplanBean instance, which a
     * reflective mapper needs in order to build the basic object on its own.
     */
    public static class BasicBean {

        private String phonetic;
        /**
         * The response key holds a hyphen, which no Java identifier can contain, so the annotation
         * tells fastjson to read uk-phonetic into this field; the other three annotated fields
         * follow the same pattern.
         */
        @JSONField(name = "uk-phonetic")
        private String ukphonetic;
        @JSONField(name = "uk-speech")
        private String ukspeech;
        @JSONField(name = "us-phonetic")
        private String usphonetic;
        @JSONField(name = "us-speech")
        private String usspeech;
        /**
         * Keeps the underscore in both field and accessor names, so its bean property name is
         * exam_type with no annotation needed.
         */
        private List<String> exam_type;
        private List<String> explains;
        /**
         * Each list entry wraps exactly one WfBean, giving a two-level shape per word form: an
         * object holding wf, which holds a name and a value.
         */
        private List<WfsBean> wfs;

        public List<String> getExam_type() {
            return exam_type;
        }

        public List<String> getExplains() {
            return explains;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getUkphonetic() {
            return ukphonetic;
        }

        public String getUkspeech() {
            return ukspeech;
        }

        public String getUsphonetic() {
            return usphonetic;
        }

        public String getUsspeech() {
            return usspeech;
        }

        public List<WfsBean> getWfs() {
            return wfs;
        }

        public void setExam_type(List<String> exam_type) {
            this.exam_type = exam_type;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setUkphonetic(String ukphonetic) {
            this.ukphonetic = ukphonetic;
        }

        public void setUkspeech(String ukspeech) {
            this.ukspeech = ukspeech;
        }

        public void setUsphonetic(String usphonetic) {
            this.usphonetic = usphonetic;
        }

        public void setUsspeech(String usspeech) {
            this.usspeech = usspeech;
        }

        public void setWfs(List<WfsBean> wfs) {
            this.wfs = wfs;
        }

        /**
         * Adds one level of nesting so each list element mirrors an object whose only member is
         * wf.
         */
        public static class WfsBean {

            private WfBean wf;

            public WfBean getWf() {
                return wf;
            }

            public void setWf(WfBean wf) {
                this.wf = wf;
            }

            /**
             * One word form as a name and a value, both plain strings with no validation.
             */
            public static class WfBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * DictBean and WebdictBean share the same single url field but stay separate types, so each
     * maps its own nested object and either can change without affecting the other.
     */
    public static class DictBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class WebdictBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * For example, a key bound to a list of three strings gives getValue().size() == 3; a missing
     * value list leaves getValue() null.
     */
    public static class WebBean {

        private String key;
        private List<String> value;

        public String getKey() {
            return key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
