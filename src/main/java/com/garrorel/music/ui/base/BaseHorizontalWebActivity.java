package com.garrorel.music.ui.base;

/**
 * Base for landscape web screens. Routes the WebJsBridge callbacks of BaseWebActivity to the named
 * hooks below and reads the intent once the views are bound.
 */
public class BaseHorizontalWebActivity extends BaseWebActivity {

    @Override
    public void onViewBound() {
        super.onViewBound();
        loadIntentData();
    }

    @Override
    public void onLoadHtml5(String url) {
        loadHtml5Page(url);
    }

    @Override
    public void onPageStarted2() {
        reloadWeb();
    }

    @Override
    public void onShowFlower() {
        showFlowerEffect();
    }

    @Override
    public void onOpenKefu() {
        openKefu();
    }

    @Override
    public void onProgress(int index) {
        finishActivitiesUpTo(index);
    }

    @Override
    public void onHideBack(boolean hidden) {
        setBackButtonHidden(hidden);
    }

    @Override
    public void onJsCallback(String type, String amount, String couponId) {
        startPayment(type, amount, couponId);
    }

    @Override
    public void onShare(String title, String content, String url) {
        showShareDialog(title, content, url);
    }

    @Override
    public void onQuestionEnd(String day, String result) {
        onGameResult(day, result);
    }

    // 结束前index个网页
    public void finishActivitiesUpTo(int index) {
    }

    public void setBackButtonHidden(boolean hidden) {
    }

    public void loadHtml5Page(String url) {
    }

    public void reloadWeb() {
    }

    public void showFlowerEffect() {
    }

    public void openKefu() {
    }

    public void startPayment(String type, String amount, String couponId) {
    }

    public String getPageTitle() {
        return null;
    }

    public void showShareDialog(String title, String content, String url) {
    }

    public void loadIntentData() {
    }

    public void onGameResult(String day, String result) {
    }
}
