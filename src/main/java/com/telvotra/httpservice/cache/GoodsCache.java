/*
 * Keeps a per-shop local copy of goods and goods categories in greenDAO tables, and serves
 * lookups, filters and fuzzy searches from it. The writers putGoodsAndCategories, putAllGoods and
 * putAllCategory run their inserts on the RxJava io scheduler. They then report to an optional
 * CallBack on the Android main thread from onComplete; null or empty input clears the whole table
 * instead. Each goods row holds the goods ID, number, name, a pinyin short form of the name, the
 * full goods object as Gson JSON and the shop ID from SharedPreUtil, so readers filter by shop and
 * rebuild MerchandiseResponse objects from the JSON. Two SharedPreUtil update flags make the next
 * category or goods read clear its table and return null instead of querying.
 */
package com.telvotra.httpservice.cache;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.view.widget.LoadingDialog;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.greendao.CategoryResponseDao;
import com.telvotra.httpservice.greendao.DBGoodsDao;
import com.telvotra.httpservice.greendao.GreenDaoManager;
import com.telvotra.httpservice.model.custom.DBGoods;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import timber.log.Timber;

/**
 * 美食信息缓存数据仓库
 */
@Deprecated
public class GoodsCache {

    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance hands
     * other threads a fully built object rather than a partly constructed one.
     */
    private volatile static GoodsCache Instance;


    /**
     * 所有美食的ID
     */
    public final static String CATEGORY_ALL_ID = "-1";
    /**
     * 所有美食的名称
     */
    private final static String CATEGORY_ALL = "全部";

    /**
     * 限时特价
     */
    private final static String CATEGORY_FLASH = "限时特价";
    /**
     * Local category IDs are negative numeric strings; createLocalCategory compares its ID
     * argument with CATEGORY_ALL_ID to decide which local entry starts selected.
     */
    public final static String CATEGORY_FLASH_ID = "-10";

    /**
     * 所有任意双拼ID
     */
    public final static String CATEGORY_DOUBLE_ANY_ID = "-2";
    /**
     * 所有任意双拼名称
     */
    private final static String CATEGORY_DOUBLE_ANY = "任意双拼";
    /**
     * 所有双拼ID
     */
    public final static String CATEGORY_DOUBLE_FIXED_ID = "-3";
    /**
     * 所有双拼名称
     */
    private final static String CATEGORY_DOUBLE_FIXED = "双拼";

    /**
     * 所有组合套餐ID
     */
    public final static String CATEGORY_COMBINATION_PACKAGE_ID = "-4";
    /**
     * 所有组合套餐名称
     */
    private final static String CATEGORY_COMBINATION_PACKAGE = "组合套餐";

    /**
     * 所有套餐ID
     */
    public final static String CATEGORY_PACKAGE_ID = "-5";
    /**
     * 所有套餐名称
     */
    private final static String CATEGORY_PACKAGE = "套餐";


    /**
     * Private so that the only instance comes from getInstance.
     */
    private GoodsCache() {
    }

    public static GoodsCache getInstance() {
        // The outer check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (Instance == null) {
            synchronized (GoodsCache.class) {
                if (Instance == null) {
                    Instance = new GoodsCache();
                }
            }
        }
        return Instance;
    }

    /**
     * 美食缓存DAO
     */
    public DBGoodsDao getGoodsDao() {
        // Looks the DAO up through GreenDaoManager's session on every call rather than keeping it
        // in a field, so each method uses the session current at the time of the call.
        return GreenDaoManager.getInstance().getSession().getDBGoodsDao();
    }

    /**
     * 美食分类缓存DAO
     */
    public CategoryResponseDao getCategoryDao() {
        // Category rows are CategoryResponse objects stored directly, unlike goods, which are
        // wrapped in DBGoods rows with JSON.
        return GreenDaoManager.getInstance().getSession().getCategoryResponseDao();
    }

    /**
     * 将美食信息保存数据库
     *
     * @param data 美食信息
     */
    public void putGoodsAndCategories(final GoodsAndCategoriesResponse data,
                                      final CallBack<Response<GoodsAndCategoriesResponse>> callBack,
                                      final LoadingDialog loadingDialog) {
        // The dialog is shown on the calling thread before the write is scheduled; the dismissal
        // at the end of this method runs right after subscribe returns.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (data != null) {
            // Goods are written first, then categories, inside one io-thread task, so a failure
            // among the goods stops the category writes too.
            io.reactivex.Observable.create(new ObservableOnSubscribe<GoodsAndCategoriesResponse>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<GoodsAndCategoriesResponse> e) throws Exception {
                    if (data.getGoodsVOs() != null && !data.getGoodsVOs().isEmpty()) {
                        for (MerchandiseResponse goods : data.getGoodsVOs()) {
                            // The row key is the goods ID, so insertOrReplace overwrites an
                            // existing row with the same ID. The pinyin column is PinyinHelper's
                            // short pinyin of the name, or an empty string for a null or empty
                            // name; queryGoodsLike searches it.
                            DBGoods dbGoods = new DBGoods(goods.getId(), goods.getGoodsNumber(),
                                    goods.getGoodsName(),
                                    TextUtils.isEmpty(goods.getGoodsName()) ? "" : PinyinHelper.getShortPinyin(goods.getGoodsName()),
                                    GsonUtil.gson().toJson(goods), SharedPreUtil.getShopId());
                            getGoodsDao().insertOrReplace(dbGoods);
                        }
                    } else {
                        // An empty or null goods list deletes every goods row, with no shop
                        // filter, so rows of other shops are removed as well.
                        getGoodsDao().deleteAll();
                    }
                    if (data.getCategoryVOs() != null && !data.getCategoryVOs().isEmpty()) {
                        for (CategoryResponse category : data.getCategoryVOs()) {
                            Timber.d("插入或更新美食分类数据 %s", GsonUtil.gson().toJson(category));
                            // Tags each category with the current shop ID so getNormalCategory,
                            // which filters on RelativeShop, returns it for this shop.
                            category.setRelativeShop(SharedPreUtil.getShopId());
                            getCategoryDao().insertOrReplace(category);
                        }
                    } else {
                        // Same as for goods: no categories in the response clears the whole
                        // category table.
                        getCategoryDao().deleteAll();
                    }
                    // Nothing is emitted, so onComplete alone drives the callback; onError below
                    // is empty, so if an insert throws, the callback is not called.
                    e.onComplete();

                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GoodsAndCategoriesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        // The source emits no items, so this is not reached.
                        @Override
                        public void onNext(GoodsAndCategoriesResponse data) {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            if (callBack != null) {
                                // Returns the same input object that was written, wrapped in a
                                // Response, on the main thread.
                                callBack.handlerSuccess(new Response<>(data));
                            }
                        }
                    });
        } else {
            // With null data both tables are cleared on io threads through the empty-input
            // branches of the two writers; null callbacks are passed, so callBack is not called on
            // this path.
            putAllCategory(null, null);
            putAllGoods(null, null);
        }
        // This runs as soon as subscribe returns, while the inserts may still be running on the io
        // thread; the callback marks when the write has ended.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 取出所有美食信息(包括美食分类), 通过回调返回, 无数据时美食和分类均为NULL
     */
    public void getGoodsAndCategories(@Nullable final String packageType, final CallBack<Response<GoodsAndCategoriesResponse>> callBack,
                                      final LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // One result object is filled on the io thread and then read on the main thread in
        // onComplete or onError.
        final GoodsAndCategoriesResponse goodsAndCategoriesResponse = new GoodsAndCategoriesResponse();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                // false means no local all-category entry is prepended. Either read returns null
                // when its update flag is set, in which case that table is cleared and the else
                // branch below is taken.
                List<CategoryResponse> categoryResponses = GoodsCache.getInstance().getNormalCategory(false);
                List<MerchandiseResponse> merchandiseResponses = GoodsCache.getInstance().getGoodsByPackgeType(packageType);
                // Both lists must be non-null and non-empty. For example, ten goods with zero
                // categories sets both fields to null, so callers see the cache as empty.
                if (categoryResponses != null && merchandiseResponses != null && !categoryResponses.isEmpty() && !merchandiseResponses.isEmpty()) {
                    goodsAndCategoriesResponse.setGoodsVOs(merchandiseResponses);
                    goodsAndCategoriesResponse.setCategoryVOs(categoryResponses);
                } else {
                    goodsAndCategoriesResponse.setGoodsVOs(null);
                    goodsAndCategoriesResponse.setCategoryVOs(null);
                }
                // The callback is called from onComplete. If the reads throw, onError hands back
                // both fields as null.
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure goes through handlerSuccess, not a separate error path, so
                        // callers handle it the same way as an empty cache.
                        Timber.e(e);
                        goodsAndCategoriesResponse.setGoodsVOs(null);
                        goodsAndCategoriesResponse.setCategoryVOs(null);
                        if (callBack != null) {
                            callBack.handlerSuccess(new Response<>(goodsAndCategoriesResponse));
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.handlerSuccess(new Response<>(goodsAndCategoriesResponse));
                        }
                        // Here the dismissal runs on the main thread after the reads finish, in
                        // both the error and the completion path.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 构建一个本地分类
     *
     * @param array    需要新增的列表
     * @param cateName 分类名称
     * @param cateID   分类ID
     */
    private void createLocalCategory(List<CategoryResponse> array, String cateName, String cateID) {
        // Builds a category that exists only in memory and inserts it at index 0, so it leads the
        // list ahead of the stored categories.
        CategoryResponse category = new CategoryResponse();
        category.setName(cateName);
        category.setId(cateID);

        // 所有商品
        category.setSelected(TextUtils.equals(CATEGORY_ALL_ID, cateID));

        if (array == null) {
            array = new ArrayList<>();
        }
        array.add(0, category);
    }

    /**
     * 将所有美食类型保存数据库
     *
     * @param categoryResponses 美食类型
     */
    public void putAllCategory(final List<CategoryResponse> categoryResponses,
                               final CallBack<Response<List<CategoryResponse>>> callBack) {
        // A non-empty list is written on an io thread and reported on the main thread; null or
        // empty instead clears the category table and no callback is made.
        if (categoryResponses != null && !categoryResponses.isEmpty()) {
            io.reactivex.Observable.create(new ObservableOnSubscribe<CategoryResponse>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<CategoryResponse> e) throws Exception {
                    // Each category is stamped with the current shop ID before insertOrReplace, so
                    // a repeated ID replaces the stored row.
                    for (CategoryResponse category : categoryResponses) {
                        Timber.d("插入或更新美食分类数据 %s", GsonUtil.gson().toJson(category));
                        category.setRelativeShop(SharedPreUtil.getShopId());
                        getCategoryDao().insertOrReplace(category);
                    }
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CategoryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CategoryResponse categoryResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Hands back the same list that was passed in.
                            if (callBack != null) {
                                callBack.handlerSuccess(new Response<>(categoryResponses));
                            }
                        }
                    });
        } else {
            // Flowable.just(1) only serves to run deleteAll on an io thread; the emitted value is
            // ignored, and no main-thread step follows.
            Flowable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            Timber.d("删除美食分类数据库");
                            getCategoryDao().deleteAll();
                        }
                    });
        }
    }

    /**
     * 删除部分美食分类数据
     *
     * @param categoryResponses 需要删除的美食分类
     */
    public void deleteCategories(List<CategoryResponse> categoryResponses) {
        if (categoryResponses != null && !categoryResponses.isEmpty()) {
            // Each category is deleted by its ID as primary key, one at a time on an io thread;
            // this method returns before the deletes run.
            Flowable.fromIterable(categoryResponses).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<CategoryResponse>() {
                        @Override
                        public void accept(@NonNull CategoryResponse category) throws Exception {
                            Timber.d("删除美食分类数据ID %s", category.getId());
                            getCategoryDao().deleteByKey(category.getId());
                        }
                    });
        }
    }

    /**
     * 删除部分美食分类数据
     *
     * @param ids 需要删除的美食分类ID
     */
    public void deleteCategoriesByIds(List<String> ids) {
        // Same as deleteCategories, but takes the IDs directly; null or empty lists are ignored.
        if (ids != null && !ids.isEmpty()) {
            Flowable.fromIterable(ids).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String id) throws Exception {
                            Timber.d("删除美食分类数据ID %s", id);
                            getCategoryDao().deleteByKey(id);
                        }
                    });
        }
    }


    /**
     * 获取分类
     *
     * @param createAll 需不需要创建所有分类
     * @return 分类列表, 失败会返回NULL
     */
    public List<CategoryResponse> getNormalCategory(boolean createAll) {
        // Runs on the caller's thread and stays null when the category update flag is set. That
        // branch schedules a clear of the table, resets the flag and skips the query, so only a
        // later call reads the table again.
        List<CategoryResponse> categoryList = null;
        if (SharedPreUtil.getUpdateCategoryStatus()) {
            putAllCategory(null, null);
            SharedPreUtil.saveUpdateCategoryStatus(false);
        } else {
            // Only rows tagged with the current shop ID are returned, in the order greenDAO's list
            // gives them.
            categoryList = getCategoryDao().queryBuilder().where(
                    CategoryResponseDao.Properties.RelativeShop.eq(SharedPreUtil.getShopId()))
                    .list();
            if (createAll) {
                // 创建"全部" 分类
                createLocalCategory(categoryList, CATEGORY_ALL, CATEGORY_ALL_ID);
            }
        }
        return categoryList;
    }

    /**
     * Writes each goods item as a DBGoods row on an io thread and calls back on the main thread
     * with the same input list; null or empty input clears the goods table with no callback.
     */
    public void putAllGoods(final List<MerchandiseResponse> merchandiseResponses,
                            final CallBack<Response<List<MerchandiseResponse>>> callBack) {
        if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
            Observable.create(new ObservableOnSubscribe<MerchandiseResponse>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<MerchandiseResponse> e) throws Exception {
                    for (MerchandiseResponse goods : merchandiseResponses) {
                        // Same row layout as in putGoodsAndCategories, so rows from either writer
                        // are read the same way by the query methods.
                        DBGoods dbGoods = new DBGoods(goods.getId(), goods.getGoodsNumber(),
                                goods.getGoodsName(),
                                TextUtils.isEmpty(goods.getGoodsName()) ? "" : PinyinHelper.getShortPinyin(goods.getGoodsName()),
                                GsonUtil.gson().toJson(goods), SharedPreUtil.getShopId());
                        getGoodsDao().insertOrReplace(dbGoods);
                    }
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MerchandiseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MerchandiseResponse goods) {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            if (callBack != null) {
                                callBack.handlerSuccess(new Response<>(merchandiseResponses));
                            }
                        }
                    });
        } else {
            Flowable.just(1).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            Timber.d("删除美食数据库");
                            getGoodsDao().deleteAll();
                        }
                    });
        }
    }

    /**
     * 更新美食
     *
     * @param merchandiseResponse 需求更新的美食
     */
    public void updateGoods(MerchandiseResponse merchandiseResponse) {
        // Runs on the caller's thread. A null argument throws here when getId is called. Only the
        // JSON column is replaced; the number, name, pinyin and shop columns keep their stored
        // values.
        DBGoods dbGoods = getGoodsDao().load(merchandiseResponse.getId());
        if (dbGoods != null) {
            String json = dbGoods.getGoodsJson();
            // A row whose stored JSON is empty is left unchanged.
            if (!TextUtils.isEmpty(json)) {
                String newJsonData = GsonUtil.gson().toJson(merchandiseResponse);
                dbGoods.setGoodsJson(newJsonData);
                getGoodsDao().update(dbGoods);
            }
        } else {
            // A missing ID is only logged; nothing is inserted.
            Timber.e("美食数据库查无此ID(%s)的美食", merchandiseResponse.getId());
        }
    }

    public void deleteGoods(List<MerchandiseResponse> merchandiseResponse) {
        // There is no null check; Flowable.fromIterable rejects a null list with a
        // NullPointerException on the calling thread. Each item becomes a DBGoods only so that its
        // goods ID can be read as the key to delete.
        Flowable.fromIterable(merchandiseResponse).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<MerchandiseResponse>() {
                    @Override
                    public void accept(@NonNull MerchandiseResponse goods) throws Exception {
                        DBGoods dbGoods = new DBGoods(goods.getId(), goods.getGoodsNumber(),
                                goods.getGoodsName(),
                                TextUtils.isEmpty(goods.getGoodsName()) ? "" : PinyinHelper.getShortPinyin(goods.getGoodsName()),
                                GsonUtil.gson().toJson(goods),SharedPreUtil.getShopId());
                        getGoodsDao().deleteByKey(dbGoods.getGoodsID());
                    }
                });
    }

    public void deleteGoodsByIds(List<String> ids) {
        // Deletes by goods ID on an io thread; as in deleteGoods, a null list throws from
        // fromIterable on the calling thread.
        Flowable.fromIterable(ids).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String id) throws Exception {
                        getGoodsDao().deleteByKey(id);
                    }
                });
    }


    /**
     * 根据组合类型获取美食
     *
     * @param packageType 美食组合类型
     */
    public List<MerchandiseResponse> getGoodsByPackgeType(String packageType) {
        // Returns null when the goods update flag is set, because the table is cleared and the
        // flag reset instead. Otherwise it returns a new list, which may be empty.
        List<MerchandiseResponse> goodsList = null;
        if (SharedPreUtil.getUpdateMerchandiseStatus()) {
            putAllGoods(null, null);
            SharedPreUtil.saveUpdateMerchandiseStatus(false);
        } else {
            goodsList = new ArrayList<>();
            List<DBGoods> dbGoodsList = getGoodsDao().queryBuilder()
                    .where(DBGoodsDao.Properties.RelativeShop.eq(SharedPreUtil.getShopId()))
                    .list();
            if (dbGoodsList != null) {
                for (DBGoods dbGoods : dbGoodsList) {
                    // Rows with empty JSON, or JSON that Gson turns into null, are skipped.
                    if (!TextUtils.isEmpty(dbGoods.getGoodsJson())) {
                        MerchandiseResponse goods = GsonUtil.gson().fromJson(dbGoods.getGoodsJson(), MerchandiseResponse.class);
                        if (goods != null) {
                            goodsList.add(goods);
                        }
                    }
                }
            }
            // A null or empty packageType keeps every item. Otherwise only items whose package
            // type equals it remain: for example, filtering for A over items typed A, B and A
            // leaves two. The iterator's remove drops items safely while walking the list.
            if (!TextUtils.isEmpty(packageType) && !goodsList.isEmpty()) {
                for (Iterator<MerchandiseResponse> iterator = goodsList.iterator();
                     iterator.hasNext(); ) {
                    MerchandiseResponse merchandise = iterator.next();
                    if (!TextUtils.equals(merchandise.getPackageType(), packageType)) {
                        iterator.remove();
                    }
                }
            }
        }
        return goodsList;
    }


    /**
     * 根据销售状态获取美食
     *
     * @param sellState 销售状态
     */
    public List<MerchandiseResponse> getGoodsBySellState(String sellState) {
        // Same read path as getGoodsByPackgeType, filtering on sell state instead. Both share one
        // update flag, so whichever of the two runs first after the flag is set returns null and
        // clears the table.
        List<MerchandiseResponse> goodsList = null;
        if (SharedPreUtil.getUpdateMerchandiseStatus()) {
            putAllGoods(null, null);
            SharedPreUtil.saveUpdateMerchandiseStatus(false);
        } else {
            goodsList = new ArrayList<>();
            List<DBGoods> dbGoodsList = getGoodsDao().queryBuilder()
                    .where(DBGoodsDao.Properties.RelativeShop.eq(SharedPreUtil.getShopId()))
                    .list();
            if (dbGoodsList != null) {
                for (DBGoods dbGoods : dbGoodsList) {
                    if (!TextUtils.isEmpty(dbGoods.getGoodsJson())) {
                        MerchandiseResponse goods = GsonUtil.gson().fromJson(dbGoods.getGoodsJson(), MerchandiseResponse.class);
                        if (goods != null) {
                            goodsList.add(goods);
                        }
                    }
                }
            }
            // A null or empty sellState returns every stored goods item of the shop unfiltered.
            if (!TextUtils.isEmpty(sellState) && !goodsList.isEmpty()) {
                for (Iterator<MerchandiseResponse> iterator = goodsList.iterator();
                     iterator.hasNext(); ) {
                    MerchandiseResponse merchandise = iterator.next();
                    if (!TextUtils.equals(merchandise.getSellState(), sellState)) {
                        iterator.remove();
                    }
                }
            }
        }
        return goodsList;
    }

    /**
     * 根据商品ID获取美食
     *
     * @param goodsId 商品ID
     */
    public MerchandiseResponse getGoodsById(final String goodsId) {
        // Runs on the caller's thread and does not filter by shop, since load uses the key alone.
        // It returns null for a missing row, empty JSON or any exception, which is only logged.
        try {
            DBGoods dbGoods = getGoodsDao().load(goodsId);
            if (dbGoods != null) {
                String json = dbGoods.getGoodsJson();
                if (!TextUtils.isEmpty(json)) {
                    return GsonUtil.gson().fromJson(json, MerchandiseResponse.class);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * 更新美食
     *
     * @param goodsId    商品ID
     * @param sellStatus 销售状态
     */
    public void updateGoods(final String goodsId, final String sellStatus) {
        // Parses the stored JSON, changes only the sell state and serializes it back, so the other
        // stored fields keep their values. A missing row is logged, and empty JSON leaves the row
        // as it is.
        DBGoods dbGoods = getGoodsDao().load(goodsId);
        if (dbGoods != null) {
            String json = dbGoods.getGoodsJson();
            if (!TextUtils.isEmpty(json)) {
                // Malformed stored JSON makes Gson throw here, and nothing in this method catches
                // it.
                MerchandiseResponse goods = GsonUtil.gson().fromJson(json, MerchandiseResponse.class);
                if (goods != null) {
                    goods.setSellState(sellStatus);
                    String newJsonData = GsonUtil.gson().toJson(goods);
                    dbGoods.setGoodsJson(newJsonData);
                    getGoodsDao().update(dbGoods);
                }
            }
        } else {
            Timber.e("美食数据库查无此ID(%s)的美食", goodsId);
        }
    }

    public List<MerchandiseResponse> queryGoodsLike(String value) {
        // Wraps value in SQL LIKE wildcards so it matches anywhere in a column; any % or _ inside
        // value also acts as a wildcard, and a null value becomes the text null.
        String condition = "%" + value + "%";
        List<MerchandiseResponse> goods = new ArrayList<>();
        QueryBuilder<DBGoods> queryBuilder = getGoodsDao().queryBuilder();

        // A row matches if any one of the four columns contains the text: goods ID, goods number,
        // name, or the pinyin short form, so a user can type initials to find a name.
        WhereCondition goodIDCondition = DBGoodsDao.Properties.GoodsID.like(condition);
        WhereCondition goodNumCondition = DBGoodsDao.Properties.GoodsNumber.like(condition);
        WhereCondition goodNameCondition = DBGoodsDao.Properties.GoodsName.like(condition);
        WhereCondition pingYinNameCondition = DBGoodsDao.Properties.GoodsNamePingYin.like(condition);

        // No shop condition is added, so rows of every shop stored in the table can match.
        List<DBGoods> queryResult = queryBuilder.whereOr(goodIDCondition,
                goodNumCondition, goodNameCondition, pingYinNameCondition)
                .list();
        if (queryResult != null && !queryResult.isEmpty()) {
            for (DBGoods dbGoods : queryResult) {
                Timber.d("模糊查询结果 : %s", dbGoods.getGoodsJson());
                // Rows whose JSON is null make Gson return null, and they are skipped below.
                MerchandiseResponse queryGoods = GsonUtil.gson().fromJson(dbGoods.getGoodsJson(),
                        MerchandiseResponse.class);
                if (queryGoods != null) {
                    goods.add(queryGoods);
                }
            }
        }
        return goods;
    }
}
