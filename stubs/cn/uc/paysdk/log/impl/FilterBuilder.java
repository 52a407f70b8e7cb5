// Stand-in for UC pay SDK's FilterBuilder: joins filters to a sink.
package cn.uc.paysdk.log.impl;

import java.util.ArrayList;
import java.util.List;

public class FilterBuilder {
    private final List<LogFilter> filters = new ArrayList<LogFilter>();

    public FilterBuilder withFilter(LogFilter filter) {
        filters.add(filter);
        return this;
    }

    public LogFilter setSink(final LogSink sink) {
        final List<LogFilter> chain = new ArrayList<LogFilter>(filters);
        return new LogFilter() {
            @Override
            public String toString() {
                return "LogFilter" + chain + " -> " + sink;
            }
        };
    }
}
