/*
 * Describes one subscriber class: its handler methods, an optional parent description and a
 * superclass-check flag.
 */
package app.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * 提供有关订阅者及其订阅方法的信息
 */
public interface SubscriberInfo {

    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean isCheckSuperclass();
}
