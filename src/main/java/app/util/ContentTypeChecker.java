/*
 * Tests whether a content item of a given category carries a matching tag in a list decoded from a
 * string by AudioEncryptor.decodeTagList. The general, video and game checks each map categories 1
 * to 4 to their own tag number, give 0 and 6 a shared tag, and answer false for other categories.
 * The video and game checks pass an item that has no video URL or no game content, so a tag is
 * only required when that content exists.
 */
package app.util;

import android.text.TextUtils;

import com.garrorel.music.bean.ThemeBookDataBean;

import app.common.core.config.file.crypto.AudioEncryptor;

import java.util.ArrayList;

public class ContentTypeChecker {

    public static boolean hasTypeTag(String str, int i2) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return containsTypeTag(AudioEncryptor.decodeTagList(str), i2);
    }

    // Categories 0 and 6 share one tag; categories without a tag yield false.
    public static boolean containsTypeTag(ArrayList<Integer> arrayList, int i2) {
        // Category 0 and 6 need tag 5, 1 needs 3, 2 needs 7, 3 needs 9, 4 needs 11; for example
        // category 2 with decoded tags [7, 12] gives true.
        if (ListUtil.isEmpty(arrayList)) {
            return false;
        }
        if (!(i2 == 0 || i2 == 6)) {
            if (i2 == 1) {
                return arrayList.contains(3);
            }
            if (i2 == 2) {
                return arrayList.contains(7);
            }
            if (i2 == 3) {
                return arrayList.contains(9);
            }
            if (i2 == 4) {
                return arrayList.contains(11);
            }
            return false;
        }
        return arrayList.contains(5);
    }

    /**
     * Only tag 12 decides the result, whatever the category.
     */
    public static boolean hasSpecialTag(String str, int i2) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return AudioEncryptor.decodeTagList(str).contains(12);
    }

    public static boolean isVideoTagged(String str, int i2, ThemeBookDataBean.VideoBean videoBean) {
        if (TextUtils.isEmpty(str) || videoBean == null) {
            return false;
        }
        // A video bean with neither URL set passes without decoding the tags.
        if (!hasVideoUrl(videoBean)) {
            return true;
        }
        return containsVideoTypeTag(AudioEncryptor.decodeTagList(str), i2);
    }

    public static boolean containsVideoTypeTag(ArrayList<Integer> arrayList, int i2) {
        // Category 0 and 6 need tag 4, 1 needs 1, 2 needs 6, 3 needs 8, 4 needs 10.
        if (ListUtil.isEmpty(arrayList)) {
            return false;
        }
        if (!(i2 == 0 || i2 == 6)) {
            if (i2 == 1) {
                return arrayList.contains(1);
            }
            if (i2 == 2) {
                return arrayList.contains(6);
            }
            if (i2 == 3) {
                return arrayList.contains(8);
            }
            if (i2 == 4) {
                return arrayList.contains(10);
            }
            return false;
        }
        return arrayList.contains(4);
    }

    public static boolean isGameTagged(String str, int i2, ThemeBookDataBean.GameBean gameBean) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // An item with no game content for its category passes without decoding the tags.
        if (!hasGameContent(i2, gameBean)) {
            return true;
        }
        return containsGameTypeTag(AudioEncryptor.decodeTagList(str), i2);
    }

    public static boolean containsGameTypeTag(ArrayList<Integer> arrayList, int i2) {
        // Category 0 and 6 need tag 13, 1 needs 2, 2 needs 14, 3 needs 15, 4 needs 16.
        if (ListUtil.isEmpty(arrayList)) {
            return false;
        }
        if (!(i2 == 0 || i2 == 6)) {
            if (i2 == 1) {
                return arrayList.contains(2);
            }
            if (i2 == 2) {
                return arrayList.contains(14);
            }
            if (i2 == 3) {
                return arrayList.contains(15);
            }
            if (i2 == 4) {
                return arrayList.contains(16);
            }
            return false;
        }
        return arrayList.contains(13);
    }


    /**
     * Each category reads one game group: 0 phonetic game30, 1 word game36 or game0, 2 phrase
     * game31, 3 sentence game32, 4 grammar game33, 6 letter game34; a null group, category 5 or
     * any other value yields false.
     */
    public static boolean hasGameContent(int i2, ThemeBookDataBean.GameBean gameBean) {

        if (i2 == 0) {
            if (gameBean.getPhonetic() != null) {
                return !ListUtil.isEmpty(gameBean.getPhonetic().getGame30());
            }
        } else if (i2 == 1) {
            if (gameBean.getWord() != null) {
                return (ListUtil.isEmpty(gameBean.getWord().getGame36()) && ListUtil.isEmpty(gameBean.getWord().getGame0())) ? false : true;
            }
        } else if (i2 == 2) {
            if (gameBean.getPhrase() != null) {
                return !ListUtil.isEmpty(gameBean.getPhrase().getGame31());
            }
        } else if (i2 == 3) {
            if (gameBean.getSentence() != null) {
                return !ListUtil.isEmpty(gameBean.getSentence().getGame32());
            }
        } else if (i2 == 4) {
            if (gameBean.getGrammar() != null) {
                return !ListUtil.isEmpty(gameBean.getGrammar().getGame33());
            }
        } else if (i2 != 5 && i2 == 6 && gameBean.getLetter() != null) {
            return !ListUtil.isEmpty(gameBean.getLetter().getGame34());
        }
        return false;
    }

    public static boolean hasVideoUrl(ThemeBookDataBean.VideoBean videoBean) {
        return !TextUtils.isEmpty(videoBean.getVideo()) || !TextUtils.isEmpty(videoBean.getVideoEn());
    }
}
