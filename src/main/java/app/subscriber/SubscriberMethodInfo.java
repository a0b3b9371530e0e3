/*
 * Immutable description of one subscriber method by name, event type, thread mode, priority and
 * sticky flag, read through public final fields; IndexedSubscriberInfo resolves each one into a
 * SubscriberMethod. The shorter constructors default to POSTING, priority 0 and not sticky.
 */
package app.subscriber;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本类来创建应用程序生成的订阅信息。
 */
public class SubscriberMethodInfo {
    public final String methodName;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethodInfo(String methodName, Class<?> eventType,
                                ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType){
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode){
        this(methodName, eventType, threadMode, 0,false);
    }
}
