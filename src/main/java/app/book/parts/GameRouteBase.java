/*
 * Holds the shared routing that turns a part's game menu into launchable route entries. The
 * constructor fills five fixed key lists; getGameNamesByType picks one of them from a part's
 * numeric type. fillGamesFromList walks that list in order, takes each key's beans from the menu,
 * and either merges keys game7–game10 into a single route or makes one route per bean.
 * resolveGameClass attaches the screen class and game type, and the part's route list is sorted
 * after every fill. Helpers also pull game20 video beans into VideoBeans and build an optional
 * report part over other parts.
 */
package app.book.parts;

import android.text.TextUtils;

import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.RouteGameBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.ui.music.game.Game17Activity;
import com.garrorel.music.ui.music.game.Game19Activity;
import com.garrorel.music.ui.music.game.Game26Activity;
import com.garrorel.music.ui.music.game.Game27Activity;
import com.garrorel.music.ui.music.game.Game28Activity;
import com.garrorel.music.ui.music.game.Game32Activity;
import com.garrorel.music.ui.music.game.Game33Activity;
import com.garrorel.music.ui.music.game.Game6Activity;
import com.garrorel.music.ui.music.game.GameArcheryActivity;
import com.garrorel.music.ui.music.game.GameBasketBallActivity;
import com.garrorel.music.ui.music.game.GameColoring2Activity;
import com.garrorel.music.ui.music.game.GameColoringActivity;
import com.garrorel.music.ui.music.game.GameCrossBridgeActivity;
import com.garrorel.music.ui.music.game.GameGopherActivity;
import com.garrorel.music.ui.music.game.GameIceBoomActivity;
import com.garrorel.music.ui.music.game.GameImgChoiceActivity;
import com.garrorel.music.ui.music.game.GameLookSingActivity;
import com.garrorel.music.ui.music.game.GameMiningGoldActivity;
import com.garrorel.music.ui.music.game.GamePickHoneyActivity;
import com.garrorel.music.ui.music.game.GameRocketFightActivity;
import com.garrorel.music.ui.music.game.GameSpellImg2Activity;
import com.garrorel.music.ui.music.game.GameVideoChoiceActivity;
import com.garrorel.music.ui.music.game.GameVideoImitateActivity;
import com.garrorel.music.ui.music.peiyin.PeiYinVideoActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class GameRouteBase {

    // 特殊游戏列表（可能是一对多）
    public final List<String> specialGames = new ArrayList<>();
    // 标准流程游戏（一对一关系）
    public final List<String> standardGames = new ArrayList<>();
    /**
     * Used only for type 3 parts; holds the single sight-singing key.
     */
    public final List<String> singGames = new ArrayList<>();
    public final List<String> dubbingGames = new ArrayList<>();
    /**
     * "game23" and "game24" also appear in standardGames, so web games can be routed from a
     * standard part as well as from a type 11 part.
     */
    public final List<String> webGames = new ArrayList<>();

    public GameRouteBase() {
        // 特殊游戏列表（可能是一对多）
        specialGames.add("game20");

        // 接下来这些都是正常游戏（一对一关系）
        standardGames.add("game1");
        // Insertion order here is the lookup order before sorting; "game7" to "game10" are listed
        // so handleSpecialGame can merge them into game31, game32, game29 and game30.
        standardGames.add("game19");
        standardGames.add("game3");
        standardGames.add("game4");
        standardGames.add("game5");
        standardGames.add("game6");
        standardGames.add("game7");
        standardGames.add("game31");
        standardGames.add("game8");
        standardGames.add("game32");
        standardGames.add("game9");
        standardGames.add("game29");
        standardGames.add("game10");
        standardGames.add("game30");
        standardGames.add("game13");
        standardGames.add("game14");
        standardGames.add("game11");
        standardGames.add("game2");
        standardGames.add("game15");
        standardGames.add("game17");
        standardGames.add("game16");
        standardGames.add("game25");
        standardGames.add("game26");
        standardGames.add("game27");
        standardGames.add("game28");
        standardGames.add("game33");
        standardGames.add("game23");
        standardGames.add("game24");

        // 视唱练习
        singGames.add("game18");

        // 配音秀
        dubbingGames.add("game21");

        // web课程游戏
        webGames.add("game23");
        webGames.add("game24");
    }

    public void fillGames(PartBean part, LinkedHashMap<String, List<ThemeBookGameBean>> menu) {
        // 分类处理，根据类型判断
        fillGamesByType(part, menu);
    }

    // 按类型加入不同的游戏列表
    public void fillGamesByType(PartBean part, LinkedHashMap<String, List<ThemeBookGameBean>> menu) {
        // 根据类型获取不同的游戏逻辑
        List<String> gameNames = getGameNamesByType(part.type);
        // Types with no list (for example 1.1 or 13) add nothing, and sorting is skipped too.
        if (ListUtil.isEmpty(gameNames)) return;
        fillGamesFromList(gameNames, part, menu);
    }

    public void fillGamesFromList(List<String> gameNames, PartBean part,
                                  LinkedHashMap<String, List<ThemeBookGameBean>> menu) {
        // 获取此游戏在menu中的数据，不存在的忽略，存在的判断后加入
        for (int i = 0; i < gameNames.size(); i++) {
            String gameKey = gameNames.get(i);
            // Keys missing from the menu, or mapped to a null or empty list, are skipped. A
            // one-to-one key yields one route per bean, so "game1" with three beans gives three
            // routes.
            if (menu.containsKey(gameKey)) {
                List<ThemeBookGameBean> zList = menu.get(gameKey);
                if (ListUtil.isEmpty(zList)) continue;

                // 这里考虑游戏是一对多的情况
                // game7 - game10 的所有数据汇总成1个游戏
                if (handleSpecialGame(gameKey, part, zList)) continue;


                // 普通游戏逻辑（一对一关系）
                for (ThemeBookGameBean zBean : zList) {
                    addRouteGame(part, gameKey, zBean);
                }

            }
        }

        // 按 RouteGameBean 的比较规则排序
        sortGames(part);
    }

    public final void sortGames(PartBean part) {
        // Collections.sort is stable, so routes that compare equal keep the order in which they
        // were added.
        Collections.sort(part.gameBeans, new Comparator<RouteGameBean>() {
            @Override
            public int compare(RouteGameBean o1, RouteGameBean o2) {
                return o1.compareTo(o2);
            }
        });
    }

    // 汇总构建 game29 的路由对象
    public final void addColoringGame(List<ThemeBookGameBean> zList, PartBean part) {
        // The caller has already skipped empty lists, so index 0 exists; the first bean alone
        // supplies the image, book, voice, type, id and index of the merged entry.
        ThemeBookGameBean bookBean = zList.get(0);
        ThemeBookGameBean targetBean = new ThemeBookGameBean();
        targetBean.setSubType(29);
        targetBean.setImg(bookBean.getImg());
        targetBean.setBookId(bookBean.getBookId());
        targetBean.setVoice(bookBean.getVoice());
        targetBean.setType(bookBean.getType());
        targetBean.setGameId(bookBean.getGameId());
        targetBean.setGameIndex(bookBean.getGameIndex());
        List<String> questionList = new ArrayList<>();
        List<String> answerList = new ArrayList<>();
        List<String> frameList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Each bean adds one element to each of the four lists, so position i in every resulting
        // array comes from the same source bean.
        for (ThemeBookGameBean zBean : zList) {
            questionList.add(zBean.getQuestion());
            answerList.add(zBean.getAnswer());

            titleList.add(zBean.getTitle());
            // 帧图片数组拼成逗号分隔的字符串后加入数组
            List<String> frames = JsonUtil.parseList(zBean.getFrames(), String.class);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < frames.size(); i++) {
                String frame = frames.get(i);
                sb.append(frame);
                if (i < frames.size() - 1) sb.append(",");
            }
            frameList.add(sb.toString());
        }
        // 重新构建数组
        JSONArray questionJsonArray = new JSONArray(questionList);
        targetBean.setQuestion(questionJsonArray.toString());

        JSONArray answerJsonArray = new JSONArray(answerList);
        // Answers are stored in the choice field, and titles in the public titles field, not
        // through a setter.
        targetBean.setChoice(answerJsonArray.toString());

        // 标题
        JSONArray titleJsonArray = new JSONArray(titleList);
        targetBean.titles = titleJsonArray.toString();

        JSONArray frameJsonArray = new JSONArray(frameList);
        targetBean.setFrames(frameJsonArray.toString());

        // However many beans came in, exactly one game29 route results, with the question, choice,
        // title and frame arrays as JSON strings.
        addRouteGame(part, "game29", targetBean);
    }

    // 汇总构建 game30 的路由对象
    public final void addColoring2Game(List<ThemeBookGameBean> zList, PartBean part) {
        ThemeBookGameBean bookBean = zList.get(0);
        ThemeBookGameBean targetBean = new ThemeBookGameBean();
        // Same merge as addColoringGame, but the merged entry gets sub type 30 and is routed under
        // "game30".
        targetBean.setSubType(30);
        targetBean.setImg(bookBean.getImg());
        targetBean.setBookId(bookBean.getBookId());
        targetBean.setVoice(bookBean.getVoice());
        targetBean.setType(bookBean.getType());
        targetBean.setGameId(bookBean.getGameId());
        targetBean.setGameIndex(bookBean.getGameIndex());
        List<String> questionList = new ArrayList<>();
        List<String> answerList = new ArrayList<>();
        List<String> frameList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (ThemeBookGameBean zBean : zList) {
            questionList.add(zBean.getQuestion());
            answerList.add(zBean.getAnswer());

            titleList.add(zBean.getTitle());
            // 帧图片数组拼成逗号分隔的字符串后加入数组
            List<String> frames = JsonUtil.parseList(zBean.getFrames(), String.class);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < frames.size(); i++) {
                String frame = frames.get(i);
                sb.append(frame);
                if (i < frames.size() - 1) sb.append(",");
            }
            frameList.add(sb.toString());
        }
        // 重新构建数组
        JSONArray questionJsonArray = new JSONArray(questionList);
        targetBean.setQuestion(questionJsonArray.toString());

        JSONArray answerJsonArray = new JSONArray(answerList);
        targetBean.setChoice(answerJsonArray.toString());

        // 标题
        JSONArray titleJsonArray = new JSONArray(titleList);
        targetBean.titles = titleJsonArray.toString();

        JSONArray frameJsonArray = new JSONArray(frameList);
        targetBean.setFrames(frameJsonArray.toString());

        addRouteGame(part, "game30", targetBean);
    }

    // 汇总构建 game31 的路由对象
    public final void addIceBoomGame(List<ThemeBookGameBean> zList, PartBean part) {
        ThemeBookGameBean bookBean = zList.get(0);
        ThemeBookGameBean targetBean = new ThemeBookGameBean();
        targetBean.setSubType(31);
        targetBean.setBookId(bookBean.getBookId());
        targetBean.setVoice(bookBean.getVoice());
        // Only the first bean's choice is kept; questions are taken from every bean into a JSON
        // array, e.g. beans with questions "q1","q2" give ["q1","q2"].
        targetBean.setChoice(bookBean.getChoice());
        targetBean.setType(bookBean.getType());
        targetBean.setGameId(bookBean.getGameId());
        targetBean.setGameIndex(bookBean.getGameIndex());
        List<String> questionList = new ArrayList<>();
        for (ThemeBookGameBean zBean : zList) {
            questionList.add(zBean.getQuestion());
        }
        // 重新构建数组
        JSONArray questionJsonArray = new JSONArray(questionList);
        targetBean.setQuestion(questionJsonArray.toString());
        addRouteGame(part, "game31", targetBean);
    }

    // 汇总构建 game32 的路由对象
    public final void addGame32(List<ThemeBookGameBean> zList, PartBean part) {
        ThemeBookGameBean bookBean = zList.get(0);
        ThemeBookGameBean targetBean = new ThemeBookGameBean();
        // Same merge as addIceBoomGame, but the entry gets sub type 32 and is routed under
        // "game32".
        targetBean.setSubType(32);
        targetBean.setBookId(bookBean.getBookId());
        targetBean.setVoice(bookBean.getVoice());
        targetBean.setChoice(bookBean.getChoice());
        targetBean.setType(bookBean.getType());
        targetBean.setGameId(bookBean.getGameId());
        targetBean.setGameIndex(bookBean.getGameIndex());
        List<String> questionList = new ArrayList<>();
        for (ThemeBookGameBean zBean : zList) {
            questionList.add(zBean.getQuestion());
        }
        // 重新构建数组
        JSONArray questionJsonArray = new JSONArray(questionList);
        targetBean.setQuestion(questionJsonArray.toString());
        addRouteGame(part, "game32", targetBean);
    }

    public final void addRouteGame(PartBean part, String gameKey, ThemeBookGameBean zBean) {
        RouteGameBean gameBean = new RouteGameBean();
        gameBean.gameName = gameKey;
        // Each route wraps one bean; only extractTestBeans reads these lists back, concatenating
        // them for game20.
        gameBean.testList.add(zBean);
        gameBean.index = zBean.getGameIndex();
        // The path is the part's file path plus the key and a separator, e.g. part path P and
        // "game1" give P + "game1" + separator.
        gameBean.finallyFilePath = part.getPartFilePath() + gameKey
                + File.separator;
        resolveGameClass(gameBean);
        // A route is kept only when resolveGameClass gave it a positive type; keys with no case
        // there get no type from it.
        if (gameBean.gameType > 0) {
            part.gameBeans.add(gameBean);
        }
    }

    public List<ThemeBookGameBean> extractTestBeans(List<RouteGameBean> gameBeans) {
        List<ThemeBookGameBean> result = new ArrayList<>();
        for (RouteGameBean gameBean : gameBeans) {
            // Only game20 routes are taken, and their beans are concatenated in the already sorted
            // order of gameBeans.
            if (gameBean.gameType == 20) {
                result.addAll(gameBean.testList);
            }
        }
        return result;
    }

    // 根据模块类型分类游戏
    public List<String> getGameNamesByType(double type) {
        // Exact double equality works because the types compared are literals assigned by the
        // builders. 4 appears in this first branch, so it gets the special list; unlisted values
        // such as 1.1 or 13 return null.
        if ((type == 0) || (type == 4) || (type == 5) || (type == 6)
                || (type == 7) || (type == 8) || (type == 9) || (type == 10)) {
            return specialGames;
        } else if (type == 3) {
            return singGames;
        } else if ((type == 1) || (type == 4.1) || (type == 5.1)
                || (type == 6.1) || (type == 7.1)
                || (type == 8.1) || (type == 9.1) || (type == 2)) {
            return standardGames;
        } else if (type == 10.1) {
            return dubbingGames;
        } else if (type == 11) {
            return webGames;
        }
        return null;
    }

    public PartBean buildReportPart(List<PartBean> partBeans) {
        PartBean reportPart = null;
        List<PartBean> realPartList = new ArrayList<>();
        for (PartBean zBean : partBeans) {
            // Only parts whose type PartBean.isReportPartType accepts are gathered into the
            // report.
            if (PartBean.isReportPartType(zBean.type)) {
                realPartList.add(zBean);
            }
        }
        // The report part is created only when at least one part qualifies; it has no book, type
        // 13.0, the REPORT download kind, and the qualifying parts as partList. Otherwise null is
        // returned.
        boolean shouldAddReport = ListUtil.isEmpty(realPartList);
        if (!shouldAddReport) {
            reportPart = new PartBean(null);
            reportPart.type = 13.0;
            reportPart.downloadType = BaseBookBean.DownloadType.REPORT;
            // 把所有需要报告的课程块都算进去
            reportPart.partList = realPartList;
        }
        return reportPart;
    }

    // 转换成视频对象
    public List<VideoBean> toVideoBeans(PartBean part, List<ThemeBookGameBean> beanList) {
        // A null or empty bean list returns null rather than an empty list.
        if (!ListUtil.isEmpty(beanList)) {
            List<VideoBean> videoBeanList = new ArrayList<>();
            for (ThemeBookGameBean bookGameBean : beanList) {
                VideoBean videoBean = new VideoBean();
                videoBean.title = bookGameBean.getTitle();
                videoBean.videoCover = bookGameBean.getImg();
                videoBean.videoUrl = bookGameBean.getVoice();
                videoBean.filePath = part.getPartFilePath();

                // question 为图片地址时作为封面图片
                String thumbnail = bookGameBean.getQuestion();
                if (AppUtils.isImageUrl(thumbnail)) {
                    videoBean.thumbnail = thumbnail;
                }
                // question 为数组时是游戏位置（秒），转成毫秒
                String gamePositions = bookGameBean.getQuestion();
                // Array entries are seconds; non-numeric entries are dropped and the rest are
                // multiplied by 1000, e.g. ["5","x","12"] becomes [5000, 12000] milliseconds.
                if (!TextUtils.isEmpty(gamePositions) && gamePositions.startsWith("[")) {
                    List<String> data = JsonUtil.parseList(bookGameBean.getQuestion(),
                            String.class);
                    if (!ListUtil.isEmpty(data)) {
                        videoBean.gamePositionList = new ArrayList<>();
                    }
                    for (String zString : data) {
                        if (AudioEncryptor.isNumeric(zString)) {
                            videoBean.gamePositionList.add(Long.parseLong(zString) * 1000L);
                        }
                    }
                }
                videoBeanList.add(videoBean);
            }
            return videoBeanList;
        }
        return null;
    }

    /**
     * 根据游戏名设置游戏页面和类型，"game20"没有页面
     */
    public final void resolveGameClass(RouteGameBean gameBean) {
        // Keys with no case, such as "game7" to "game10", leave gameClass and gameType untouched.
        switch (gameBean.gameName) {
            case "game1":
                gameBean.gameClass = GameCrossBridgeActivity.class;
                gameBean.gameType = 1;
                break;
            case "game2":
                gameBean.gameClass = GameGopherActivity.class;
                gameBean.gameType = 2;
                break;
            case "game3":
                gameBean.gameClass = GameArcheryActivity.class;
                gameBean.gameType = 3;
                break;
            case "game4":
                gameBean.gameClass = GameMiningGoldActivity.class;
                gameBean.gameType = 4;
                break;
            case "game5":
                gameBean.gameClass = GameSpellImg2Activity.class;
                gameBean.gameType = 5;
                break;
            case "game6":
                gameBean.gameClass = Game6Activity.class;
                gameBean.gameType = 6;
                break;
            case "game11":
                gameBean.gameClass = GameVideoChoiceActivity.class;
                gameBean.gameType = 11;
                break;
            case "game13":
                gameBean.gameClass = GamePickHoneyActivity.class;
                gameBean.gameType = 13;
                break;
            case "game14":
                gameBean.gameClass = GameRocketFightActivity.class;
                gameBean.gameType = 14;
                break;
            case "game15":
                gameBean.gameClass = GameBasketBallActivity.class;
                gameBean.gameType = 15;
                break;
            case "game16":
                gameBean.gameClass = GameVideoImitateActivity.class;
                gameBean.gameType = 16;
                break;
            case "game17":
                gameBean.gameClass = Game17Activity.class;
                gameBean.gameType = 17;
                break;
            case "game18":
                gameBean.gameClass = GameLookSingActivity.class;
                gameBean.gameType = 18;
                break;
            case "game19":
                gameBean.gameClass = Game19Activity.class;
                gameBean.gameType = 19;
                break;
            case "game20":
                // 视频数据，由 extractTestBeans 取出后转成视频对象
                gameBean.gameType = 20;
                break;
            case "game21":
                gameBean.gameClass = PeiYinVideoActivity.class;
                gameBean.gameType = 21;
                break;
            case "game23":
                // "game23" and "game24" open the same screen and are told apart only by gameType.
                gameBean.gameClass = HorizontalWebActivity.class;
                gameBean.gameType = 23;
                break;
            case "game24":
                gameBean.gameClass = HorizontalWebActivity.class;
                gameBean.gameType = 24;
                break;
            case "game25":
                gameBean.gameClass = GameImgChoiceActivity.class;
                gameBean.gameType = 25;
                break;
            case "game26":
                gameBean.gameClass = Game26Activity.class;
                gameBean.gameType = 26;
                break;
            case "game27":
                gameBean.gameClass = Game27Activity.class;
                gameBean.gameType = 27;
                break;
            case "game28":
                gameBean.gameClass = Game28Activity.class;
                gameBean.gameType = 28;
                break;
            case "game29":
                gameBean.gameClass = GameColoringActivity.class;
                gameBean.gameType = 29;
                break;
            case "game30":
                gameBean.gameClass = GameColoring2Activity.class;
                gameBean.gameType = 30;
                break;
            case "game31":
                gameBean.gameClass = GameIceBoomActivity.class;
                gameBean.gameType = 31;
                break;
            case "game32":
                gameBean.gameClass = Game32Activity.class;
                gameBean.gameType = 32;
                break;
            case "game33":
                gameBean.gameClass = Game33Activity.class;
                gameBean.gameType = 33;
                break;
            default:
                break;
        }
    }

    // 处理特殊游戏（返回是否已处理，true表示处理了，不需要继续处理）
    public final boolean handleSpecialGame(String gameKey, PartBean part, List<ThemeBookGameBean> zList) {
        // Returns true for game7 to game10 after adding one merged route, which tells
        // fillGamesFromList to skip per-bean routing; any other key returns false without changing
        // the part.
        if (gameKey.equals("game7") || gameKey.equals("game8")
                || gameKey.equals("game9") || gameKey.equals("game10")) {
            // 汇总游戏类型判定
            switch (gameKey) {
                case "game7":
                    // game7 汇总为 game31
                    addIceBoomGame(zList, part);
                    break;
                case "game8":
                    // game8 汇总为 game32
                    addGame32(zList, part);
                    break;
                case "game9":
                    // game9 汇总为 game29
                    addColoringGame(zList, part);
                    break;
                case "game10":
                    // game10 汇总为 game30
                    addColoring2Game(zList, part);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

}
