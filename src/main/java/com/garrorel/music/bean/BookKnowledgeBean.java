/*
 * Groups a knowledge report: right and error counts, a rate, per-kind answer lists, five card
 * lists, the book and the kid. Every class here holds public fields, has no methods and implements
 * Serializable. The whole tree therefore passes through Java serialization, provided the values in
 * its Object fields are Serializable too. Sentence and word answers share field names but differ
 * in types. The word entry types phonetic, img and knowledge as String and mqCard as MqCardBean,
 * while the sentence entry leaves all four as Object.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class BookKnowledgeBean implements Serializable {

    /**
     * rightQty, errorQty and rightRate are stored as given; nothing here derives one from the
     * others.
     */
    public int rightQty;
    public AnswersBean answers;
    public MqCardsBean mqCards;
    public int rightRate;
    public int errorQty;
    public BookBean book;
    public KidBean kid;

    /**
     * Answers are split into a sentence list and a word list, and each stays null unless set.
     */
    public static class AnswersBean implements Serializable {

        public List<SentenceBeanX> sentence;
        public List<WordBeanX> word;

        public static class SentenceBeanX implements Serializable {
            public int id;
            public String createTime;
            public int bookId;
            public String modifyTime;
            public String word;
            public Object phonetic;
            public Object img;
            public String type;
            public int subType;
            public String voice;
            public Object knowledge;
            public Object knowledgeName;
            public String chinese;
            public Object brokenImgs;
            public Object question;
            public Object title;
            public Object titles;
            public Object choice;
            public Object answer;
            public String gameId;
            public Object frames;
            public Object mqCard;
            public Object mqUserItemAnswer;
            /**
             * The only field in this entry typed with a nested class; every other field is a
             * String, an int or an Object.
             */
            public UserAnswerBean userAnswer;

            /**
             * Has the same field names and types as UserAnswerBeanX in the word entry, but is
             * declared separately, so a change to one does not carry over to the other.
             */
            public static class UserAnswerBean implements Serializable {
                public String gameId;
                public String modifyTime;
                public int score;
                public String type;
                public int isRevise;
                public String userId;
                public String userAnswer;
                public int subType;
                public Object playZanQty;
                public Object scores;
                public Object bookGame;
                public int kidId;
                public int status;
                public Object kidInfo;
                public String createTime;
                public String reviseTime;
                public int bookId;
                public int id;
            }
        }

        public static class WordBeanX implements Serializable {
            public int id;
            public String createTime;
            public int bookId;
            public String modifyTime;
            public String word;
            public String phonetic;
            public String img;
            public String type;
            public int subType;
            public String voice;
            public String knowledge;
            public Object knowledgeName;
            public String chinese;
            public Object brokenImgs;
            public Object question;
            public Object title;
            public Object titles;
            public Object choice;
            public Object answer;
            public String gameId;
            public Object frames;
            public MqCardBean mqCard;
            public Object mqUserItemAnswer;
            public UserAnswerBeanX userAnswer;

            /**
             * Matches TypeBean in MqCardsBean field for field, except that TypeBean types img as
             * Object and adds errorNum and typeContent.
             */
            public static class MqCardBean implements Serializable {
                public int id;
                public String memo;
                public int score;
                public String content;
                public String img;
                public int type;
                public Object questionId;
                public String title;
                public Object status;
                public String knowledge;
                public Object knowledgeName;
                public Object modifyTime;
                public Object createTime;
            }

            public static class UserAnswerBeanX implements Serializable {
                public String gameId;
                public String reviseTime;
                public String userId;
                public String modifyTime;
                public int score;
                public String type;
                public int isRevise;
                public String userAnswer;
                public int subType;
                public Object playZanQty;
                public Object scores;
                public Object bookGame;
                public int kidId;
                public int status;
                public Object kidInfo;
                public String createTime;
                public int bookId;
                public int id;
            }
        }
    }

    /**
     * Five lists of the same TypeBean type, one per field, and any of them stays null unless set.
     */
    public static class MqCardsBean implements Serializable {
        public List<TypeBean> type1;
        public List<TypeBean> type2;
        public List<TypeBean> type3;
        public List<TypeBean> type4;
        public List<TypeBean> type5;

        public static class TypeBean implements Serializable {
            public int id;
            public String memo;
            public int score;
            public String content;
            public Object img;
            public int type;
            public String title;
            public String knowledge;
            public Object knowledgeName;
            public Object questionId;
            public Object status;
            /**
             * errorNum is stored as given, and it exists only on TypeBean, not on the per-answer
             * MqCardBean.
             */
            public int errorNum;
            public Object modifyTime;
            public Object createTime;
            /**
             * Nested text and translate pair that stays null unless set.
             */
            public TypeBeanContent typeContent;
        }

        public static class TypeBeanContent implements Serializable {
            public String text;
            public String translate;
        }
    }

    /**
     * Repeats many BaseBookBean fields but has no partList. It types speed, url, video, videoImg
     * and data as Object, so it carries no part lookup or download-folder logic.
     */
    public static class BookBean implements Serializable {
        public int id;
        public String category;
        public String nameCn;
        public String name;
        public String level;
        public int grade;
        public int sortNum;
        public int gameNum;
        public Object speed;
        public Object rightRate;
        public String createTime;
        public String modifyTime;
        public String img;
        public String version;
        public int starNum;
        public Object stars;
        public Object packUrl;
        public Object url;
        public Object video;
        public Object videoImg;
        public int isInterface;
        /**
         * A raw int with no isTestEnd helper here, so callers compare the value themselves.
         */
        public int testEnd;
        public int indexNum;
        public int type;
        public Object b2bVideo;
        public Object b2bVideoImg;
        public String scene;
        public int isRead;
        public int isFree;
        public int wrongAnswerCount;
        public Object wrongAnswers;
        public Object soundRecords;
        public Object soundRecords2;
        public Object data;
    }

    /**
     * age is a String, and realName, grade, birthday and rightRate are Object, so no numeric or
     * date parsing happens in this holder.
     */
    public static class KidBean implements Serializable {
        public int id;
        public String userId;
        public String createTime;
        public String modifyTime;
        public String gender;
        public String nickName;
        public String age;
        public Object realName;
        public Object grade;
        public String sno;
        public String profilePic;
        public Object classType;
        public Object isSendNextPlan;
        public Object changeNewPlan;
        public String lastSelectedTime;
        public Object birthday;
        public Object startLearnETime;
        public Object learnETime;
        public Object rightRate;
    }
}
