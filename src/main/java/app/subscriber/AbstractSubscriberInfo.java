/*
 * Base for SubscriberInfo implementations: it stores the subscriber class, an optional class for
 * the parent info and the superclass flag, and turns a method name plus event type into an
 * EventBus SubscriberMethod by reflection. The shorter createSubscriberMethod overloads fill in
 * POSTING, priority 0 and not sticky.
 */
package app.subscriber;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 为订阅者方法查找提供基本实现。
 */
public abstract class AbstractSubscriberInfo implements SubscriberInfo {

    private final Class subscriberClass;

    /**
     * May be null, in which case getSuperSubscriberInfo() returns null; otherwise it must have an
     * accessible no-argument constructor.
     */
    private final Class<? extends SubscriberInfo> superSubscriberInfoClass;

    private final boolean checkSuperclass;

    public AbstractSubscriberInfo(Class subscriberClass,Class<? extends SubscriberInfo> superSubscriberInfoClass, boolean checkSuperclass){
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfoClass = superSubscriberInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        if(superSubscriberInfoClass == null){
            return null;
        }
        try {
            // A fresh instance is built on every call; instantiation or access failures are
            // rethrown as unchecked RuntimeException.
            return superSubscriberInfoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isCheckSuperclass() {
        return checkSuperclass;
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType) {
        return createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode,
                                         int priority, boolean sticky) {
        try {
            // getDeclaredMethod finds only methods declared on subscriberClass itself, of any
            // visibility, with exactly one parameter of type eventType; a missing or renamed
            // method becomes an EventBusException.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }
}
