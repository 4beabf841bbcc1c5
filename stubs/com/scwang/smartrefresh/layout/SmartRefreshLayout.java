// Stand-in for SmartRefreshLayout: wraps one content view; pulling it down past the header's
// height (or autoRefresh) starts a refresh, pulling it up at its end (or scrolling to the end with
// auto load more on) starts loading more; the listeners are called and the finish calls close the
// header or footer again.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import android.support.v4.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULL_UP = 3;
    private static final int LOADING = 4;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private View scrollable;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean noMoreData;

    private int state = IDLE;
    /** Content shift: positive shows the header, negative shows the footer. */
    private int offset;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (state == IDLE && canLoadmore() && enableAutoLoadmore && canScrollUp() && !canScrollDown()) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- setup ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only ClassicsHeader and ClassicsFooter children become the header or footer here; the
        // library takes any view implementing its RefreshHeader or RefreshFooter interface, and
        // its setRefreshHeader and setRefreshFooter take those interfaces too.
        if (child instanceof ClassicsHeader) {
            header = (ClassicsHeader) child;
        } else if (child instanceof ClassicsFooter) {
            footer = (ClassicsFooter) child;
        } else if (content == null) {
            content = child;
            scrollable = null;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
            scrollable = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** The list or scroll view inside the content (the content itself when it is one). */
    private static View findScrollable(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        addView(newHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        newFooter.setState(noMoreData ? ClassicsFooter.STATE_NO_MORE : ClassicsFooter.STATE_PULL);
        addView(newFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.refreshListener = listener;
        this.loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        this.enableAutoLoadmore = enable;
        return this;
    }

    private boolean canLoadmore() {
        return enableLoadmore && !noMoreData;
    }

    // ---- refresh and load more ----

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after delayed ms, as if the header had been pulled down. */
    public boolean autoRefresh(int delayed) {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == IDLE) {
                    startRefresh();
                }
            }
        }, delayed);
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        if (header != null) {
            header.setState(ClassicsHeader.STATE_REFRESHING);
        }
        animateTo(header == null ? 0 : header.getMeasuredHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        if (footer != null) {
            footer.setState(ClassicsFooter.STATE_LOADING);
        }
        animateTo(footer == null ? 0 : -footer.getMeasuredHeight());
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING || state == PULL_DOWN) {
                    state = IDLE;
                    if (header != null) {
                        header.setState(ClassicsHeader.STATE_FINISHED);
                    }
                    animateTo(0);
                }
            }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING || state == PULL_UP) {
            state = IDLE;
            if (footer != null) {
                footer.setState(noMoreData ? ClassicsFooter.STATE_NO_MORE : ClassicsFooter.STATE_FINISHED);
            }
            animateTo(0);
        }
        return this;
    }

    /** Ends loading and shows that there is nothing more; no further load more until reset. */
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        finishLoadmore();
        if (footer != null) {
            footer.setState(ClassicsFooter.STATE_NO_MORE);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        if (footer != null) {
            footer.setState(ClassicsFooter.STATE_PULL);
        }
        return this;
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    // ---- touch ----

    private View scrollTarget() {
        if (scrollable == null) {
            scrollable = findScrollable(content);
        }
        return scrollable != null ? scrollable : content;
    }

    private boolean canScrollUp() {
        View v = scrollTarget();
        return v != null && v.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        View v = scrollTarget();
        return v != null && v.canScrollVertically(1);
    }

    /** Decides from a move of dy since the touch went down whether a pull begins. */
    private boolean beginPull(float dy) {
        if (state != IDLE) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !canScrollUp()) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && canLoadmore() && !canScrollDown()) {
            state = PULL_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (state == PULL_DOWN) {
            header.setState(ClassicsHeader.STATE_PULL);
        } else {
            footer.setState(ClassicsFooter.STATE_PULL);
        }
        downY += dy > 0 ? touchSlop : -touchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return beginPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (state == IDLE) {
                    beginPull(dy);
                    return true;
                }
                if (state == PULL_DOWN) {
                    // The offset is half the finger's travel, linear and without an upper limit;
                    // the library damps the drag along a curve instead.
                    setOffset(Math.max(0, (int) (dy / 2)));
                    header.setState(offset >= header.getMeasuredHeight() ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                } else if (state == PULL_UP) {
                    setOffset(Math.min(0, (int) (dy / 2)));
                    footer.setState(-offset >= footer.getMeasuredHeight() ? ClassicsFooter.STATE_RELEASE : ClassicsFooter.STATE_PULL);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN) {
                    if (offset >= header.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                } else if (state == PULL_UP) {
                    if (-offset >= footer.getMeasuredHeight()) {
                        startLoadmore();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (content != null && content.getVisibility() != GONE) {
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top + offset;
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(), top + offset + content.getMeasuredHeight());
            contentBottom = content.getBottom();
        }
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (footer != null) {
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
    }
}
