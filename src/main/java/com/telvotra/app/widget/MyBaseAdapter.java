/*
 * Provides a generic list adapter backed by a List of items, covering count, item and
 * position-as-id lookups. The add, set and clear helpers change the list without notifying
 * observers, so callers must call refresh afterwards. The class is abstract and declares
 * OnItemClickListener without implementing it, so subclasses must supply getView and onItemClick.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {

    public interface ItemClickCallBack {
        public void onClick(int position, View view, Object obj);
    }

    /**
     * A static field, so its value is shared by every adapter instance and subclass.
     */
    public static int theActiveItem = -1;
    protected List<T> beans;
    protected Context context;
    protected ItemClickCallBack callBack;

    public void setCallBack(ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MyBaseAdapter(Context context) {
        super();
        this.context = context;
        beans = new ArrayList<T>();
    }

    /**
     * Keeps the caller's list itself, so a later setBeans or clear empties that same list.
     */
    public MyBaseAdapter(Context context, List<T> beans) {
        super();
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null list is ignored. Items are appended after the existing ones.
     */
    public void addBeans(List<T> beans) {
        if (beans != null) {
            this.beans.addAll(beans);
        }
    }

    /**
     * 添加数据
     */
    public void addBean(T t) {
        if (t != null) {
            this.beans.add(t);
        }
    }


    public List<T> getBeans() {
        return beans;
    }

    /**
     * Clears first, so passing null leaves the adapter empty. Passing the adapter's own list
     * clears it before copying and also ends up empty.
     */
    public void setBeans(List<T> beans) {
        this.beans.clear();
        if (beans != null) {
            this.beans.addAll(beans);
        }
    }

    /**
     * Must follow any of the list changes above for the attached view to update.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    public void clear() {
        if (beans != null) {
            this.beans.clear();
        }
    }

}
