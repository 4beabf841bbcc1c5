/*
 * Intercepts execution of every method and constructor annotated with AuthCodeCheckTrace and gates
 * it on the current user's authorisation list. The advice reads the annotation's fucId and asks
 * UserCache for the auth list through a callback. In that callback it either proceeds with the
 * intercepted code when a matching numeric auth code exists, or posts a VerifyAuthCodeEvent on the
 * default EventBus. The advice itself always returns null at once, so the intercepted body runs,
 * if at all, from within the callback. A single instance is created in the static initializer and
 * served by aspectOf.
 */
package com.lorvalin.jurisdiction.aspect;

import android.text.TextUtils;

import com.lorvalin.jurisdiction.annotation.AuthCodeCheckTrace;
import com.lorvalin.jurisdiction.internal.StopWatch;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.model.custom.VerifyAuthCodeEvent;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 声明 AuthCodeTraceAspect  的 Aspect
 */
@Aspect
public class AuthCodeTraceAspect {

    private static final String AUTHCODECHECKTRACE_ONE = "execution(@com.lorvalin.jurisdiction.annotation.AuthCodeCheckTrace * *(..))";
    private static final String AUTHCODECHECKTRACE_TWO = "execution(@com.lorvalin.jurisdiction.annotation.AuthCodeCheckTrace *.new(..))";

    /**
     * Holds whatever the instance construction threw, so aspectOf can report it as the cause.
     */
    private static Throwable ajc$initFailureCause;
    public static com.lorvalin.jurisdiction.aspect.AuthCodeTraceAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new com.lorvalin.jurisdiction.aspect.AuthCodeTraceAspect();
    }

    /**
     * Returns the singleton, or throws NoAspectBoundException with the stored cause when
     * construction failed.
     */
    public static com.lorvalin.jurisdiction.aspect.AuthCodeTraceAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.lorvalin.jurisdiction.aspect.AuthCodeTraceAspect", ajc$initFailureCause);
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }


    /**
     * 构建函数执行时间的日志信息  测试用途
     */
    private static String buildLogMessage(String methodName, long methodDuration) {
        // Example: methodName "save" and 12 give "Gintonic--> save --> [12ms]".
        StringBuilder message = new StringBuilder();
        message.append("Gintonic--> ");
        message.append(methodName);
        message.append(" --> ");
        message.append("[");
        message.append(methodDuration);
        message.append("ms");
        message.append("]");
        return message.toString();
    }

    /**
     * 定义 方法 的切点
     */
    @Pointcut(AUTHCODECHECKTRACE_ONE)
    public void methodAnnotatedWithAuthCodeCheckTrace() {
    }

    /**
     * 定义 构造函数 的切点
     */
    @Pointcut(AUTHCODECHECKTRACE_TWO)
    public void constructorAnnotatedAuthCodeCheckTrace() {
    }

    /**
     * 方法，构造函数 插桩的 同一处理函数
     */
    @Around("methodAnnotatedWithAuthCodeCheckTrace() || constructorAnnotatedAuthCodeCheckTrace()")
    public Object AuthCodeCheckTraceJoinPoint(final ProceedingJoinPoint joinPoint) {

        Timber.i("ProceedingJoinPoint {%s}", joinPoint.toString());

        final StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        AuthCodeCheckTrace authCodeCheckTrace = getMethodAnnotation(joinPoint, AuthCodeCheckTrace.class);
        // The default of -1 only passes if some auth code parses to -1.
        final int funcId = authCodeCheckTrace.fucId();

        // All gating happens in this callback; nothing after the call waits for it.
        UserCache.getInstance().getAuthResponList(new CallBackIml<Response<List<AuthResponse>>>() {


            @Override
            public void handlerSuccess(Response<List<AuthResponse>> listResponse) {
                // A null or empty list is treated like a missing code and goes to verification.
                if (listResponse.getData() != null && !listResponse.getData().isEmpty()) {

                    boolean isNeedCheckAuthCode = true;
                    // 判断 是否需要校验 AuthCode，如果不需要就执行 加入该注解的 方法
                    for (AuthResponse authRespose : listResponse.getData()) {
                        // Auth codes are strings parsed as integers; empty ones are skipped, and a
                        // non-numeric one makes Integer.valueOf throw NumberFormatException. The
                        // loop never stops early, so every entry is parsed; e.g. codes "3" and "7"
                        // with funcId 7 clear the flag.
                        if (!TextUtils.isEmpty(authRespose.getAuthCode()) && Integer.valueOf(authRespose.getAuthCode()) == funcId) {
                            isNeedCheckAuthCode = false;
                        }
                    }
                    if (isNeedCheckAuthCode) {
                        // 需要 进行 验证授权码 功能
                        Timber.w("需要验证授权码");
                        // The event carries the simple class name of the object the join point
                        // runs on, plus funcId.
                        VerifyAuthCodeEvent verifyAuthCodeEvent = new VerifyAuthCodeEvent(joinPoint.getTarget().getClass().getSimpleName(), funcId);
                        Timber.d("CheckAuthCode %s ", verifyAuthCodeEvent.toString());
                        EventBus.getDefault().post(verifyAuthCodeEvent);
                        stopWatch.stop();
                    } else {
                        // 不 需要进行 验证授权码 功能
                        try {
                            // The result of proceed is dropped, and exceptions from the
                            // intercepted code are only printed, never rethrown to the caller.
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        } finally {
                            stopWatch.stop();
                        }
                    }
                } else {
                    // 需要 进行 验证授权码 功能
                    Timber.w("需要验证授权码");
                    VerifyAuthCodeEvent verifyAuthCodeEvent = new VerifyAuthCodeEvent(joinPoint.getTarget().getClass().getSimpleName(), funcId);
                    Timber.d("CheckAuthCode %s ", verifyAuthCodeEvent.toString());
                    EventBus.getDefault().post(verifyAuthCodeEvent);
                    stopWatch.stop();
                }
            }
        });

        // Callers receive null whichever branch runs and whatever the outcome.
        return null;
    }

    /**
     * 获取方法上的注解
     */
    private <T extends Annotation> T getMethodAnnotation(ProceedingJoinPoint joinPoint, Class<T> annotationType) {
        // Reads the annotation from the Method object behind the join point's signature.
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method method = methodSignature.getMethod();
        return method.getAnnotation(annotationType);
    }

}
