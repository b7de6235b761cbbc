/*
 * Both values are set in the constructor and exposed as public, writable fields without getters.
 */
package app.event;

import com.garrorel.music.bean.UserAnswerBean;

/**
 * 包装一条作答记录及其序号。
 */
public class AnswerEntry {
    public UserAnswerBean answer;
    public int index;
    public AnswerEntry(UserAnswerBean answer, int index) {
        this.answer = answer;
        this.index = index;
    }
}
