/*
 * Models one lesson's resource data as plain mutable Java objects. The root holds version, level
 * and display-style strings, lists of book and read items, one scene, one star block, one set of
 * test definitions and one block of writing data; each of these is a nested static class declared
 * here. Every nested class implements Serializable, so Java serialization of a ResourceBean walks
 * the whole object graph. StarBean is the one referenced type not declared in this file, and a
 * non-null value of it must also be serializable. Values are stored and returned by reference
 * without copying or checks; only BooksBean.getVoices has logic of its own.
 */
package com.garrorel.music.bean;

import android.text.TextUtils;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. No serialVersionUID is declared, so the runtime computes one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change then fail to deserialize with InvalidClassException.
 */
public class ResourceBean implements Serializable {
    private String version;
    private String level;
    private String bookId;
    private String displayStyle;
    /**
     * Each list field stays null until its setter runs or a deserializer fills it, so callers must
     * allow for null as well as for an empty list.
     */
    private List<BooksBean> books;
    private List<ReadsBean> reads;
    /**
     * The scene, stars, tests and writes fields each hold a single object rather than a list, so a
     * lesson carries at most one of each.
     */
    private SceneBean scene;
    private StarBean stars;
    private TestsBean tests;
    private WriteBean writes;

    /**
     * Returns the stored list itself, not a copy: a caller that adds or removes entries changes
     * this bean, and every other holder of the same reference sees the change.
     */
    public List<BooksBean> getBooks() {
        return books;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public String getLevel() {
        return level;
    }

    public List<ReadsBean> getReads() {
        return reads;
    }

    public SceneBean getScene() {
        return scene;
    }

    public StarBean getStars() {
        return stars;
    }

    public TestsBean getTests() {
        return tests;
    }

    public String getVersion() {
        return version;
    }

    public WriteBean getWrites() {
        return writes;
    }

    /**
     * Keeps the caller's reference, so later edits to that list through the caller's handle also
     * show up here.
     */
    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setReads(List<ReadsBean> reads) {
        this.reads = reads;
    }

    public void setScene(SceneBean scene) {
        this.scene = scene;
    }

    public void setStars(StarBean stars) {
        this.stars = stars;
    }

    public void setTests(TestsBean tests) {
        this.tests = tests;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWrites(WriteBean writes) {
        this.writes = writes;
    }

    /**
     * One book item: an image, a type, a single voice string and a voice list, plus several string
     * lists. getVoices reconciles the two voice fields. Every other getter returns its field
     * unchanged.
     */
    public static class BooksBean implements Serializable {

        private List<String> chinese;
        private String img;
        private List<String> times;
        private List<String> titles;
        private String type;
        /**
         * The single voice is read only when the voices list is empty. Once voices holds entries,
         * this field has no effect on getVoices.
         */
        private String voice;
        private List<String> voices;

        public List<String> getChinese() {
            return chinese;
        }

        public String getImg() {
            return img;
        }

        public List<String> getTimes() {
            return times;
        }

        public List<String> getTitles() {
            return titles;
        }

        public String getType() {
            return type;
        }

        public String getVoice() {
            return voice;
        }

        // Without a voice list, falls back to a list holding the single voice, if any.
        public List<String> getVoices() {
            // The list check is used rather than a plain null test, so a present but empty voices
            // list also falls back. The replacement is written back into the field, so when voice
            // is non-empty the fallback is built once and later calls return that same list.
            if (ListUtil.isEmpty(voices)) {
                // ArrayList is mutable and serializable, so callers may add to the returned list
                // and the bean still serializes.
                voices = new ArrayList<>();
                // TextUtils.isEmpty is true for both null and "", so neither becomes an element.
                // Example: voices unset and voice "a.mp3" gives ["a.mp3"]; voices unset and voice
                // "" gives an empty list.
                if (!TextUtils.isEmpty(getVoice())) {
                    voices.add(getVoice());
                }
            }
            // When voice is also empty, the stored list stays empty, so the next call sees an
            // empty list again and replaces it with a fresh one. A caller that keeps the earlier
            // list then holds a different object from the field.
            return voices;
        }

        public void setChinese(List<String> chinese) {
            this.chinese = chinese;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Setting voice after getVoices has built the fallback does not refresh it, because voices
         * is no longer empty. Example: voice "a", then getVoices gives ["a"]; setVoice("b") and
         * getVoices still gives ["a"], unless setVoices(null) is called first.
         */
        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Passing null or an empty list makes the next getVoices rebuild its result from the
         * single voice field.
         */
        public void setVoices(List<String> voices) {
            this.voices = voices;
        }
    }

    /**
     * A read item shaped like BooksBean, but with a roles list and no single voice. Its getVoices
     * has no fallback, so it returns null when the list was never set.
     */
    public static class ReadsBean implements Serializable {

        private List<String> chinese;
        private String img;
        private List<String> roles;
        private List<String> times;
        private List<String> titles;
        private List<String> voices;

        public List<String> getChinese() {
            return chinese;
        }

        public String getImg() {
            return img;
        }

        /**
         * Roles are kept as plain strings; nothing here ties their count to the other lists.
         */
        public List<String> getRoles() {
            return roles;
        }

        public List<String> getTimes() {
            return times;
        }

        public List<String> getTitles() {
            return titles;
        }

        public List<String> getVoices() {
            return voices;
        }

        public void setChinese(List<String> chinese) {
            this.chinese = chinese;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        public void setVoices(List<String> voices) {
            this.voices = voices;
        }
    }

    /**
     * A scene: one image, its size and vertical offset, and a list of SceneWordBean entries
     * declared near the end of this file.
     */
    public static class SceneBean implements Serializable {
        private String image;
        /**
         * The size and offset are kept as String, so any numeric use needs parsing by the caller.
         * No format is enforced here, and a malformed value only fails where it is parsed.
         */
        private String imageSize;
        private String offsetY;
        private List<SceneWordBean> words;

        public String getImage() {
            return image;
        }

        public String getImageSize() {
            return imageSize;
        }

        public String getOffsetY() {
            return offsetY;
        }

        /**
         * Returns the live list of SceneWordBean, which is null when unset.
         */
        public List<SceneWordBean> getWords() {
            return words;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageSize(String imageSize) {
            this.imageSize = imageSize;
        }

        public void setOffsetY(String offsetY) {
            this.offsetY = offsetY;
        }

        public void setWords(List<SceneWordBean> words) {
            this.words = words;
        }
    }

    /**
     * Holds one optional slot per exercise kind. Any slot can be null when the data lacks that
     * kind, so callers must check each getter's result before use.
     */
    public static class TestsBean implements Serializable {

        /**
         * Field names start with a capital letter while the accessors follow bean naming
         * (getChoice). Tools that bind by field name see Choice; tools that go through accessors
         * see choice. Keep both spellings in step when renaming.
         */
        private ChoiceBean Choice;
        private ColorGameBean ColorGame;
        private ExamFillBean ExamFill;
        private ExamSceneBean ExamScene;
        private ExamSpeakBean ExamSpeak;
        private ExamSpellBean ExamSpell;
        private LineBean Line;
        private LinkLinkBean LinkLink;
        private SentenceSortBean SentenceSort;
        private SpellBean Spell;
        private TorFBean TorF;
        private WordClearBean WordClear;
        /**
         * WordSort reuses WordClearBean, so the word-sort slot has the same voices and words lists
         * as WordClear. A change to WordClearBean alters both slots.
         */
        private WordClearBean WordSort;
        private YorNBean YorN;

        public ChoiceBean getChoice() {
            return Choice;
        }

        public ColorGameBean getColorGame() {
            return ColorGame;
        }

        public ExamFillBean getExamFill() {
            return ExamFill;
        }

        public ExamSceneBean getExamScene() {
            return ExamScene;
        }

        public ExamSpeakBean getExamSpeak() {
            return ExamSpeak;
        }

        public ExamSpellBean getExamSpell() {
            return ExamSpell;
        }

        public LineBean getLine() {
            return Line;
        }

        public LinkLinkBean getLinkLink() {
            return LinkLink;
        }

        public SentenceSortBean getSentenceSort() {
            return SentenceSort;
        }

        public SpellBean getSpell() {
            return Spell;
        }

        public TorFBean getTorF() {
            return TorF;
        }

        public WordClearBean getWordClear() {
            return WordClear;
        }

        public WordClearBean getWordSort() {
            return WordSort;
        }

        public YorNBean getYorN() {
            return YorN;
        }

        public void setChoice(ChoiceBean Choice) {
            this.Choice = Choice;
        }

        public void setColorGame(ColorGameBean ColorGame) {
            this.ColorGame = ColorGame;
        }

        public void setExamFill(ExamFillBean ExamFill) {
            this.ExamFill = ExamFill;
        }

        public void setExamScene(ExamSceneBean ExamScene) {
            this.ExamScene = ExamScene;
        }

        public void setExamSpeak(ExamSpeakBean ExamSpeak) {
            this.ExamSpeak = ExamSpeak;
        }

        public void setExamSpell(ExamSpellBean ExamSpell) {
            this.ExamSpell = ExamSpell;
        }

        public void setLine(LineBean Line) {
            this.Line = Line;
        }

        public void setLinkLink(LinkLinkBean LinkLink) {
            this.LinkLink = LinkLink;
        }

        public void setSentenceSort(SentenceSortBean SentenceSort) {
            this.SentenceSort = SentenceSort;
        }

        public void setSpell(SpellBean Spell) {
            this.Spell = Spell;
        }

        public void setTorF(TorFBean TorF) {
            this.TorF = TorF;
        }

        public void setWordClear(WordClearBean WordClear) {
            this.WordClear = WordClear;
        }

        public void setWordSort(WordClearBean WordSort) {
            this.WordSort = WordSort;
        }

        public void setYorN(YorNBean YorN) {
            this.YorN = YorN;
        }

        /**
         * A choice exercise: a type string and parallel-looking string lists, with no length
         * relation enforced, plus a nested choices list.
         */
        public static class ChoiceBean implements Serializable {
            private String type;
            private List<String> voices;
            private List<String> words;
            private List<String> imgs;
            /**
             * The element type is left open as List<?>, so the setter accepts a list of anything.
             * Callers must inspect or cast each element, and a wrong cast only fails at the point
             * of use.
             */
            private List<?> answers;
            /**
             * Each entry of choices is itself a list of strings, unlike the flat choices lists in
             * LineBean, TorFBean and YorNBean.
             */
            private List<List<String>> choices;

            public List<?> getAnswers() {
                return answers;
            }

            public List<List<String>> getChoices() {
                return choices;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getType() {
                return type;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<?> answers) {
                this.answers = answers;
            }

            public void setChoices(List<List<String>> choices) {
                this.choices = choices;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A colour game: one image, voice, word and answer lists, and two nested lists (frames and
         * brokenImgs) whose inner lists are strings.
         */
        public static class ColorGameBean implements Serializable {
            private String type;
            private String img;
            private List<String> voices;
            private List<String> words;
            private List<String> answers;
            /**
             * Frames and broken images are both list-of-lists, so an empty outer list and an outer
             * list of empty inner lists are different states for callers to tell apart.
             */
            private List<List<String>> frames;
            private List<List<String>> brokenImgs;

            public List<String> getAnswers() {
                return answers;
            }

            public List<List<String>> getBrokenImgs() {
                return brokenImgs;
            }

            public List<List<String>> getFrames() {
                return frames;
            }

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setBrokenImgs(List<List<String>> brokenImgs) {
                this.brokenImgs = brokenImgs;
            }

            public void setFrames(List<List<String>> frames) {
                this.frames = frames;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A fill-in exam item. It has both a single voice and a voice list with no fallback
         * between them, unlike BooksBean, so each getter returns only its own field.
         */
        public static class ExamFillBean implements Serializable {
            private String img;
            private String voice;
            private List<String> voices;
            private List<String> words;
            private List<String> answers;
            private List<String> choices;
            /**
             * Left times are strings like the other timing fields here, so callers parse them.
             */
            private List<String> leftTimes;
            private List<String> content;

            public List<String> getAnswers() {
                return answers;
            }

            public List<String> getChoices() {
                return choices;
            }

            public List<String> getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public List<String> getLeftTimes() {
                return leftTimes;
            }

            public String getVoice() {
                return voice;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setChoices(List<String> choices) {
                this.choices = choices;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLeftTimes(List<String> leftTimes) {
                this.leftTimes = leftTimes;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A scene exam item. Its horizontal offset is held as a String, matching SceneBean's
         * string offset.
         */
        public static class ExamSceneBean implements Serializable {

            private String img;
            private String offsetX;
            private List<String> answers;
            private List<String> words;
            private List<String> voices;
            private List<String> leftTimes;

            public List<String> getAnswers() {
                return answers;
            }

            public String getImg() {
                return img;
            }

            public List<String> getLeftTimes() {
                return leftTimes;
            }

            public String getOffsetX() {
                return offsetX;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLeftTimes(List<String> leftTimes) {
                this.leftTimes = leftTimes;
            }

            public void setOffsetX(String offsetX) {
                this.offsetX = offsetX;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A speaking exam item: a background colour string, an image, and separate answers,
         * answerVoices and answerWords lists alongside the prompt voices, words and points.
         */
        public static class ExamSpeakBean implements Serializable {

            private String bgColor;
            private String img;
            private List<String> answers;
            private List<String> leftTimes;
            private List<String> voices;
            private List<String> answerVoices;
            private List<String> words;
            private List<String> answerWords;
            /**
             * Points are stored as strings and are not summed or checked here.
             */
            private List<String> points;

            public List<String> getAnswerVoices() {
                return answerVoices;
            }

            public List<String> getAnswerWords() {
                return answerWords;
            }

            public List<String> getAnswers() {
                return answers;
            }

            public String getBgColor() {
                return bgColor;
            }

            public String getImg() {
                return img;
            }

            public List<String> getLeftTimes() {
                return leftTimes;
            }

            public List<String> getPoints() {
                return points;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswerVoices(List<String> answerVoices) {
                this.answerVoices = answerVoices;
            }

            public void setAnswerWords(List<String> answerWords) {
                this.answerWords = answerWords;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLeftTimes(List<String> leftTimes) {
                this.leftTimes = leftTimes;
            }

            public void setPoints(List<String> points) {
                this.points = points;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        public static class ExamSpellBean implements Serializable {
            private List<String> imgs;
            private List<String> leftTimes;
            private List<String> voices;
            private List<String> words;
            private List<String> answers;
            /**
             * mustCount is a String, so any comparison with a number requires parsing by the
             * caller; null when unset.
             */
            private String mustCount;

            public List<String> getAnswers() {
                return answers;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getLeftTimes() {
                return leftTimes;
            }

            public String getMustCount() {
                return mustCount;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setLeftTimes(List<String> leftTimes) {
                this.leftTimes = leftTimes;
            }

            public void setMustCount(String mustCount) {
                this.mustCount = mustCount;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A matching exercise with the same five string lists as YorNBean, kept as a separate
         * class.
         */
        public static class LineBean implements Serializable {
            private List<String> voices;
            private List<String> imgs;
            private List<String> words;
            private List<String> answers;
            private List<String> choices;

            public List<String> getAnswers() {
                return answers;
            }

            public List<String> getChoices() {
                return choices;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setChoices(List<String> choices) {
                this.choices = choices;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * Both images and words are nested lists, so each outer entry is a group of strings rather
         * than a single value.
         */
        public static class LinkLinkBean implements Serializable {
            private List<List<String>> imgs;
            private List<List<String>> words;

            public List<List<String>> getImgs() {
                return imgs;
            }

            public List<List<String>> getWords() {
                return words;
            }

            public void setImgs(List<List<String>> imgs) {
                this.imgs = imgs;
            }

            public void setWords(List<List<String>> words) {
                this.words = words;
            }
        }

        /**
         * Sentences and words are two independent string lists; no ordering or count between them
         * is enforced here.
         */
        public static class SentenceSortBean implements Serializable {
            private List<String> sentences;
            private List<String> words;

            public List<String> getSentences() {
                return sentences;
            }

            public List<String> getWords() {
                return words;
            }

            public void setSentences(List<String> sentences) {
                this.sentences = sentences;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A spelling exercise whose choices list is nested, like ChoiceBean's, while its answers
         * stay a flat string list.
         */
        public static class SpellBean implements Serializable {

            private String type;
            private List<String> answers;
            private List<List<String>> choices;
            private List<String> imgs;
            private List<String> voices;
            private List<String> words;

            public List<String> getAnswers() {
                return answers;
            }

            public List<List<String>> getChoices() {
                return choices;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getType() {
                return type;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setChoices(List<List<String>> choices) {
                this.choices = choices;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A true-or-false exercise with a type string and flat lists of images, choices, answers,
         * voices and words.
         */
        public static class TorFBean implements Serializable {
            private String type;
            private List<String> imgs;
            private List<String> choices;
            private List<String> answers;
            private List<String> voices;
            private List<String> words;

            public List<String> getAnswers() {
                return answers;
            }

            public List<String> getChoices() {
                return choices;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getType() {
                return type;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setChoices(List<String> choices) {
                this.choices = choices;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * A word list paired with a voice list. TestsBean uses this class for two slots.
         */
        public static class WordClearBean implements Serializable {
            private List<String> voices;
            private List<String> words;

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }

        /**
         * Declares the same five string lists as LineBean.
         */
        public static class YorNBean implements Serializable {
            private List<String> voices;
            private List<String> imgs;
            private List<String> words;
            private List<String> answers;
            private List<String> choices;

            public List<String> getAnswers() {
                return answers;
            }

            public List<String> getChoices() {
                return choices;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getVoices() {
                return voices;
            }

            public List<String> getWords() {
                return words;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setChoices(List<String> choices) {
                this.choices = choices;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setVoices(List<String> voices) {
                this.voices = voices;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }
        }
    }

    /**
     * Writing data: a list of per-letter entries and one WordsBean block.
     */
    public static class WriteBean implements Serializable {

        private List<LetterBean> letters;
        private WordsBean words;

        public List<LetterBean> getLetters() {
            return letters;
        }

        public WordsBean getWords() {
            return words;
        }

        public void setLetters(List<LetterBean> letters) {
            this.letters = letters;
        }

        public void setWords(WordsBean words) {
            this.words = words;
        }
    }

    /**
     * One letter and its points as a list of string lists. The points stay strings, so callers
     * must parse any coordinates.
     */
    public static class LetterBean implements Serializable {

        private String letter;
        private List<List<String>> points;

        public String getLetter() {
            return letter;
        }

        public List<List<String>> getPoints() {
            return points;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setPoints(List<List<String>> points) {
            this.points = points;
        }
    }

    /**
     * Parallel-looking lists of images, voices and words for the writing block; their lengths are
     * not checked against each other.
     */
    public static class WordsBean implements Serializable {

        private List<String> imgs;
        private List<String> voices;
        private List<String> words;

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getVoices() {
            return voices;
        }

        public List<String> getWords() {
            return words;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setVoices(List<String> voices) {
            this.voices = voices;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }

    /**
     * One word placed in a scene. All five fields are strings, including the offset and time, so
     * callers parse any numeric ones.
     */
    public static class SceneWordBean implements Serializable {
        private String mid;
        private String midOffx;
        /**
         * Kept as text like the other timing fields; no unit or format is enforced here.
         */
        private String time;
        private String word;
        private String wordMid;

        public String getMid() {
            return mid;
        }

        public String getMidOffx() {
            return midOffx;
        }

        public String getTime() {
            return time;
        }

        public String getWord() {
            return word;
        }

        public String getWordMid() {
            return wordMid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMidOffx(String midOffx) {
            this.midOffx = midOffx;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWordMid(String wordMid) {
            this.wordMid = wordMid;
        }
    }
}
