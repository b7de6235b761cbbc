/*
 * Builds the ordered list of parts for one book from the sections of book.data.game, each part a
 * PartBean with a type code, download type, icon, labels and a download subfolder. Where a section
 * yields both a video part and a game or dubbing part, the video part gets an integer type and the
 * other part gets the same integer plus .1 (4 and 4.1 through 10 and 10.1). Video builders keep a
 * part even when it fills no games, while game, dubbing and rhythm builders return null instead.
 * getParts calls the builders in a fixed order and skips null results. Game filling and video
 * conversion use helpers inherited from GameRouteBase.
 */
package app.book.parts;

import android.text.TextUtils;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.ThemeBookGameBean;

import app.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A part factory bound to one book: every builder makes a new PartBean on each call, and this
 * class keeps no field of its own besides book, so calling a builder twice gives two separate
 * parts.
 */
@Deprecated
public class BookPartBuilder extends GameRouteBase {

    /**
     * Every builder reads this.book.data.game without null checks on book, data or game, so all
     * three must be set before any builder or getParts runs.
     */
    public BaseBookBean book;

    /**
     * Only stores the reference; no book data is read until a builder is called.
     */
    public BookPartBuilder(BaseBookBean book) {
        this.book = book;
    }

    /**
     * Video part for the songKnowledge1 section, type 8. It returns null only when the section map
     * is null or empty; if fillGames leaves gameBeans empty, the part is still returned, just with
     * no videoBeanList set here.
     */
    public final PartBean buildSongKnowledge1VideoPart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge1;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 8;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "知识讲解(上)";
            part.partSubName = "视频";
            // The subfolder is the section name plus File.separator, for example "songKnowledge1/"
            // where the separator is "/", as on Android.
            part.subDownloadPath = "songKnowledge1" + File.separator;

            fillGames(part, games);
            // Videos are derived only from a non-empty game list: test beans are extracted from
            // gameBeans and converted against this part into videoBeanList.
            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * Game counterpart of the songKnowledge1 video part, with the same label and folder but type
     * 8.1 and the GAME download type. Unlike the video builder, it returns null when fillGames
     * yields no games, so getParts adds nothing for it.
     */
    public final PartBean buildSongKnowledge1GamePart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge1;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 8.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "知识讲解(上)";
            part.subDownloadPath = "songKnowledge1" + File.separator;
            part.partSubName = "游戏";
            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * Same steps as the songKnowledge1 video builder, but for songKnowledge2 with type 9 and the
     * 知识讲解(下) label; the two halves share the video icon and differ in type, label and folder.
     */
    public final PartBean buildSongKnowledge2VideoPart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge2;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 9;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "知识讲解(下)";
            part.partSubName = "视频";
            part.subDownloadPath = "songKnowledge2" + File.separator;

            fillGames(part, games);
            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * Type 9.1 game part for songKnowledge2; it is null when the section is missing or empty, or
     * when it fills no games.
     */
    public final PartBean buildSongKnowledge2GamePart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge2;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 9.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "知识讲解(下)";
            part.subDownloadPath = "songKnowledge2" + File.separator;

            part.partSubName = "游戏";
            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * Video part for the undivided songKnowledge section, type 7. Each knowledge builder checks
     * only its own map, so a book may supply any mix of songKnowledge, songKnowledge1 and
     * songKnowledge2, and getParts adds them in that order.
     */
    public final PartBean buildSongKnowledgeVideoPart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 7;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "知识讲解";
            part.partSubName = "视频";
            part.subDownloadPath = "songKnowledge" + File.separator;

            fillGames(part, games);
            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * Type 7.1 game part for songKnowledge, dropped to null when no games are filled.
     */
    public final PartBean buildSongKnowledgeGamePart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songKnowledge;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 7.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "知识讲解";
            part.subDownloadPath = "songKnowledge" + File.separator;

            part.partSubName = "游戏";
            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * Reads the same rhymes map as the dubbing builder and also uses type 10.1, but with the
     * PEI_YIN2 download type. It sets no partName or partSubName and returns the part even when
     * fillGames leaves gameBeans empty.
     */
    public PartBean buildRhymesPeiYinPart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.rhymes;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 10.1;
            part.downloadType = BaseBookBean.DownloadType.PEI_YIN2;
            part.partImgRes = R.drawable.part_customs_pass;
            part.subDownloadPath = "rhymes" + File.separator;
            fillGames(part, games);
        }
        return part;
    }

    /**
     * Assembles the parts in this order: cartoon, introduce pair, guide pair, feel pair,
     * knowledge, knowledge 上, knowledge 下, rhymes video, rhymes dubbing, rhythm game. Example: for
     * "狮王进行曲" isKingOfLions is true, so the songFeel video and game parts leave their slot after
     * the guide parts and are added after the songKnowledge2 game part, before the rhymes parts.
     * For a null or empty name the flag is false and the usual order holds.
     */
    public List<PartBean> getParts(String categoryName) {
        // Null and empty names give false before contains is reached, so a null categoryName is
        // accepted.
        boolean isKingOfLions = !TextUtils.isEmpty(categoryName) &&
                (categoryName.contains("狮王") || categoryName.equals("狮王进行曲"));
        this.book.intFilePath();
        // Every builder result is null-checked before it is added, so the list never holds null
        // entries and is empty when no section has data.
        List<PartBean> parts = new ArrayList<>();

        // 音乐动画（视频）
        PartBean part;
        part = buildCartoonsVideoPart();
        if (part != null) {
            parts.add(part);
        }

        // 歌曲介绍 (视频)
        part = buildSongIntroduceVideoPart();
        if (part != null) {
            parts.add(part);
        }

        // 歌曲介绍 (游戏)
        part = buildSongIntroduceGamePart();
        if (part != null) {
            parts.add(part);
        }

        //歌曲引导 (视频)
        part = buildSongGuideVideoPart();
        if (part != null) {
            parts.add(part);
        }

        //歌曲引导 (游戏)
        part = buildSongGuideGamePart();
        if (part != null) {
            parts.add(part);
        }

        //情景感受 (视频)
        if (!isKingOfLions) {
            part = buildSongFeelVideoPart();
            if (part != null) {
                parts.add(part);
            }

            //情景感受 (游戏)
            part = buildSongFeelGamePart();
            if (part != null) {
                parts.add(part);
            }
        }

        //知识讲解 (视频)
        part = buildSongKnowledgeVideoPart();
        if (part != null) {
            parts.add(part);
        }

        //知识讲解 (游戏)
        part = buildSongKnowledgeGamePart();
        if (part != null) {
            parts.add(part);
        }

        //知识讲解上 (视频)
        part = buildSongKnowledge1VideoPart();
        if (part != null) {
            parts.add(part);
        }

        //知识讲解上 (游戏)
        part = buildSongKnowledge1GamePart();
        if (part != null) {
            parts.add(part);
        }

        //知识讲解下 (视频）
        part = buildSongKnowledge2VideoPart();
        if (part != null) {
            parts.add(part);
        }

        //知识讲解下 (游戏)
        part = buildSongKnowledge2GamePart();
        if (part != null) {
            parts.add(part);
        }

        // 狮王进行曲：情景感受排在知识讲解之后
        if (isKingOfLions) {
            part = buildSongFeelVideoPart();
            if (part != null) {
                parts.add(part);
            }

            //情景感受 (游戏)
            part = buildSongFeelGamePart();
            if (part != null) {
                parts.add(part);
            }
        }

        // 童谣 (视频)
        part = buildRhymesVideoPart();
        if (part != null) {
            parts.add(part);
        }

        // 童谣 (配音)
        part = buildRhymesDubbingPart();
        if (part != null) {
            parts.add(part);
        }

        // 节奏游戏
        part = buildRhythmGamePart();
        if (part != null) {
            parts.add(part);
        }
        return parts;
    }

    /**
     * @return 音乐动画 (视频)
     */
    public final PartBean buildCartoonsVideoPart() {
        // Type 0 is used only by this CARTOON part, the first entry getParts tries.
        PartBean part = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.cartoons;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 0;
            part.downloadType = BaseBookBean.DownloadType.CARTOON;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "音乐动画";
            part.partSubName = "视频";
            part.subDownloadPath = "cartoons" + File.separator;

            fillGames(part, games);

            // The video list is derived from the games that fillGames added, before gameBeans is
            // cleared below.
            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }

            // 填充游戏

            part.gameBeans.clear();
            // Because gameBeans was cleared just before, it ends up holding only what
            // fillGamesFromList adds from standardGames and this section, not the entries used for
            // the videos. This refill runs even when the video step above was skipped for an empty
            // list.
            fillGamesFromList(standardGames, part, games);
        }
        return part;
    }

    /**
     * @return 节奏游戏
     */
    public final PartBean buildRhythmGamePart() {
        // The only builder for rhythmGame, type 11 with no paired video part. Its NONE download
        // type and bare folder name "rhymes_h5_game", without the trailing separator the other
        // parts add, set it apart. It returns null when no games are filled.
        PartBean part = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.rhythmGame;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 11;
            part.downloadType = BaseBookBean.DownloadType.NONE;

            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "节奏游戏";
            part.partSubName = "游戏";
            part.subDownloadPath = "rhymes_h5_game";

            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * @return 童谣 (视频)
     */
    public final PartBean buildRhymesVideoPart() {
        // Type 10 video part from rhymes; the dubbing builder reads the same map, so a rhymes
        // section gives this part and, if games are filled, a dubbing part as well.
        PartBean part = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.rhymes;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 10;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "童谣";
            part.partSubName = "视频";
            part.subDownloadPath = "rhymes" + File.separator;


            fillGames(part, games);
            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }


    /**
     * @return 童谣 (配音)
     */
    public final PartBean buildRhymesDubbingPart() {
        // Type 10.1 dubbing part with the PEI_YIN download type and the 配音 subtitle, built from
        // the same rhymes map as the video part; null when that map fills no games.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.rhymes;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 10.1;
            part.downloadType = BaseBookBean.DownloadType.PEI_YIN;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "童谣";
            part.subDownloadPath = "rhymes" + File.separator;
            part.partSubName = "配音";
            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * @return 情景感受 (视频)
     */
    public final PartBean buildSongFeelVideoPart() {
        // Type 6 video part from songFeel. getParts adds it either right after the guide parts or,
        // for lion categories, after the songKnowledge2 game part.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songFeel;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 6;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "情景感受";
            part.partSubName = "视频";
            part.subDownloadPath = "songFeel" + File.separator;

            fillGames(part, games);

            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * @return 情景感受 (游戏)
     */
    public final PartBean buildSongFeelGamePart() {
        // Type 6.1; it always follows the feel video part in getParts, whichever slot they take,
        // and is null on an empty game list.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songFeel;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 6.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "情景感受";
            part.subDownloadPath = "songFeel" + File.separator;
            part.partSubName = "游戏";
            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * @return 情景引导（视频）
     */
    public final PartBean buildSongGuideVideoPart() {
        // Type 5 video part from songGuide, labelled 情景引导, with the folder "songGuide" plus
        // File.separator.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songGuide;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 5;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "情景引导";
            part.partSubName = "视频";
            part.subDownloadPath = "songGuide" + File.separator;

            fillGames(part, games);

            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * @return 情景引导（游戏）
     */
    public final PartBean buildSongGuideGamePart() {
        // Type 5.1 game part from the same songGuide map; it is dropped to null when fillGames
        // leaves gameBeans empty.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songGuide;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 5.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "情景引导";
            part.partSubName = "游戏";
            part.subDownloadPath = "songGuide" + File.separator;

            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }

    /**
     * @return 歌曲介绍 (视频)
     */
    public final PartBean buildSongIntroduceVideoPart() {
        // Type 4 video part labelled 乐曲介绍; getParts tries it second, right after the cartoon part.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songIntroduce;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 4;
            part.downloadType = BaseBookBean.DownloadType.VIDEO;
            part.partImgRes = R.drawable.part_play_video;
            part.partName = "乐曲介绍";
            part.partSubName = "视频";
            part.subDownloadPath = "songIntroduce" + File.separator;


            fillGames(part, games);

            if (!ListUtil.isEmpty(part.gameBeans)) {
                part.videoBeanList = toVideoBeans(part, extractTestBeans(part.gameBeans));
            }
        }
        return part;
    }

    /**
     * @return 歌曲介绍 (游戏)
     */
    public final PartBean buildSongIntroduceGamePart() {
        // Type 4.1 game part for songIntroduce; a null return here tells getParts to skip it.
        LinkedHashMap<String, List<ThemeBookGameBean>> games = this.book.data.game.songIntroduce;
        PartBean part = null;
        if (games != null && games.size() > 0) {
            part = new PartBean(this.book);
            part.type = 4.1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = R.drawable.part_customs_pass;
            part.partName = "乐曲介绍";
            part.partSubName = "游戏";
            part.subDownloadPath = "songIntroduce" + File.separator;


            fillGames(part, games);
            if (ListUtil.isEmpty(part.gameBeans)) {
                part = null;
            }
        }
        return part;
    }
}
