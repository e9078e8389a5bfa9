// Stand-in for the host's API type NamedThreadFactory, written from its callers in this project.
package de.janitza.pasw.device.impl.base.tools;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names its threads "<name>-1", "<name>-2", ... */
public class NamedThreadFactory implements ThreadFactory {

    private final String m_Name;
    private final AtomicInteger m_Count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        m_Name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, m_Name + "-" + m_Count.incrementAndGet());
    }
}
