/*
 * Callback that reloads a list's data from the start.
 */
package app.ui.listener;

public interface OnRefreshListener {
    //执行刷新数据
    void onRefresh();
}
