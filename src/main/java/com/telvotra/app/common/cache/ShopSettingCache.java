/*
 * Caches a shop's settings through the shared CacheManager and keeps the merchant member-discount
 * setting in memory. Ordinary settings are stored one per key, the key being the setting code as a
 * string. Custom fee settings are all kept together as one list under a single fixed key. Most
 * writes run through RxJava chains that filter on the io scheduler and store on the Android main
 * thread, so they finish after the calling method returns. The discount setting is fetched or
 * updated over MemberHttp, kept in a field, and handed to callers only as clones.
 */
package com.telvotra.app.common.cache;

import android.text.TextUtils;

import com.framework.common.cache.CacheManager;
import com.framework.common.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 描述：获取店铺基础设置相关配置
 */
public final class ShopSettingCache {
	// todo 存储,删除自定义配置时一定要调用里面的方法,数据不会同步！

	private static final String TAG = "[ShopSettingCache]";
	/**
	 * The single cache key that holds the whole list of custom fee settings, as opposed to
	 * ordinary settings, which each get their own key.
	 */
	private static final String KEY_CUSTOM_SETTING = "key_custom_fee";
	/**
	 * Member discount setting kept in memory; null means it has not been loaded yet, or was
	 * cleared, so the next getMemberDiscount goes to the network.
	 */
	private MemberDiscountSettingEntity mMemberDiscountSetting = null;

	/**
	 * 单例实现
	 */
	private static volatile ShopSettingCache INSTANCE = null;

	private CacheManager cacheManager;

	private ShopSettingCache() {
		cacheManager = CacheManager.getInstance();
	}

	/**
	 * Double-checked locking: the volatile field lets the unlocked null check see a fully built
	 * instance, and the second check inside the lock stops two threads from each creating one.
	 */
	public static ShopSettingCache getInstance() {
		if (INSTANCE == null) {
			synchronized (ShopSettingCache.class) {
				if (INSTANCE == null) {
					INSTANCE = new ShopSettingCache();
				}
			}
		}
		return INSTANCE;
	}

	/**
	 * 存入所有配置
	 */
	public void putAll(List<ShopSettingResponse> shopSetting) {
		// The two calls split the same list by isCustomSetting, so each entry is written exactly
		// once; both are asynchronous, so neither write has finished when this returns.
		putAllSystem(shopSetting);
		putAllCustom(shopSetting);
	}

	/**
	 * 存入所有系统配置
	 */
	public void putAllSystem(List<ShopSettingResponse> shopSetting) {
		// Only non-custom settings pass the filter, and each is stored under String.valueOf(its
		// code); for example, code 12 is stored under the key "12".
		Flowable.fromIterable(shopSetting)
				.filter(new Predicate<ShopSettingResponse>() {
					@Override
					public boolean test(@NonNull ShopSettingResponse response) throws Exception {
						return !isCustomSetting(response);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ShopSettingResponse>() {
					@Override
					public void accept(@NonNull ShopSettingResponse shopSettingResponse) throws Exception {
						Timber.d("存储店铺设置==%s", shopSettingResponse.getSettingName());
						put(shopSettingResponse.getSettingCode(), shopSettingResponse);
					}
				});
	}

	/**
	 * 存入所有自定义配置(采用临时缓存方式)
	 */
	public void putAllCustom(List<ShopSettingResponse> shopSetting) {
		// Filled on the main thread by doOnNext and written only in doOnComplete, so the stored
		// list is exactly the custom entries of this call. It replaces the old list, which means a
		// call with no custom entries stores an empty list.
		final List<ShopSettingResponse> customShopSetting = new ArrayList<>();
		Flowable.fromIterable(shopSetting)
				.filter(new Predicate<ShopSettingResponse>() {
					@Override
					public boolean test(@NonNull ShopSettingResponse response) throws Exception {
						return isCustomSetting(response);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<ShopSettingResponse>() {
					@Override
					public void accept(@NonNull ShopSettingResponse response) throws Exception {
						//存储临时数据
						Timber.d("添加店铺自定义设置到临时缓存onNext==%s", response.toString());
						customShopSetting.add(response);
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable) throws Exception {
						Timber.d("添加店铺自定义设置onError=%s", throwable);
					}
				})
				.doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						Timber.d("存储店铺自定义设置onComplete==%s", customShopSetting.toString());
						cacheManager.put(KEY_CUSTOM_SETTING, customShopSetting);
					}
				})
				.subscribe();
	}

	/**
	 * Routes a single setting asynchronously: a custom fee is merged into the shared list by
	 * putCustomFee, and any other setting overwrites its own code key.
	 */
	public void put(ShopSettingResponse shopSettingResponse) {
		Flowable.just(shopSettingResponse)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ShopSettingResponse>() {
					@Override
					public void accept(@NonNull ShopSettingResponse shopSettingResponse) throws Exception {
						if (isCustomSetting(shopSettingResponse)) {
							Timber.d("存储店铺自定义设置==%s", shopSettingResponse.toString());
							putCustomFee(shopSettingResponse);
						} else {
							Timber.d("存储店铺设置==%s", shopSettingResponse.getSettingName());
							put(shopSettingResponse.getSettingCode(), shopSettingResponse);
						}
					}
				});
	}

	/**
	 * 根据配置ID来存储配置
	 */
	public void put(int settingCode, ShopSettingResponse object) {
		// Stores the object as given; get also accepts a JSON string under the same key, so values
		// may be read back in either form.
		cacheManager.put(String.valueOf(settingCode), object);
	}


	/**
	 *  是否有收费配置（按人头）收费
	 */
	public boolean isHasFeeByPeople(){
		// Becomes true if either check below finds a match, and no later check sets it back to
		// false.
		boolean hasFee = false;
		// Reads the stored custom fee list from disk twice, once for the null check and once for
		// the loop; null means no list has ever been stored.
		if(getInstance().getCustomFeesFromDisk() != null) {
			for (ShopSettingResponse shopSettingResponse : getInstance().getCustomFeesFromDisk()) {
				if (EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
					if (shopSettingResponse.getShopSettingValues() != null) {
						if (!shopSettingResponse.getShopSettingValues().isEmpty()) {
							// A custom fee counts only when the setting is open and a value is
							// non-empty, all digits and above zero, is marked DEFAULT and uses
							// PEOPLE_MODE. For example, value "5" with mode PEOPLE_MODE counts,
							// while value "0" or a non-DEFAULT value does not.
							for (ShopSettingValue shopSettingValue : shopSettingResponse.getShopSettingValues()) {
								//如果配置值不为空并且是数字
								if (!TextUtils.isEmpty(shopSettingValue.getValue())
										&& TextUtils.isDigitsOnly(shopSettingValue.getValue())) {
									if (Integer.valueOf(shopSettingValue.getValue()) > 0) {
										if(TextUtils.equals("DEFAULT", shopSettingValue.getDefaultStatus())){
											if( TextUtils.equals("PEOPLE_MODE",shopSettingValue.getFeeMode())){
												hasFee = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//茶位费配置
		ShopSettingResponse shopSettingResponse = getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()));
		// The cover charge setting is looked up by its own code. Any positive numeric value counts
		// here, whatever its default status or fee mode.
		if (shopSettingResponse != null) {
			if (EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
				if (shopSettingResponse.getShopSettingValues() != null) {
					if (!shopSettingResponse.getShopSettingValues().isEmpty()) {
						for (ShopSettingValue shopSettingValue : shopSettingResponse.getShopSettingValues()) {
							//如果配置值不为空并且是数字
							if (!TextUtils.isEmpty(shopSettingValue.getValue())
									&& TextUtils.isDigitsOnly(shopSettingValue.getValue())) {
								if (Integer.valueOf(shopSettingValue.getValue()) > 0) {
									hasFee = true;
								}
							}
						}
					}
				}
			}
		}
		return hasFee;
	}

	public ShopSettingResponse get(String settingCode) {
		Object object = cacheManager.get(settingCode);
		ShopSettingResponse shopSettingResponse;
		// A cached value can be either a JSON string, which is parsed, or a ShopSettingResponse
		// object, which is cast. A missing key casts to null, and the caller gets null back.
		if (object instanceof String) {
			shopSettingResponse = GsonUtil.gson().fromJson((String) object, ShopSettingResponse.class);
		} else {
			shopSettingResponse = ShopSettingResponse.class.cast(object);
		}
		return shopSettingResponse;
	}

	/**
	 * 获取所有配置信息（异步方式）
	 *
	 */
	public void getAll(List<String> settingCodes, final CacheListener listener) {
		// Filled in the order of settingCodes; codes with no cached setting are skipped, so the
		// list can be shorter than the input or empty.
		final List<ShopSettingResponse> customShopSetting = new ArrayList<>();
		// Because observeOn comes before doOnNext, the lookups run on the main thread; subscribeOn
		// only moves the emission of the codes onto io.
		Flowable.fromIterable(settingCodes)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doOnNext(new Consumer<String>() {
					@Override
					public void accept(@NonNull String key) throws Exception {
						ShopSettingResponse object = get(key);
						if (object != null) {
							customShopSetting.add(object);
						}
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable) throws Exception {
						//异常信息
						Timber.e(throwable);
					}
				})
				.doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						// The listener is called once, after every code has been looked up, and
						// only if it is non-null.
						if (listener != null) {
							listener.getCaches(customShopSetting);
						}
					}
				})
				.subscribe();
	}


	/**
	 * 根据设置code从磁盘获取配置信息
	 */
	public ShopSettingResponse getFromDisk(int settingCode) {
		// Reads the JSON stored on disk for the code and parses it; if nothing is stored, Gson
		// returns null for a null input.
		return GsonUtil.gson().fromJson(cacheManager.getFromDisk(String.valueOf(settingCode)), ShopSettingResponse.class);
	}

	/**
	 * 获取所有自定义配置
	 */
	public synchronized List<ShopSettingResponse> getCustomFeesFromDisk() {
		// Parses the stored JSON into a list through a TypeToken, since a plain class literal
		// cannot express the generic list type.
		return GsonUtil.gson().fromJson(cacheManager.getFromDisk(KEY_CUSTOM_SETTING), new TypeToken<List<ShopSettingResponse>>() {
		}.getType());
	}

	/**
	 * 删除自定义费用信息
	 */
	public void deleteCustomFeeFromDisk(final ShopSettingResponse customSetting) {
		// The list is read right away, on the calling thread. The removal and rewrite happen
		// later, on the main thread.
		final List<ShopSettingResponse> array = getCustomFeesFromDisk();
		if (array == null) {
			return;
		}
		Timber.d("删除自定义配置之前的数据 %s", array.toString());
		Flowable.just(customSetting)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ShopSettingResponse>() {
					@Override
					public void accept(@NonNull ShopSettingResponse response) throws Exception {
						Iterator<ShopSettingResponse> iterator = array.iterator();
						while (iterator.hasNext()) {
							ShopSettingResponse value = iterator.next();
							// Entries are matched by shop setting id, not by setting code, and
							// only the first match is removed.
							if (value.getShopSettingId() == response.getShopSettingId()) {
								iterator.remove();
								break;
							}
						}
						Timber.d("删除自定义配置之后的数据 %s", array.toString());
						// Rewrites the whole stored list; since putAllCustom filters again with
						// isCustomSetting, any entry that is not a custom fee is dropped as well.
						putAllCustom(array); //收费信息临时缓存存储
					}
				});
	}

	/**
	 * 重置所有配置缓存
	 */
	public void resetFromDisk(List<ShopSettingResponse> shopSetting) {
		Flowable.fromIterable(shopSetting)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ShopSettingResponse>() {
					@Override
					public void accept(@NonNull ShopSettingResponse shopSettingResponse) throws Exception {
						Timber.d("需重置店铺设置==%s", shopSettingResponse.getSettingCode());
						// Each entry resets only its own code key. The custom fee list key is not
						// touched here.
						resetFromDisk(shopSettingResponse.getSettingCode());
					}
				});
	}

	/**
	 * 根据配置ID来重置配置
	 */
	public void resetFromDisk(int settingCode) {
		// Clears the cached entry for the code in the form CacheManager keeps it.
		cacheManager.resetFromDisk(String.valueOf(settingCode));
	}

	/**
	 * 存入自定义收费
	 */
	private void putCustomFee(final ShopSettingResponse customSetting) {
		// Flowable.just takes no null: with no list stored yet, start from an empty one.
		List<ShopSettingResponse> stored = getCustomFeesFromDisk();
		// The trampoline scheduler runs the chain on the calling thread. When this is called from
		// put, that is the main thread, so the read, merge and write all happen in one pass.
		Flowable.just(stored != null ? stored : new ArrayList<ShopSettingResponse>())
				.subscribeOn(Schedulers.trampoline())
				.observeOn(Schedulers.trampoline())
				.map(new Function<List<ShopSettingResponse>, List<ShopSettingResponse>>() {

					@Override
					public List<ShopSettingResponse> apply(@NonNull List<ShopSettingResponse> shopSettingResponses) throws Exception {
						// Matches on setting code: the first entry with the same code is replaced
						// in place, and otherwise the new setting is appended. For example, [code
						// 3, code 7] plus code 7 keeps two entries, while plus code 9 gives three.
						boolean hasCustomFee = false;
						int existPos = -1;
						for (int index = 0; index < shopSettingResponses.size(); index++) {
							if (shopSettingResponses.get(index).getSettingCode() == customSetting.getSettingCode()) {
								hasCustomFee = true;
								existPos = index;
								break;
							}
						}

						//有配置信息则更新，没有则添加
						if (hasCustomFee && existPos != -1) {
							shopSettingResponses.set(existPos, customSetting);
						} else {
							shopSettingResponses.add(customSetting);
						}

						return shopSettingResponses;
					}
				}).doOnError(new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				// If the merge throws, the stored list is replaced by a list that holds only the
				// new setting.
				Timber.d("没有自定义设置列表,将自动生成数据");
				List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
				shopSettingResponses.add(customSetting);
				cacheManager.put(KEY_CUSTOM_SETTING, shopSettingResponses);
			}
		}).subscribe(new Consumer<List<ShopSettingResponse>>() {
			@Override
			public void accept(@NonNull List<ShopSettingResponse> shopSettingResponses) throws Exception {
				Timber.d("已有自定义设置列表,将自动插入/更新数据");
				cacheManager.put(KEY_CUSTOM_SETTING, shopSettingResponses);
			}
		});
	}

	/**
	 * A setting counts as custom only when its used type is FEE and its type is CUSTOM; this test
	 * decides which storage path every write takes.
	 */
	private boolean isCustomSetting(ShopSettingResponse response) {
		//是费用并且是自定义的
		return TextUtils.equals(response.getUsedType(), EnumManager.ShopSettingUsedType.FEE.getType())
				&& TextUtils.equals(response.getType(), EnumManager.ShopSettingType.CUSTOM.getType());
	}

	/**
	 * 获取商家会员折扣设置
	 *
	 * @param callback 成功时，数据也不会为空
	 */
	public void getMemberDiscount(MemberDiscountSettingListener callback) {
		// The network is used only while nothing is cached. After that, the cached entity is
		// served until cleanMemberDiscountSetting clears it.
		if (mMemberDiscountSetting == null) {
			MemberHttp.getMerchantMemberDiscountSetting(new CallBackIml<Response<MemberDiscountSettingEntity>>() {
				@Override
				public void handlerSuccess(Response<MemberDiscountSettingEntity> data) {
					if (data.getData() != null) {
						// The response is cached before cloning, so a clone that returns null
						// still leaves the entity cached, even though this caller is told it
						// failed.
						mMemberDiscountSetting = data.getData();
						//缓存在内存中 返回的是克隆对象
						MemberDiscountSettingEntity row = mMemberDiscountSetting.clone();
						if (row != null) {
							if (callback != null) {
								callback.operationSuccess(row);
							}
						} else {
							if (callback != null) {
								callback.operationFail();
							}
						}
					} else {
						if (callback != null) {
							callback.operationFail();
						}
					}
				}

				@Override
				public void fail(String code, Response<MemberDiscountSettingEntity> data) {
					super.fail(code, data);
					if (callback != null) {
						callback.operationFail();
					}
				}

				@Override
				public void error(CustomThrowable throwable) {
					super.error(throwable);
					if (callback != null) {
						callback.operationFail();
					}
				}
			});
		} else {
			if (callback != null) {
				// Every caller gets a fresh clone, so changes a caller makes do not reach the
				// cached entity.
				callback.operationSuccess(mMemberDiscountSetting.clone());
			}
		}
	}

	/**
	 * 更新商家会员折扣设置
	 *
	 * @param callback 如果成功更新 数据也不会为空
	 */
	public void updateMemberDiscount(MemberDiscountSettingEntity memberDiscountSetting, MemberDiscountSettingListener callback) {
		//验证
		if (memberDiscountSetting == null) {
			//参数错误
			Timber.e(TAG + "updateMemberDiscount-------->memberDiscountSetting is null");
			if (callback != null) {
				callback.operationFail();
			}
			return;
		}

		MemberHttp.setMerchantMemberDiscountSetting(memberDiscountSetting, new CallBackIml<Response<Object>>() {
			@Override
			public void handlerSuccess(Response<Object> data) {
				// Only after the server accepts the update does the passed object become the
				// cached entity; on fail or error the previous cached value stays.
				mMemberDiscountSetting = memberDiscountSetting;
				//缓存在内存中 返回的是克隆对象
				MemberDiscountSettingEntity row = mMemberDiscountSetting.clone();
				if (row != null) {
					if (callback != null) {
						callback.operationSuccess(row);
					}
				} else {
					if (callback != null) {
						callback.operationFail();
					}
				}
			}

			@Override
			public void fail(String code, Response<Object> data) {
				super.fail(code, data);
				if (callback != null) {
					callback.operationFail();
				}
			}

			@Override
			public void error(CustomThrowable throwable) {
				super.error(throwable);
				if (callback != null) {
					callback.operationFail();
				}
			}
		});
	}

	/**
	 * 清除数据
	 */
	public void cleanMemberDiscountSetting(){
		// Dropping the cached entity makes the next getMemberDiscount fetch it again from the
		// network.
		mMemberDiscountSetting = null;
	}

	/**
	 * Exactly one of the two methods is called per request: operationSuccess with a non-null
	 * clone, or operationFail.
	 */
	public interface MemberDiscountSettingListener {
		void operationSuccess(MemberDiscountSettingEntity setting);

		void operationFail();
	}

	/**
	 * Receives the settings found for the requested codes, in request order, after the lookup
	 * finishes.
	 */
	public interface CacheListener {
		void getCaches(List<ShopSettingResponse> settings);
	}
}
