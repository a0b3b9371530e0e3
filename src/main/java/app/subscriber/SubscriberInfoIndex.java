/*
 * Looks up the SubscriberInfo describing a given subscriber class.
 */
package app.subscriber;

public interface SubscriberInfoIndex {

    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
