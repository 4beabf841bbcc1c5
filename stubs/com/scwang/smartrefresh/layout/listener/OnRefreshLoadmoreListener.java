// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener: one listener for both refresh and
// load more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
