/*
 * Turns a book's note groups into the parts a lesson lists. collectNoteGames gathers each non-null
 * group under book.data.notes, sorts the groups, and passes each one to addPartsForType, which
 * picks builders by the group's type string. Each builder reads one map under book.data.game and
 * returns null when that map is null or empty. Otherwise it creates a PartBean, sets its numeric
 * type, download type, image, names and sub-folder path, then loads the games. The video builder
 * and game builder for a section read the same map, and a note part built from the group's url
 * goes with them.
 */
package app.book.parts;

import android.text.TextUtils;

import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.ThemeBookGameBean;

import app.util.ListUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Type numbers follow one scheme per section: the whole number is the video part, .1 is the game
 * or dub part and .2 is the note part. For example, songFeel gives 6, 6.1 and 6.2, and
 * songKnowledge1 gives 8.0, 8.1 and 8.2. Cartoons (0) and the rhythm game (11) have only one part
 * each.
 */
public class NotePartBuilder extends GameRouteBase {
    /**
     * Public and reassignable; every builder reads book.data.game through this field at call time,
     * so assigning another book changes what later calls build.
     */
    public BaseBookBean book;

    public NotePartBuilder(BaseBookBean book) {
        this.book = book;
    }

    /**
     * Builds the video part for the song-introduce section from book.data.game.songIntroduce. Only
     * the name comes from notes.
     */
    public final PartBean buildSongIntroduceVideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songIntroduceVideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songIntroduceGame = book.data.game.songIntroduce;
        // A null or empty map skips everything below, and the method returns null.
        if (songIntroduceGame != null && songIntroduceGame.size() > 0) {
            songIntroduceVideoPartBean = new PartBean(book);
            songIntroduceVideoPartBean.type = 4;
            songIntroduceVideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songIntroduceVideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songIntroduceVideoPartBean, "乐曲介绍");
            songIntroduceVideoPartBean.partSubName = "视频";
            songIntroduceVideoPartBean.subDownloadPath = "songIntroduce" + File.separator;
            fillGames(songIntroduceVideoPartBean, songIntroduceGame);
            // videoBeanList is filled only when gameBeans is non-empty after fillGames. Unlike the
            // game builders, the part is still returned when there are no games, just without a
            // video list.
            if (!ListUtil.isEmpty(songIntroduceVideoPartBean.gameBeans)) {
                songIntroduceVideoPartBean.videoBeanList = toVideoBeans(songIntroduceVideoPartBean, extractTestBeans(songIntroduceVideoPartBean.gameBeans));
            }
        }
        return songIntroduceVideoPartBean;
    }


    /**
     * Builds the game part for the song-introduce section from the same map as the video part. It
     * returns null both when the map is null or empty and when no games end up in gameBeans.
     */
    public final PartBean buildSongIntroduceGamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> themeBookGameBeans = book.data.game.songIntroduce;
        PartBean songIntroduceGamePartBean = null;
        if (themeBookGameBeans != null && themeBookGameBeans.size() > 0) {
            songIntroduceGamePartBean = new PartBean(book);
            // Scheme: 4 for the video part, 4.1 here, and 4.2 for the note part built in
            // addPartsForType.
            songIntroduceGamePartBean.type = 4.1;
            songIntroduceGamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songIntroduceGamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songIntroduceGamePartBean, "乐曲介绍");
            songIntroduceGamePartBean.partSubName = "游戏";
            songIntroduceGamePartBean.subDownloadPath = "songIntroduce" + File.separator;
            fillGames(songIntroduceGamePartBean, themeBookGameBeans);
            // An empty game list drops the whole part, so callers add nothing for this section.
            if (ListUtil.isEmpty(songIntroduceGamePartBean.gameBeans)) {
                return null;
            }
        }
        return songIntroduceGamePartBean;
    }

    /**
     * Video part for the first knowledge section, read from book.data.game.songKnowledge1. It
     * behaves like the other video builders: null only when the map is null or empty.
     */
    public final PartBean buildSongKnowledge1VideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songKnowledge1VideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge1Game = book.data.game.songKnowledge1;
        if (songKnowledge1Game != null && songKnowledge1Game.size() > 0) {
            songKnowledge1VideoPartBean = new PartBean(book);
            // Written as 8.0 to match 8.1 for the game part and 8.2 for the note part.
            songKnowledge1VideoPartBean.type = 8.0;
            songKnowledge1VideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songKnowledge1VideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songKnowledge1VideoPartBean, "知识讲解(上)");
            songKnowledge1VideoPartBean.partSubName = "视频";
            songKnowledge1VideoPartBean.subDownloadPath = "songKnowledge1" + File.separator;
            fillGames(songKnowledge1VideoPartBean, songKnowledge1Game);
            if (!ListUtil.isEmpty(songKnowledge1VideoPartBean.gameBeans)) {
                songKnowledge1VideoPartBean.videoBeanList = toVideoBeans(songKnowledge1VideoPartBean, extractTestBeans(songKnowledge1VideoPartBean.gameBeans));
            }
        }
        return songKnowledge1VideoPartBean;
    }

    /**
     * Game part for the first knowledge section. It returns null when the map is null or empty, or
     * when no games are loaded.
     */
    public final PartBean buildSongKnowledge1GamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge1Game = book.data.game.songKnowledge1;
        PartBean songKnowledge1GamePartBean = null;
        if (songKnowledge1Game != null && songKnowledge1Game.size() > 0) {
            songKnowledge1GamePartBean = new PartBean(book);
            songKnowledge1GamePartBean.type = 8.1;
            songKnowledge1GamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songKnowledge1GamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songKnowledge1GamePartBean, "知识讲解(上)");
            // The sub-path matches the video part's, so both parts of this section point at the
            // same sub-folder.
            songKnowledge1GamePartBean.subDownloadPath = "songKnowledge1" + File.separator;
            songKnowledge1GamePartBean.partSubName = "游戏";
            fillGames(songKnowledge1GamePartBean, songKnowledge1Game);
            if (ListUtil.isEmpty(songKnowledge1GamePartBean.gameBeans)) {
                return null;
            }
        }
        return songKnowledge1GamePartBean;
    }

    /**
     * Video part for the second knowledge section, read from book.data.game.songKnowledge2. Its
     * type is 9.0.
     */
    public final PartBean buildSongKnowledge2VideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songKnowledge2VideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge2Game = book.data.game.songKnowledge2;
        if (songKnowledge2Game != null && songKnowledge2Game.size() > 0) {
            songKnowledge2VideoPartBean = new PartBean(book);
            songKnowledge2VideoPartBean.type = 9.0;
            songKnowledge2VideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songKnowledge2VideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songKnowledge2VideoPartBean, "知识讲解(下)");
            songKnowledge2VideoPartBean.partSubName = "视频";
            songKnowledge2VideoPartBean.subDownloadPath = "songKnowledge2" + File.separator;
            fillGames(songKnowledge2VideoPartBean, songKnowledge2Game);
            if (!ListUtil.isEmpty(songKnowledge2VideoPartBean.gameBeans)) {
                songKnowledge2VideoPartBean.videoBeanList = toVideoBeans(songKnowledge2VideoPartBean, extractTestBeans(songKnowledge2VideoPartBean.gameBeans));
            }
        }
        return songKnowledge2VideoPartBean;
    }

    /**
     * Game part for the second knowledge section, type 9.1. It returns null if the map or the
     * loaded game list is empty.
     */
    public final PartBean buildSongKnowledge2GamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledge2Game = book.data.game.songKnowledge2;
        PartBean songKnowledge2GamePartBean = null;
        if (songKnowledge2Game != null && songKnowledge2Game.size() > 0) {
            songKnowledge2GamePartBean = new PartBean(book);
            songKnowledge2GamePartBean.type = 9.1;
            songKnowledge2GamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songKnowledge2GamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songKnowledge2GamePartBean, "知识讲解(下)");
            songKnowledge2GamePartBean.subDownloadPath = "songKnowledge2" + File.separator;
            songKnowledge2GamePartBean.partSubName = "游戏";
            fillGames(songKnowledge2GamePartBean, songKnowledge2Game);
            if (ListUtil.isEmpty(songKnowledge2GamePartBean.gameBeans)) {
                return null;
            }
        }
        return songKnowledge2GamePartBean;
    }

    /**
     * Video part for the single knowledge section, type 7.0. It is separate from the two-part
     * knowledge1/knowledge2 sections and reads book.data.game.songKnowledge.
     */
    public final PartBean buildSongKnowledgeVideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songKnowledgeVideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledgeGame = book.data.game.songKnowledge;
        if (songKnowledgeGame != null && songKnowledgeGame.size() > 0) {
            songKnowledgeVideoPartBean = new PartBean(book);
            songKnowledgeVideoPartBean.type = 7.0;
            songKnowledgeVideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songKnowledgeVideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songKnowledgeVideoPartBean, "知识讲解");
            songKnowledgeVideoPartBean.partSubName = "视频";
            songKnowledgeVideoPartBean.subDownloadPath = "songKnowledge" + File.separator;
            fillGames(songKnowledgeVideoPartBean, songKnowledgeGame);
            if (!ListUtil.isEmpty(songKnowledgeVideoPartBean.gameBeans)) {
                songKnowledgeVideoPartBean.videoBeanList = toVideoBeans(songKnowledgeVideoPartBean, extractTestBeans(songKnowledgeVideoPartBean.gameBeans));
            }
        }
        return songKnowledgeVideoPartBean;
    }

    /**
     * Game part for the single knowledge section, type 7.1. It returns null when no games are
     * loaded.
     */
    public final PartBean buildSongKnowledgeGamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> songKnowledgeGame = book.data.game.songKnowledge;
        PartBean songKnowledgeGamePartBean = null;
        if (songKnowledgeGame != null && songKnowledgeGame.size() > 0) {
            songKnowledgeGamePartBean = new PartBean(book);
            songKnowledgeGamePartBean.type = 7.1;
            songKnowledgeGamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songKnowledgeGamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songKnowledgeGamePartBean, "知识讲解");
            songKnowledgeGamePartBean.subDownloadPath = "songKnowledge" + File.separator;
            songKnowledgeGamePartBean.partSubName = "游戏";
            fillGames(songKnowledgeGamePartBean, songKnowledgeGame);
            if (ListUtil.isEmpty(songKnowledgeGamePartBean.gameBeans)) {
                return null;
            }
        }
        return songKnowledgeGamePartBean;
    }


    /**
     * Sets partName to the group's own name when it is non-null and non-empty, and otherwise to
     * the fallback s. For example, a null or "" name gives the builder's built-in title, while any
     * other name replaces it. TextUtils.isEmpty treats null as empty, so a null name is handled
     * here.
     */
    public final void setPartName(String name, PartBean songKnowledgeGamePartBean, String s) {
        if (!TextUtils.isEmpty(name)) {
            songKnowledgeGamePartBean.partName = name;
        } else {
            songKnowledgeGamePartBean.partName = s;
        }
    }

    /**
     * Appends the parts for one note group to games.partGroup and sets games.notePart, choosing
     * the builders by games.type. Parts are appended, not replaced, so running the same group
     * through twice adds its parts twice. A type that matches no branch leaves the group
     * unchanged.
     */
    public final void addPartsForType(BaseBookBean.DataBean.Notes.NoteGames games) {
        // Cartoons get one part and no note part, so games.notePart is left as it was.
        if ("cartoons".equals(games.type)) {
            PartBean cartoonPart = buildCartoonPart(games);
            if (cartoonPart != null) games.partGroup.add(cartoonPart);
        } else if ("songIntroduce".equals(games.type)) {
            // The video part is added before the game part, so partGroup keeps the order video
            // then game. Either one is skipped when its builder returns null.
            PartBean songIntroduceVideoPartBean = buildSongIntroduceVideoPart(games);
            if (songIntroduceVideoPartBean != null) {
                games.partGroup.add(songIntroduceVideoPartBean);
            }
            PartBean songIntroduceGamePartBean = buildSongIntroduceGamePart(games);
            if (songIntroduceGamePartBean != null) {
                games.partGroup.add(songIntroduceGamePartBean);
            }
            // notePart is assigned even when buildNotePart returns null, which happens when the
            // group has no url.
            games.notePart = buildNotePart(games, 4.2);
        } else if ("songGuide".equals(games.type)) {
            PartBean songGuideVideo = buildSongGuideVideoPart(games);
            if (songGuideVideo != null) games.partGroup.add(songGuideVideo);
            PartBean songGuideGame = buildSongGuideGamePart(games);
            if (songGuideGame != null) games.partGroup.add(songGuideGame);
            // Same shape as the song-introduce branch, with its note part typed 5.2.
            games.notePart = buildNotePart(games, 5.2);
        } else if ("songFeel".equals(games.type)) {
            PartBean songFeelVideo = buildSongFeelVideoPart(games);
            if (songFeelVideo != null) games.partGroup.add(songFeelVideo);
            PartBean songFeelGame = buildSongFeelGamePart(games);
            if (songFeelGame != null) games.partGroup.add(songFeelGame);
            games.notePart = buildNotePart(games, 6.2);
        } else if ("songKnowledge".equals(games.type)) {
            PartBean songKnowledgeVideo = buildSongKnowledgeVideoPart(games);
            if (songKnowledgeVideo != null) games.partGroup.add(songKnowledgeVideo);
            PartBean songKnowledgeGame = buildSongKnowledgeGamePart(games);
            if (songKnowledgeGame != null) games.partGroup.add(songKnowledgeGame);
            // The single knowledge section uses 7.2, while the two-part sections below use 8.2 and
            // 9.2.
            games.notePart = buildNotePart(games, 7.2);
        } else if ("songKnowledge1".equals(games.type)) {
            PartBean songKnowledge1Video = buildSongKnowledge1VideoPart(games);
            if (songKnowledge1Video != null) games.partGroup.add(songKnowledge1Video);
            PartBean songKnowledge1Game = buildSongKnowledge1GamePart(games);
            if (songKnowledge1Game != null) games.partGroup.add(songKnowledge1Game);
            games.notePart = buildNotePart(games, 8.2);
        } else if ("songKnowledge2".equals(games.type)) {
            PartBean songKnowledge2Video = buildSongKnowledge2VideoPart(games);
            if (songKnowledge2Video != null) games.partGroup.add(songKnowledge2Video);
            PartBean songKnowledge2Game = buildSongKnowledge2GamePart(games);
            if (songKnowledge2Game != null) games.partGroup.add(songKnowledge2Game);
            games.notePart = buildNotePart(games, 9.2);
        } else if ("rhymes".equals(games.type)) {
            // Rhymes pair a video part with a dub part (10 and 10.1) instead of a game part.
            PartBean rhymesVideo = buildRhymesVideoPart(games);
            if (rhymesVideo != null) games.partGroup.add(rhymesVideo);
            PartBean rhymesDub = buildRhymesDubPart(games);
            if (rhymesDub != null) games.partGroup.add(rhymesDub);
            games.notePart = buildNotePart(games, 10.2);
        } else if ("rhythmGame".equals(games.type)) {
            // The rhythm game takes no group argument, so its name is fixed. No note part is
            // built, so notePart keeps its previous value.
            PartBean rhythmGame = buildRhythmGamePart();
            if (rhythmGame != null) games.partGroup.add(rhythmGame);
        }
    }

    /*课文章节*/
    public List<BaseBookBean.DataBean.Notes.NoteGames> collectNoteGames() {

        // A new list on each call; the groups themselves are the book's own objects, so the parts
        // added below land on them.
        List<BaseBookBean.DataBean.Notes.NoteGames> notes = new ArrayList<>();

        // Each slot is added only when present. games, followSong and audioEar are collected but
        // have no builder branch keyed by their names, so they return without parts unless their
        // type string matches one of the branches.
        if (book.data.notes != null) {
            if (book.data.notes.games != null) {
                notes.add(book.data.notes.games);
            }

            if (book.data.notes.cartoons != null) {
                notes.add(book.data.notes.cartoons);
            }

            if (book.data.notes.rhymes != null) {
                notes.add(book.data.notes.rhymes);
            }

            if (book.data.notes.followSong != null) {
                notes.add(book.data.notes.followSong);
            }

            if (book.data.notes.audioEar != null) {
                notes.add(book.data.notes.audioEar);
            }

            if (book.data.notes.rhythmGame != null) {
                notes.add(book.data.notes.rhythmGame);
            }

            if (book.data.notes.songIntroduce != null) {
                notes.add(book.data.notes.songIntroduce);
            }

            if (book.data.notes.songGuide != null) {
                notes.add(book.data.notes.songGuide);
            }

            if (book.data.notes.songKnowledge2 != null) {
                notes.add(book.data.notes.songKnowledge2);
            }

            if (book.data.notes.songKnowledge1 != null) {
                notes.add(book.data.notes.songKnowledge1);
            }

            if (book.data.notes.songKnowledge != null) {
                notes.add(book.data.notes.songKnowledge);
            }

            if (book.data.notes.songFeel != null) {
                notes.add(book.data.notes.songFeel);
            }
        }

        // Sorting, the file-path setup and part building run only when at least one group was
        // found. An empty list is returned as is.
        if (!ListUtil.isEmpty(notes)) {
            // The order comes from NoteGames.compareTo, so the fixed collection order above does
            // not decide the final order.
            Collections.sort(notes, new Comparator<BaseBookBean.DataBean.Notes.NoteGames>() {
                @Override
                public int compare(BaseBookBean.DataBean.Notes.NoteGames o1, BaseBookBean.DataBean.Notes.NoteGames o2) {
                    return o1.compareTo(o2);
                }
            });

            // Called once per collection, after sorting and before any part builder runs.
            book.intFilePath();

            // Groups are handled in sorted order, so each group's partGroup is filled in that
            // sequence.
            for (BaseBookBean.DataBean.Notes.NoteGames games : notes) {
                addPartsForType(games);
            }
        }

        // The list holds every non-null group, including groups that received no parts.
        return notes;
    }

    /**
     * Builds the single cartoon part (type 0, CARTOON download type) from book.data.game.cartoons.
     * It returns null only when that map is null or empty.
     */
    public final PartBean buildCartoonPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> cartoonsGame = book.data.game.cartoons;
        PartBean audioVisualPartBean = null;
        if (cartoonsGame != null && cartoonsGame.size() > 0) {
            audioVisualPartBean = new PartBean(book);
            audioVisualPartBean.type = 0;
            audioVisualPartBean.downloadType = BaseBookBean.DownloadType.CARTOON;
            audioVisualPartBean.partImgRes = 2131231246;
            setPartName(notes.name, audioVisualPartBean, "音乐动画");
            audioVisualPartBean.partSubName = "视频";
            audioVisualPartBean.subDownloadPath = "cartoons" + File.separator;
            fillGames(audioVisualPartBean, cartoonsGame);
            // The video list is built from the games loaded by fillGames, before those games are
            // cleared below.
            if (!ListUtil.isEmpty(audioVisualPartBean.gameBeans)) {
                audioVisualPartBean.videoBeanList = toVideoBeans(audioVisualPartBean, extractTestBeans(audioVisualPartBean.gameBeans));
            }
            // Clears the games used for the video list, so gameBeans ends up holding only what
            // fillGamesFromList loads next.
            audioVisualPartBean.gameBeans.clear();
            // Refills gameBeans from standardGames with the same cartoons map. This second pass is
            // what the part keeps after the video list is set.
            fillGamesFromList(standardGames, audioVisualPartBean, cartoonsGame);
        }
        return audioVisualPartBean;
    }

    /**
     * Builds the note part for a group. The caller supplies the type (4.2 through 10.2). The part
     * has no download and carries only the encoded note url.
     */
    public PartBean buildNotePart(BaseBookBean.DataBean.Notes.NoteGames notes, double type) {
        // A null or empty url means the group has no note, so no part is created.
        if (TextUtils.isEmpty(notes.url)) {
            return null;
        }
        PartBean part = new PartBean(book);
        part.type = type;
        part.downloadType = BaseBookBean.DownloadType.NONE;
        // Encodes the url as form data in UTF-8, so a space becomes + and / becomes %2F. For
        // example, "a b/c" becomes "a+b%2Fc".
        try {
            part.noteUrl = URLEncoder.encode(notes.url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns null instead of a part with no usable url when encoding left noteUrl empty.
        if (TextUtils.isEmpty(part.noteUrl)) {
            return null;
        }
        return part;
    }


    /**
     * Builds the rhythm game part (type 11, no download) from book.data.game.rhythmGame. It
     * returns null when the map is null or empty, or when no games are loaded.
     */
    public final PartBean buildRhythmGamePart() {
        LinkedHashMap<String, List<ThemeBookGameBean>> rhythmGame = book.data.game.rhythmGame;
        PartBean rhythmGamePartBean = null;
        if (rhythmGame != null && rhythmGame.size() > 0) {
            rhythmGamePartBean = new PartBean(book);
            rhythmGamePartBean.type = 11;
            rhythmGamePartBean.downloadType = BaseBookBean.DownloadType.NONE;
            rhythmGamePartBean.partImgRes = 2131231243;
            // The name is fixed here rather than set through setPartName, because this builder has
            // no group whose name could override it.
            rhythmGamePartBean.partName = "节奏游戏";
            rhythmGamePartBean.partSubName = "游戏";
            // Unlike the other builders, this path has no trailing File.separator.
            rhythmGamePartBean.subDownloadPath = "rhymes_h5_game";
            fillGames(rhythmGamePartBean, rhythmGame);
            if (ListUtil.isEmpty(rhythmGamePartBean.gameBeans)) {
                return null;
            }
        }
        return rhythmGamePartBean;
    }

    /**
     * Video part for rhymes (type 10), read from book.data.game.rhymes. It shares that map with
     * the dub part.
     */
    public final PartBean buildRhymesVideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean notesVideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> rhymesGame = book.data.game.rhymes;
        if (rhymesGame != null && rhymesGame.size() > 0) {
            notesVideoPartBean = new PartBean(book);
            notesVideoPartBean.type = 10;
            notesVideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            notesVideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, notesVideoPartBean, "童谣");
            notesVideoPartBean.partSubName = "视频";
            notesVideoPartBean.subDownloadPath = "rhymes" + File.separator;
            fillGames(notesVideoPartBean, rhymesGame);
            if (!ListUtil.isEmpty(notesVideoPartBean.gameBeans)) {
                notesVideoPartBean.videoBeanList = toVideoBeans(notesVideoPartBean, extractTestBeans(notesVideoPartBean.gameBeans));
            }
        }
        return notesVideoPartBean;
    }

    /**
     * Dub part for rhymes (type 10.1, PEI_YIN download type). It returns null when the map is null
     * or empty, or when no games are loaded.
     */
    public final PartBean buildRhymesDubPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> rhymesGame = book.data.game.rhymes;
        PartBean notesDubPartBean = null;
        if (rhymesGame != null && rhymesGame.size() > 0) {
            notesDubPartBean = new PartBean(book);
            notesDubPartBean.type = 10.1;
            notesDubPartBean.downloadType = BaseBookBean.DownloadType.PEI_YIN;
            notesDubPartBean.partImgRes = 2131231244;
            setPartName(notes.name, notesDubPartBean, "童谣");
            notesDubPartBean.subDownloadPath = "rhymes" + File.separator;
            notesDubPartBean.partSubName = "配音";
            fillGames(notesDubPartBean, rhymesGame);
            if (ListUtil.isEmpty(notesDubPartBean.gameBeans)) {
                return null;
            }
        }
        return notesDubPartBean;
    }

    /**
     * Video part for the song-feel section (type 6), read from book.data.game.songFeel. It is
     * returned even when no games load, just without a video list.
     */
    public final PartBean buildSongFeelVideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songFeelVideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songFeel = book.data.game.songFeel;
        if (songFeel != null && songFeel.size() > 0) {
            songFeelVideoPartBean = new PartBean(book);
            songFeelVideoPartBean.type = 6;
            songFeelVideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songFeelVideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songFeelVideoPartBean, "情景感受");
            songFeelVideoPartBean.partSubName = "视频";
            songFeelVideoPartBean.subDownloadPath = "songFeel" + File.separator;
            fillGames(songFeelVideoPartBean, songFeel);
            if (!ListUtil.isEmpty(songFeelVideoPartBean.gameBeans)) {
                songFeelVideoPartBean.videoBeanList = toVideoBeans(songFeelVideoPartBean, extractTestBeans(songFeelVideoPartBean.gameBeans));
            }
        }
        return songFeelVideoPartBean;
    }

    /**
     * Game part for the song-feel section (type 6.1). It returns null when the map or the loaded
     * game list is empty.
     */
    public final PartBean buildSongFeelGamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> songFeelGame = book.data.game.songFeel;
        PartBean songFeelGamePartBean = null;
        if (songFeelGame != null && songFeelGame.size() > 0) {
            songFeelGamePartBean = new PartBean(book);
            songFeelGamePartBean.type = 6.1;
            songFeelGamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songFeelGamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songFeelGamePartBean, "情景感受");
            songFeelGamePartBean.subDownloadPath = "songFeel" + File.separator;
            songFeelGamePartBean.partSubName = "游戏";
            fillGames(songFeelGamePartBean, songFeelGame);
            if (ListUtil.isEmpty(songFeelGamePartBean.gameBeans)) {
                return null;
            }
        }
        return songFeelGamePartBean;
    }

    /**
     * Video part for the song-guide section (type 5), read from book.data.game.songGuide. Only the
     * name comes from the group.
     */
    public final PartBean buildSongGuideVideoPart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        PartBean songGuideVideoPartBean = null;
        LinkedHashMap<String, List<ThemeBookGameBean>> songGuideGame = book.data.game.songGuide;
        if (songGuideGame != null && songGuideGame.size() > 0) {
            songGuideVideoPartBean = new PartBean(book);
            songGuideVideoPartBean.type = 5;
            songGuideVideoPartBean.downloadType = BaseBookBean.DownloadType.VIDEO;
            songGuideVideoPartBean.partImgRes = 2131231246;
            setPartName(notes.name, songGuideVideoPartBean, "情景引导");
            songGuideVideoPartBean.partSubName = "视频";
            songGuideVideoPartBean.subDownloadPath = "songGuide" + File.separator;
            fillGames(songGuideVideoPartBean, songGuideGame);
            if (!ListUtil.isEmpty(songGuideVideoPartBean.gameBeans)) {
                songGuideVideoPartBean.videoBeanList = toVideoBeans(songGuideVideoPartBean, extractTestBeans(songGuideVideoPartBean.gameBeans));
            }
        }
        return songGuideVideoPartBean;
    }

    /**
     * Game part for the song-guide section (type 5.1). It returns null when the map or the loaded
     * game list is empty, so addPartsForType adds only the video part in that case.
     */
    public final PartBean buildSongGuideGamePart(BaseBookBean.DataBean.Notes.NoteGames notes) {
        LinkedHashMap<String, List<ThemeBookGameBean>> songGuideGame = book.data.game.songGuide;
        PartBean songGuideGamePartBean = null;
        if (songGuideGame != null && songGuideGame.size() > 0) {
            songGuideGamePartBean = new PartBean(book);
            songGuideGamePartBean.type = 5.1;
            songGuideGamePartBean.downloadType = BaseBookBean.DownloadType.GAME;
            songGuideGamePartBean.partImgRes = 2131231244;
            setPartName(notes.name, songGuideGamePartBean, "情景引导");
            songGuideGamePartBean.partSubName = "游戏";
            songGuideGamePartBean.subDownloadPath = "songGuide" + File.separator;
            fillGames(songGuideGamePartBean, songGuideGame);
            if (ListUtil.isEmpty(songGuideGamePartBean.gameBeans)) {
                return null;
            }
        }
        return songGuideGamePartBean;
    }

}
