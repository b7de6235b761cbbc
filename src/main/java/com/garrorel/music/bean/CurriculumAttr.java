/*
 * Bundles the views that make up one curriculum item, a root View, a status ImageView, an index
 * TextView and two TextStrokeView fields, so code can reach them through one object. It is not
 * Serializable, only stores view references, and does no layout or drawing itself.
 */
package com.garrorel.music.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorel.music.widget.TextStrokeView;

public class CurriculumAttr {
    private View curriculumView;
    private ImageView curriculumStatusView;
    private TextView curriculumIndexView;
    private TextStrokeView curriculumName;
    private TextStrokeView curriculumNameSub;


    /**
     * This constructor leaves curriculumName and curriculumNameSub null, so callers using it must
     * check those getters before use or set the fields later.
     */
    public CurriculumAttr(View curriculumView, ImageView curriculumStatusView, TextView curriculumIndexView) {
        this.curriculumView = curriculumView;
        this.curriculumStatusView = curriculumStatusView;
        this.curriculumIndexView = curriculumIndexView;
    }

    public CurriculumAttr(View curriculumView, ImageView curriculumStatusView, TextView curriculumIndexView, TextStrokeView curriculumName, TextStrokeView curriculumNameSub) {
        this.curriculumView = curriculumView;
        this.curriculumStatusView = curriculumStatusView;
        this.curriculumIndexView = curriculumIndexView;
        this.curriculumName = curriculumName;
        this.curriculumNameSub = curriculumNameSub;
    }

    /**
     * getTextView, getStatusView and getItemView return the same fields as getCurriculumIndexView,
     * getCurriculumStatusView and getCurriculumView; the setters below change what both names
     * return.
     */
    public TextView getTextView() {
        return curriculumIndexView;
    }

    public ImageView getStatusView() {
        return curriculumStatusView;
    }

    public View getItemView() {
        return curriculumView;
    }

    public View getCurriculumView() {
        return curriculumView;
    }

    public ImageView getCurriculumStatusView() {
        return curriculumStatusView;
    }

    public TextView getCurriculumIndexView() {
        return curriculumIndexView;
    }

    public void setCurriculumView(View curriculumView) {
        this.curriculumView = curriculumView;
    }

    public void setCurriculumStatusView(ImageView curriculumStatusView) {
        this.curriculumStatusView = curriculumStatusView;
    }

    public void setCurriculumIndexView(TextView curriculumIndexView) {
        this.curriculumIndexView = curriculumIndexView;
    }

    public TextStrokeView getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(TextStrokeView curriculumName) {
        this.curriculumName = curriculumName;
    }

    public TextStrokeView getCurriculumNameSub() {
        return curriculumNameSub;
    }

    public void setCurriculumNameSub(TextStrokeView curriculumNameSub) {
        this.curriculumNameSub = curriculumNameSub;
    }

}
