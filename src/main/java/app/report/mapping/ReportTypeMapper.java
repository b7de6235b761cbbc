/*
 * Maps report game names to row type ids for ReportAdapter and offers static parsers that turn
 * comma-separated numbers into scaled floats, points and rectangles. One shared instance fills its
 * name table in the constructor through registerTypes, and getTypeId then reads it, returning -1
 * for names never registered. The list parsers are all-or-nothing: they return null as soon as one
 * element fails, and every coordinate is multiplied by the given scale.
 */
package app.report.mapping;

import android.graphics.PointF;
import android.graphics.RectF;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReportTypeMapper {
    /**
     * Far above the registered ids, which run from 1 to 17, so it cannot collide with a real type;
     * the adapter uses it for unknown names.
     */
    public static final int NONE = 9999;
    public static final int NORMAL_CHOICE = 1;
    public static final int LARGE_CHOICE = 3;
    public static final int VOICE_IMAGE_LINE = 4;
    public static final int TEXT_IMAGE_LINE = 6;
    public static final int IMAGE_CHOICE = 5;
    public static final int VIDEO_CHOICE = 7;
    public static final int LONG_IMAGE_CHOICE = 8;
    public static final int VIDEO = 9;
    public static final int DRAG_IMAGE = 10;
    public static final int DRAG_IMAGE2 = 11;
    public static final int IMAGE_CHOICE2 = 12;
    public static final int VOICE_CHOICE = 13;
    public static final int CHOICE_STAR = 14;
    public static final int DRAW_LINE = 2;
    public static final int COLOR_FILL = 15;
    public static final int COLOR_FILL2 = 16;
    public static final int DRAW_LINE_VOICE = 17;

    /**
     * Filled by the constructor; a name registered twice keeps its last type because put replaces
     * the earlier value.
     */
    public HashMap<String, Integer> gameTypes = new HashMap<>();

    public static ReportTypeMapper getInstance() {
        return ReportTypeMapper.SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once even under concurrent first calls.
     */
    public static class SingletonHolder {
        public static final ReportTypeMapper INSTANCE = new ReportTypeMapper();

        public static ReportTypeMapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Accepts the value only if AudioEncryptor.isNumber accepts the whole string, yet parses just
     * the part before the first comma; for example "2.5" with scale 2 gives 5.0, and a rejected
     * value gives null.
     */
    public static Float parseScaledFloat(String value, float scale) {
        String[] args = value.split(",");
        if (AudioEncryptor.isNumber(value))
            return Float.parseFloat(args[0]) * scale;
        else
            return null;
    }

    public static List<Float> parseFloatList(String value) {
        return parseScaledFloatList(value, 1f);
    }

    /**
     * Splits on commas and parses each piece; "1,2.5" with scale 2 gives [2.0, 5.0], while one bad
     * piece makes the whole result null. A string of only commas splits to nothing and yields an
     * empty list.
     */
    public static List<Float> parseScaledFloatList(String value, float scale) {
        List<Float> floats = new ArrayList<>();
        List<String> list = Arrays.asList(value.split(","));
        if (!ListUtil.isEmpty(list)) {
            for (String s : list) {
                Float aFloat = parseScaledFloat(s, scale);
                if (aFloat == null)
                    return null;
                floats.add(aFloat);
            }
        }
        return floats.size() == list.size() ? floats : null;
    }

    public static PointF parseScaledPoint(String value, float scale) {
        String[] args = value.split(",");
        // Needs exactly two numeric parts, x then y; "3,4" with scale 2 becomes (6, 8), while "3"
        // or "3,4,5" gives null.
        if (args.length == 2 && AudioEncryptor.isNumber(args[0]) && AudioEncryptor.isNumber(args[1])) {
            return new PointF(Float.parseFloat(args[0]) * scale, Float.parseFloat(args[1]) * scale);
        } else {
            return null;
        }
    }

    /**
     * Takes a JSON array of "x,y" strings, not the plain comma list parseScaledFloatList takes;
     * ["1,2","3,4"] with scale 2 gives (2, 4) and (6, 8).
     */
    public static List<PointF> parsePointList(String value, float scale) {
        List<PointF> points = new ArrayList<>();
        List<String> list = JsonUtil.parseList(value, String.class);
        if (!ListUtil.isEmpty(list)) {
            for (String s : list) {
                PointF pointF = parseScaledPoint(s, scale);
                if (pointF == null)
                    return null;
                points.add(pointF);
            }
        }
        return points.size() == list.size() ? points : null;
    }

    public static RectF parseScaledRect(String value, float scale) {
        String[] args = value.split(",");
        // Parts are read as left, top, right, bottom; "0,0,10,20" with scale 1.5 gives left 0, top
        // 0, right 15, bottom 30.
        if (args.length == 4 && AudioEncryptor.isNumber(args[0]) && AudioEncryptor.isNumber(args[1]) && AudioEncryptor.isNumber(args[2]) && AudioEncryptor.isNumber(args[3])) {
            RectF rectF = new RectF();
            rectF.left = Float.parseFloat(args[0]) * scale;
            rectF.top = Float.parseFloat(args[1]) * scale;
            rectF.right = Float.parseFloat(args[2]) * scale;
            rectF.bottom = Float.parseFloat(args[3]) * scale;
            return rectF;
        } else {
            return null;
        }
    }

    /**
     * Same JSON array form as parsePointList, with each element a four-part rectangle string; any
     * element that is not exactly four numbers makes the whole result null.
     */
    public static List<RectF> parseRectList(String value, float scale) {
        List<RectF> rects = new ArrayList<>();
        List<String> list = JsonUtil.parseList(value, String.class);
        if (!ListUtil.isEmpty(list)) {
            for (String s : list) {
                RectF rectF = parseScaledRect(s, scale);
                if (rectF == null)
                    return null;
                rects.add(rectF);
            }
        }
        return rects.size() == list.size() ? rects : null;
    }

    /**
     * Later calls overwrite earlier ones for the same name, so registration order decides
     * conflicts.
     */
    public final void registerTypes(List<String> gameNames, int type) {
        for (String str : gameNames)
            gameTypes.put(str, type);
    }

    /**
     * Returns -1 rather than 0 or NONE for unknown names; ReportAdapter turns any non-positive id
     * into NONE.
     */
    public int getTypeId(String gameName) {
        Integer reportType = gameTypes.get(gameName);
        if (reportType != null)
            return reportType;
        return -1;
    }

    public ReportTypeMapper() {
        List<String> gameNames = new ArrayList<>();

        gameNames.add("game2");
        gameNames.add("game3");
        gameNames.add("game4");
        gameNames.add("game15");
        registerTypes(gameNames, NORMAL_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game13");
        gameNames.add("game14");
        registerTypes(gameNames, LARGE_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game17");
        gameNames.add("game26");
        registerTypes(gameNames, VOICE_IMAGE_LINE);

        gameNames = new ArrayList<>();
        gameNames.add("game1");//图片选择
        registerTypes(gameNames, IMAGE_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game25");
        registerTypes(gameNames, IMAGE_CHOICE2);

        gameNames = new ArrayList<>();
        // game26 was registered above as VOICE_IMAGE_LINE; this later put replaces it, so
        // getTypeId("game26") returns VOICE_CHOICE (13).
        gameNames.add("game26");
        registerTypes(gameNames, VOICE_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game28");
        registerTypes(gameNames, CHOICE_STAR);

        gameNames = new ArrayList<>();
        gameNames.add("game31");
        gameNames.add("game32");
        registerTypes(gameNames, TEXT_IMAGE_LINE);

        gameNames = new ArrayList<>();
        gameNames.add("game11");//视频选择
        registerTypes(gameNames, VIDEO_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game19");//长图单选题
        registerTypes(gameNames, LONG_IMAGE_CHOICE);

        gameNames = new ArrayList<>();
        gameNames.add("game16");
        registerTypes(gameNames, VIDEO);

        gameNames = new ArrayList<>();
        gameNames.add("game6");
        registerTypes(gameNames, DRAG_IMAGE);

        gameNames = new ArrayList<>();
        gameNames.add("game5");
        registerTypes(gameNames, DRAG_IMAGE2);

        gameNames = new ArrayList<>();
        gameNames.add("game27");//绘图
        registerTypes(gameNames, DRAW_LINE);

        gameNames = new ArrayList<>();
        gameNames.add("game29");//涂色
        registerTypes(gameNames, COLOR_FILL);

        gameNames = new ArrayList<>();
        gameNames.add("game30");
        registerTypes(gameNames, COLOR_FILL2);

        gameNames = new ArrayList<>();
        gameNames.add("game33");//绘图加语音
        registerTypes(gameNames, DRAW_LINE_VOICE);
    }
}
