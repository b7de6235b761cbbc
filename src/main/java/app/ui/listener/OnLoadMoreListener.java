/*
 * Callback a list helper fires when the next page is needed.
 */
package app.ui.listener;

public interface OnLoadMoreListener {
    //执行上啦加载
    void onLoadMore();
}
