/*
 * Turns one book's data into the ordered list of course parts the screen shows: music cartoon, fun
 * games, ear training, sight singing, rhythm training and study notes. collectParts calls one
 * builder per part. Each builder reads one menu from bookBean.data.game, or for notes the notes
 * address. It sets the part's type, download kind, icon, name and subfolder, then hands the menu
 * to the inherited routing in GameRouteBase. The cartoon builder runs that routing twice: once to
 * collect video entries, then again to build its playable games.
 */
package app.book.parts;

import android.text.TextUtils;

import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.ThemeBookGameBean;

import app.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 根据图书数据构建各课程块
 */

public class BookPartBuilder2 extends GameRouteBase {

    /**
     * Book read by every builder; bookBean.data and bookBean.data.game are dereferenced without
     * null checks, so both must be non-null before any builder runs.
     */
    public BaseBookBean bookBean;

    public BookPartBuilder2(BaseBookBean bookBean) {
        this.bookBean = bookBean;
    }

    // 所有课程块对象列表(统一结构)
    public List<PartBean> collectParts() {

        // Invoked on the book once, before any part object is created, so it always precedes every
        // builder call below.
        bookBean.intFilePath();

        // The order of the adds fixes the display order; a builder that returns null (empty menu,
        // or no notes address) is skipped, so the list can be empty but never holds nulls.
        List<PartBean> list = new ArrayList<>();

        // 1. 音乐动画
        PartBean cartoonPart = buildCartoonPart();
        if (cartoonPart != null) list.add(cartoonPart);

        // 2. 趣味游戏
        PartBean gamesPart = buildGamesPart();
        if (gamesPart != null) list.add(gamesPart);

        // 3. 听音练耳
        PartBean audioEarPart = buildAudioEarPart();
        if (audioEarPart != null) list.add(audioEarPart);

        // 4. 视唱练习
        PartBean followSongPart = buildFollowSongPart();
        if (followSongPart != null) list.add(followSongPart);

        // 5. 节奏训练
        PartBean rhythmGamePart = buildRhythmGamePart();
        if (rhythmGamePart != null) list.add(rhythmGamePart);

        // 6. 学习笔记
        PartBean notesPart = buildNotesPart();
        if (notesPart != null) list.add(notesPart);

        return list;
    }

    // followSong. 视唱练习
    public final PartBean buildFollowSongPart() {
        PartBean result = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> menu = bookBean.data.game.followSong;
        // A null or empty followSong menu yields no part; type 3 makes fillGames look up only the
        // sing-game keys, so e.g. menu {"game18":[a,b], "game1":[c]} gives two routes and "game1"
        // is ignored.
        if (menu != null && menu.size() > 0) {
            PartBean part = new PartBean(bookBean);
            part.type = 3;
            part.downloadType = BaseBookBean.DownloadType.READ;
            part.partImgRes = 2131231252;
            BaseBookBean.DataBean.Notes xNotes = bookBean.data.notes;
            BaseBookBean.DataBean.Notes.NoteGames xFollowSong;
            // The name from data.notes wins only when notes, its followSong entry and that entry's
            // name are all present and non-empty; otherwise a fixed default name is used.
            if (xNotes != null && (xFollowSong = xNotes.followSong) != null && !TextUtils.isEmpty(xFollowSong.name)) {
                part.partName = xNotes.followSong.name;
            } else {
                part.partName = "\u89c6\u5531\u7ec3\u4e60";
            }
            part.subDownloadPath = "followSong" + File.separator;
            fillGames(part, menu);
            result = part;
        }
        return result;
    }

    // game. 趣味游戏
    public final PartBean buildGamesPart() {
        PartBean result = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> menu = bookBean.data.game.games;
        if (menu != null && menu.size() > 0) {
            PartBean part = new PartBean(bookBean);
            // Type 1 maps to the standard game list, so menu keys are looked up in standardGames
            // order and the resulting routes are then sorted.
            part.type = 1;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = 2131231248;
            BaseBookBean.DataBean.Notes xNotes = bookBean.data.notes;
            BaseBookBean.DataBean.Notes.NoteGames xNoteGames;
            if (xNotes != null && (xNoteGames = xNotes.games) != null && !TextUtils.isEmpty(xNoteGames.name)) {
                part.partName = xNotes.games.name;
            } else {
                part.partName = "\u8da3\u5473\u6e38\u620f";
            }
            part.subDownloadPath = "games" + File.separator;
            fillGames(part, menu);
            result = part;
        }
        return result;
    }

    // game. 听音练耳
    public final PartBean buildAudioEarPart() {
        PartBean result = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> menu = bookBean.data.game.audioEar;
        if (menu != null && menu.size() > 0) {
            PartBean part = new PartBean(bookBean);
            // Type 2 also maps to the standard game list, so this part and the games part differ
            // only in menu source, download kind, icon, name and subfolder.
            part.type = 2;
            part.downloadType = BaseBookBean.DownloadType.GAME;
            part.partImgRes = 2131231250;
            BaseBookBean.DataBean.Notes xNotes = bookBean.data.notes;
            BaseBookBean.DataBean.Notes.NoteGames xAudioEar;
            if (xNotes != null && (xAudioEar = xNotes.audioEar) != null && !TextUtils.isEmpty(xAudioEar.name)) {
                part.partName = xNotes.audioEar.name;
            } else {
                part.partName = "\u542c\u97f3\u7ec3\u8033";
            }
            part.subDownloadPath = "audioEar" + File.separator;
            fillGames(part, menu);
            result = part;
        }
        return result;
    }

    // note. 学习笔记（取 notes.games 的地址）
    public final PartBean buildNotesPart() {
        PartBean result = null;
        BaseBookBean.DataBean.Notes notes = bookBean.data.notes;
        // The notes part depends only on notes.games having a non-empty url; it calls no
        // fillGames, and type 1.1 has no game list in getGameNamesByType anyway.
        BaseBookBean.DataBean.Notes.NoteGames games = notes != null ? notes.games : null;
        if (games != null && !TextUtils.isEmpty(games.url)) {
            PartBean part = new PartBean(bookBean);
            part.type = 1.1;
            part.downloadType = BaseBookBean.DownloadType.NONE;
            part.partImgRes = 2131231202;
            part.partName = "\u5b66\u4e60\u7b14\u8bb0";
            part.noteUrl = notes.games.url;
            result = part;
        }
        return result;
    }

    // game. 节奏训练
    public final PartBean buildRhythmGamePart() {
        PartBean result = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> menu = bookBean.data.game.rhythmGame;
        if (menu != null && menu.size() > 0) {
            PartBean part = new PartBean(bookBean);
            // Type 11 maps to the web game list ("game23", "game24"), so only those keys of the
            // rhythmGame menu produce routes; unlike the other game parts no subDownloadPath is
            // set here.
            part.type = 11;
            part.downloadType = BaseBookBean.DownloadType.NONE;
            part.partImgRes = 2131231212;
            BaseBookBean.DataBean.Notes xNotes = bookBean.data.notes;
            BaseBookBean.DataBean.Notes.NoteGames xBeat;
            if (xNotes != null && (xBeat = xNotes.rhythmGame) != null && !TextUtils.isEmpty(xBeat.name)) {
                part.partName = xNotes.rhythmGame.name;
            } else {
                part.partName = "\u8282\u594f\u8bad\u7ec3";
            }
            fillGames(part, menu);
            result = part;
        }
        return result;
    }

    // cartoon. 音乐动画
    public final PartBean buildCartoonPart() {
        PartBean result = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> cartoonMenu = bookBean.data.game.cartoons;
        if (cartoonMenu != null && cartoonMenu.size() > 0) {
            PartBean cartoonPart = new PartBean(bookBean);
            // Type 0 maps to the special list, which holds only "game20", so the first fillGames
            // below collects just the video entries.
            cartoonPart.type = 0;
            cartoonPart.downloadType = BaseBookBean.DownloadType.CARTOON;
            cartoonPart.partImgRes = 2131231254;
            BaseBookBean.DataBean.Notes xNotes = bookBean.data.notes;
            BaseBookBean.DataBean.Notes.NoteGames xCartoons;
            if (xNotes != null && (xCartoons = xNotes.cartoons) != null && !TextUtils.isEmpty(xCartoons.name)) {
                cartoonPart.partName = xNotes.cartoons.name;
            } else {
                cartoonPart.partName = "\u97f3\u4e50\u52a8\u753b";
            }
            cartoonPart.subDownloadPath = "cartoons" + File.separator;

            fillGames(cartoonPart, cartoonMenu);
            // 从游戏列表中找出视频列表
            if (!ListUtil.isEmpty(cartoonPart.gameBeans)) {
                // The collected game20 beans become the part's videos. E.g. menu
                // {"game20":[v1,v2], "game1":[g]} gives two VideoBeans here.
                List<ThemeBookGameBean> read = extractTestBeans(cartoonPart.gameBeans);
                cartoonPart.videoBeanList = toVideoBeans(cartoonPart, read);
            }
            // 把音乐动画所有游戏删除，再重新填充
            cartoonPart.gameBeans.clear();
            // 按标准流程游戏重新填充
            fillGamesFromList(standardGames, cartoonPart, cartoonMenu);
            result = cartoonPart;
        }
        return result;
    }


}
