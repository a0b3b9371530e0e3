/*
 * SubscriberInfo backed by a fixed array of SubscriberMethodInfo entries, with no parent info.
 */
package app.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * 通过订阅方法列表进行订阅服务器的便捷实现
 */
public class IndexedSubscriberInfo extends AbstractSubscriberInfo{

    private final SubscriberMethodInfo[] methodInfos;

    public IndexedSubscriberInfo(Class subscriberClass, boolean checkSuperclass,
                                 SubscriberMethodInfo[] methodInfos) {
        super(subscriberClass, null, checkSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = methodInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for(int i = 0; i < length; i++){
            SubscriberMethodInfo info = methodInfos[i];
            methods[i] = createSubscriberMethod(
                    info.methodName, info.eventType, info.threadMode, info.priority, info.sticky
            );
        }
        return methods;
    }
}
