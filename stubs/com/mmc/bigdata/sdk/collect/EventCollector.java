// Stand-in for the vendor's analytics SDK (not served by any registry): the event collector.
package com.mmc.bigdata.sdk.collect;

public class EventCollector {

    public static class SingletonHolder {
        private static final EventCollector INSTANCE = new EventCollector();

        public static EventCollector getInstance() {
            return INSTANCE;
        }
    }
}
