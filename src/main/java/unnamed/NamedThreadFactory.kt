package unnamed

import java.util.concurrent.ThreadFactory

/** Makes threads named [name], daemon threads if [daemon]. */
class NamedThreadFactory(private val daemon: Boolean, private val name: String) : ThreadFactory {

    /**
     * Every thread of one factory gets the same name. Daemon threads do not keep the JVM alive.
     */
    override fun newThread(runnable: Runnable) = Thread(runnable, name).apply { isDaemon = daemon }
}
