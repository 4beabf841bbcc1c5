// Stand-in for SmartRefreshLayout's RefreshLayout interface: the type of layout that refresh and
// load-more listeners are called with (SmartRefreshLayout implements it).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, unlike the library's RefreshLayout, which carries the layout's calls such
 * as finishRefresh and finishLoadmore, so a listener given this type cannot call them without a
 * cast.
 */
public interface RefreshLayout {
}
